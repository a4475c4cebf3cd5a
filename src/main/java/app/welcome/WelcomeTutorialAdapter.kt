/*
 * Binds each tutorial entry into a card by setting its picture and two texts. The title id fills
 * the subtitle view, and the description id fills the title view.
 */
package app.welcome

import app.binding.CardGuidedBinding
import ui.base.BindingListAdapter

class WelcomeTutorialAdapter(
  private val items: List<WelcomItemData>
) : BindingListAdapter<CardGuidedBinding, WelcomItemData>(CardGuidedBinding::inflate) {
  override fun getItems() = items

  override fun bindItem(binding: CardGuidedBinding, item: WelcomItemData) = with(binding) {
    icon.setImageResource(item.pictureRes)
    subtitle.setText(item.titleRes)
    title.setText(item.description)
  }

  override fun getItemCount(): Int = 3
}
