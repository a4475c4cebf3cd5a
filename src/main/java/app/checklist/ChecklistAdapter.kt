package app.checklist

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.CardDetailBinding
import app.util.dpToPx
import app.util.toggleVisibility

/**
 * A [RecyclerView.Adapter] for selectable [Item]s.
 *
 * @property items the list of [Item] to display.
 * @property checkable if `true`, only one item can be selected at a time.
 * @property onItemsSelected a callback to be invoked when an item is selected with the list of
 * currently selected items.
 */
class ChecklistAdapter(
    var items: List<Item>,
    private val checkable: Boolean,
    private val onItemsSelected: (List<Item>) -> Unit
) : RecyclerView.Adapter<ChecklistAdapter.ChecklistViewHolder>() {
    /**
     * @property initialSelection `true` until the first selection change has occurred.
     */
    var initialSelection = true
    /**
     * @property checkedItems the items that are currently selected.
     */
    val checkedItems get() = items.filter { it.checked }

    class ChecklistDiffCallback(
        private val oldItems: List<Item>,
        private val newItems: List<Item>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        /**
         * Items are matched by name alone, so two items sharing a name are treated as one entry
         * during diffing.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].name == newItems[newItemPosition].name

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Check underlying data to see if items are the same.
            return oldItems[oldItemPosition].hashCode() == newItems[newItemPosition].hashCode()
        }

        // Return true if the item difference can be resolved through payload. Otherwise, the item
        // will be fully rebound.
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            // If the items can be differentiated through the checked value, only rebind the
            // checked state.
            return if (oldItems[oldItemPosition].checked != newItems[newItemPosition].checked) {
                // Any non-null payload tells the payload bind overload to update only the checked
                // state instead of rebinding the whole card.
                true
            } else {
                null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChecklistViewHolder {
        val binding = CardDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return if (checkable) PlainViewHolder(binding) else CheckableViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChecklistViewHolder, position: Int) {
        holder.bind(items[position]) { index, value -> updateSelection(index, value) }
    }

    /**
     * Updates the item selection.
     *
     * @param index the index of the item for which a selection change occurred.
     * @param checked if `true`, the item at [index] is selected.
     */
    fun updateSelection(index: Int, checked: Boolean) {
        // In this branch exactly one item ends up checked, the one at index. The checked argument
        // is ignored.
        val newItems = if (checkable) {
            items.mapIndexed { i, item -> item.copy(checked = i == index) }
        } else {
            items.mapIndexed { i, item ->
                when {
                    i == index -> item.copy(checked = checked)
                    // The first change also checks every earlier item. For example, a first tap on
                    // index 2 of four items checks 0, 1 and 2, and leaves 3 unchanged.
                    initialSelection && i < index -> item.copy(checked = true)
                    else -> item
                }
            }
        }
        // The diff must be computed against the old list before items is replaced, or no change
        // would be detected.
        val diffResult = DiffUtil.calculateDiff(ChecklistDiffCallback(items, newItems))
        diffResult.dispatchUpdatesTo(this)
        items = newItems
        // From now on, only the tapped item changes.
        initialSelection = false
        // The callback sees the updated list, because items was replaced above.
        onItemsSelected(checkedItems)
    }

    override fun onBindViewHolder(
        holder: ChecklistViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the check state is refreshed, so text, elevation and click listeners stay as
            // last bound.
            holder.setChecked(items[position].checked)
        }
    }

    override fun getItemCount() = items.size

    /**
     * An abstract [RecyclerView.ViewHolder] for [Item]s.
     *
     * @constructor Creates a new instance of [ChecklistViewHolder].
     */
    abstract class ChecklistViewHolder(val binding: CardDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds an item.
         *
         * @param item the [Item] to be bound to the [ChecklistViewHolder].
         * @param onCheckedChanged a callback invoked when a selection change occurs in the
         * [ChecklistViewHolder].
         */
        fun bind(item: Item, onCheckedChanged: (Int, Boolean) -> Unit): CardDetailBinding =
            binding.apply {
                subtitle.text = item.name
                title.text = item.description
                cardView.checkedIcon =
                    ResourcesCompat.getDrawable(root.resources, R.drawable.ic_check, root.context.theme)
                // A transparent tint hides the card's built-in check icon.
                cardView.checkedIconTint = ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        root.resources,
                        android.R.color.transparent,
                        root.context.theme
                    )
                )
                if (item.elevated) {
                    // Elevated items signal disabled state with the overlay and keep the card
                    // enabled.
                    cardView.cardElevation = 6.dpToPx().toFloat()
                    cardView.isEnabled = true
                    divider.toggleVisibility(!item.enabled)
                } else {
                    cardView.cardElevation = 0F
                    divider.toggleVisibility(false)
                    // Flat items signal disabled state by disabling the card itself.
                    cardView.isEnabled = item.enabled
                }
                bindItemActions(item, onCheckedChanged)
                // The check state is applied last, after the subclass has bound its actions.
                setChecked(item.checked)
            }

        /**
         * Binds the onclick actions.
         *
         * @param item the [Item] to be bound to the [ChecklistViewHolder].
         * @param onCheckedChanged triggered when a selection change occurs in the
         * [ChecklistViewHolder].
         */
        abstract fun bindItemActions(
            item: Item,
            onCheckedChanged: (Int, Boolean) -> Unit
        ): Any

        /**
         * Sets the selection state of a [ChecklistViewHolder].
         *
         * @param checked if `true`, the item should be selected.
         */
        open fun setChecked(checked: Boolean) {
            binding.apply { cardView.isChecked = checked }
        }
    }

    /**
     * A [RecyclerView.ViewHolder] for [Item]s in a [RecyclerView] that allows multiple
     * selected items.
     */
    class CheckableViewHolder(binding: CardDetailBinding) : ChecklistViewHolder(binding) {
        init {
            // The guideline is shifted once per holder to make room for the check mark.
            binding.apply { guideline.setGuidelinePercent(0.2F) }
        }

        override fun setChecked(checked: Boolean) {
            super.setChecked(checked)
            binding.apply { icon.toggleVisibility(checked, View.INVISIBLE) }
        }

        override fun bindItemActions(
            item: Item,
            onCheckedChanged: (Int, Boolean) -> Unit
        ): CardDetailBinding = binding.apply {
            icon.toggleVisibility(item.checked, View.INVISIBLE)
            cardView.setOnClickListener {
                // The new state is the inverse of what the card currently shows, so a tap toggles
                // the item.
                onCheckedChanged(bindingAdapterPosition, !cardView.isChecked)
            }
        }
    }

    /**
     * A [RecyclerView.ViewHolder] for [Item]s in a [RecyclerView] that allows only one
     * selected item at a time.
     */
    class PlainViewHolder(binding: CardDetailBinding) : ChecklistViewHolder(binding) {
        override fun bindItemActions(
            item: Item,
            onCheckedChanged: (Int, Boolean) -> Unit
        ): CardDetailBinding = binding.apply {
            cardView.setOnClickListener {
                // This always reports true, so tapping an already selected item keeps it selected.
                onCheckedChanged(bindingAdapterPosition, true)
            }
        }
    }
}
