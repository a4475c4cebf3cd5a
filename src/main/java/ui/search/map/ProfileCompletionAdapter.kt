package ui.search.map

import app.binding.ItemProfileCompletionBinding
import app.util.toggleVisibility
import ui.base.BindingListAdapter

/**
 * Binds a fixed list of items; the list is read through getItems and never replaced here.
 */
class ProfileCompletionAdapter(
    private val items: List<ProfileCompletionItem>
) : BindingListAdapter<ItemProfileCompletionBinding, ProfileCompletionItem>(ItemProfileCompletionBinding::inflate) {

    override fun getItems() = items

    override fun ItemProfileCompletionBinding.bind(item: ProfileCompletionItem) {
        root.setOnClickListener { item.onClick() }
        titleText.text = root.context.getString(item.titleRes)
        radioButton.isChecked = item.checked
        // The foreground overlay shows only while the item is checked, matching the radio button.
        foreground.toggleVisibility(item.checked)
    }
}
