/*
 * Shows a fixed list of ProfileCompletion items as radio cards: tapping a card runs the item's
 * onClick, and isChecked drives both the radio button and the divider's toggleVisibility call.
 */
package ui.search.map

import app.binding.RadioCardBinding
import app.util.toggleVisibility
import ui.base.BindingListAdapter

class ProfileCompletionAdapter(
    private val items: List<ProfileCompletion>
) : BindingListAdapter<RadioCardBinding, ProfileCompletion>(RadioCardBinding::inflate) {

    override fun getItems() = items

    override fun bindItem(binding: RadioCardBinding, item: ProfileCompletion): Unit = with(binding) {
        root.setOnClickListener { item.onClick() }
        titleText.text = root.context.getString(item.title)
        radioButton.isChecked = item.isChecked
        dividerView.toggleVisibility(item.isChecked)
    }
}
