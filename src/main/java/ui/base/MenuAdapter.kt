/*
 * Shows a fixed list of MenuItem entries as cards: getItems returns the list, and bindItem fills
 * each CardItemBinding's title, optional image, description and label, then wires the card click
 * to the item's action.
 */
package ui.base

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.binding.CardItemBinding
import app.util.toggleVisibility

class MenuAdapter(private val items: List<MenuItem>) : BindingListAdapter<CardItemBinding, MenuItem>(CardItemBinding::inflate) {


    private fun handleClick(item: MenuItem, view: View) {
        item.onItemClick()
    }

    override fun getItems(): List<MenuItem> {
        return items
    }


    override fun bindItem(binding: CardItemBinding, item: MenuItem) = with(binding) {
        val c = root.context
        titleText.setText(c.getString(item.title))

        // The image view is hidden when image is null, and a drawable is loaded only when a
        // resource is set.
        imageView.toggleVisibility(item.image != null)
        item.image?.let { imageRes ->
            imageView.setImageDrawable(
                AppCompatResources.getDrawable(
                    c, imageRes
                )
            )
        }
        // Each optional text view is shown only for non-null text; otherwise it is hidden.
        item.description?.let {
            descriptionText.toggleVisibility(true)
            descriptionText.setText(it)
        } ?: descriptionText.toggleVisibility(false)

        item.label?.let {
            detailText.toggleVisibility(true)
            detailText.setText(it)
        }?:detailText.toggleVisibility(false)

        root.setOnClickListener {
            handleClick(item, it)
        }

    }
}
