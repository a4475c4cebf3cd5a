package ui.base

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.binding.ItemMenuBinding
import app.util.toggleVisibility

class MenuAdapter(private val items: List<MenuItem>) : BindingListAdapter<ItemMenuBinding, MenuItem>(ItemMenuBinding::inflate) {


    private fun handleClick(item: MenuItem, view: View) {
        item.onItemClick()
    }

    override fun getItems(): List<MenuItem> {
        return items
    }


    /**
     * Each optional field sets visibility in both branches, so a recycled row never keeps a view
     * shown from a previous item.
     */
    override fun ItemMenuBinding.bind(item: MenuItem) {
        val c = root.context
        titleText.setText(c.getString(item.title))

        toggleVisibility(image, flag = item.image != null)
        item.image?.let { imageRes ->
            image.setImageDrawable(
                AppCompatResources.getDrawable(
                    c, imageRes
                )
            )
        }
        item.description?.let {
            toggleVisibility(description, flag = true)
            description.setText(it)
        } ?: toggleVisibility(description,flag=false)

        item.label?.let {
            toggleVisibility(label, flag = true)
            label.setText(it)
        }?:toggleVisibility(label,flag=false)

        // The listener is replaced on every bind, so a recycled row only fires the current item's
        // callback.
        root.setOnClickListener {
            handleClick(item, it)
        }

    }
}
