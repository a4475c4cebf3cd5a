/*
 * Shows a fixed list of CardMenu entries as cards. getItems serves the list given at construction,
 * and bindItem fills one inflated CardIconBinding from an entry and routes the card's tap to that
 * entry's action.
 */
package app.profile

import android.view.View
import app.binding.CardIconBinding
import app.util.buildTitleWithSubtitle
import app.util.getThemeColor
import ui.base.BindingListAdapter

class CardMenuDelegate(private val items: List<CardMenu>) :
    BindingListAdapter<CardIconBinding, CardMenu>(CardIconBinding::inflate) {

    override fun bindItem(binding: CardIconBinding, item: CardMenu) = with(binding) {

        val context = root.context

        // backgroundColor is a theme attribute, so it is resolved through the row's context before
        // the card is painted.
        contentCard.setCardBackgroundColor(context.getThemeColor(item.backgroundColor))

        leadingIcon.setImageResource(item.backgroundIcon)

        // The title resource goes into the subtitle view, while the title view shows the count
        // text built from count and countAll.
        subtitleView.setText(item.title)

        trailingIcon.setImageResource(item.icon)

        titleView.text = context.buildTitleWithSubtitle(item.count, item.countAll)

        contentCard.setOnClickListener { onCardClicked(item, it) }
    }

    override fun getItems(): List<CardMenu> = items

    private fun onCardClicked(item: CardMenu, view: View) {
        item.onItemClick()
    }
}

// The tree's card binding holds these views under other names.
private val CardIconBinding.leadingIcon get() = imageView
private val CardIconBinding.subtitleView get() = descriptionView
private val CardIconBinding.trailingIcon get() = iconView
