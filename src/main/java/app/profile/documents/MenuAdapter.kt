/*
 * Binds a fixed list of documents menu entries into info rows, each with an icon, a title, an
 * optional description and a click action. bindItem first resets the views that a recycled row may
 * carry over from a previous item, then fills them in. For entries flagged showIdTimeline, a
 * header with two timeline steps replaces the icon, and bindExtraFields styles that header from
 * the first and second elements of timeLineItems. The extension properties at the end let the
 * adapter use its own names for the bound views.
 */
package app.profile.documents

import androidx.core.content.ContextCompat
import app.R
import app.binding.GuidedLayoutBinding
import app.binding.ItemInfoBinding
import app.util.toggleVisibility
import ui.base.BindingListAdapter

class MenuAdapter(private val items: List<DocumentsMenuItem>) :
    BindingListAdapter<ItemInfoBinding, DocumentsMenuItem>(
        ItemInfoBinding::inflate
    ) {

    override fun getItems() = items

    override fun bindItem(binding: ItemInfoBinding, item: DocumentsMenuItem) = with(binding) {
        // A null iconRes clears whatever image the recycled view had before.
        if (item.iconRes != null) {
            icon.setImageResource(item.iconRes)
        } else {
            icon.setImageDrawable(null)
        }

        titleText.setText(item.titleRes)

        // The header is hidden and the description and icon are shown again on every bind, so
        // state from the previous item never leaks into this row.
        headerBinding.root.toggleVisibility(false)
        description.toggleVisibility(true)
        icon.toggleVisibility(true)

        // With no description, the recycled description view is hidden.
        if(item.description!=null){
            description.setText(item.description)
        } else {
            description.toggleVisibility(false)
        }
        // The timeline header takes the icon's place, though bindExtraFields may show the icon
        // again.
        if (item.showIdTimeline) {
            headerBinding.root.toggleVisibility(true)
            icon.toggleVisibility(false)
            bindExtraFields(this, item)
        }

        // The listener is replaced on each bind, so a tap always runs the action of the item
        // currently bound.
        root.setOnClickListener { item.action.invoke() }


    }

    /**
     * The first step styles the bottom divider, the subtitle and the right icon. The second step
     * styles the top divider, the left icon and the title.
     */
    private fun bindExtraFields(binding: ItemInfoBinding, item: DocumentsMenuItem) {
        // With no timeLineItems the header stays shown, but none of its views are filled.
        val timeLineItems = item.timeLineItems ?: return
        val context = binding.root.context

        if (item.description != null) {
            binding.description.setText(item.description)
        }

        val timeLineItemBinding = binding.headerBinding

        timeLineItemBinding.subtitleText.setText(item.timeLineItems?.first?.stepName)

        timeLineItemBinding.dividerBottom.setBackground(

            ContextCompat.getDrawable(

                context,

                timeLineItems.first.timeLineItemColor.backgroundRes

            )

        )

        timeLineItemBinding.iconRight.setImageResource(timeLineItems.first.timeLineItemColor.iconRes)

        timeLineItemBinding.subtitleText.setTextColor(

            ContextCompat.getColor(

                context,

                timeLineItems.first.timeLineItemColor.colorRes

            )

        )



        timeLineItemBinding.dividerTop.setBackground(

            ContextCompat.getDrawable(

                context,

                timeLineItems.second.timeLineItemColor.backgroundRes

            )

        )

        // The left icon and title are set only when the second step gives non-null values;
        // otherwise they keep what they held before.
        item.timeLineItems?.second?.timeLineItemColor?.iconRes?.let { icon ->

            timeLineItemBinding.imageMango.setImageResource(icon)

        }



        item.timeLineItems?.second?.stepName?.let { title ->

            timeLineItemBinding.textMango.setText(title)

        }



        timeLineItemBinding.textMango.setTextColor(

            ContextCompat.getColor(

                context,

                timeLineItems.second.timeLineItemColor.colorRes

            )

        )

        // Any non-null iconRes shows the fixed done-star drawable instead of the item's own icon.
        if (item.iconRes != null) {
            item.iconRes
            binding.icon.toggleVisibility(true)
            binding.icon.setImageResource(R.drawable.ic_done_star)
        }
    }


}

// The tree's item binding holds these views under other names.
private val ItemInfoBinding.icon get() = iconImage
private val ItemInfoBinding.description get() = descriptionText
private val GuidedLayoutBinding.imageMango get() = iconLeft
private val GuidedLayoutBinding.textMango get() = titleText
