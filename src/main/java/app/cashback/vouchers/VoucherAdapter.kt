/*
 * Shows cashback vouchers as cards in a RecyclerView with single selection. A tap on an enabled
 * card builds a new list where only that item is checked, diffs it against the current list to
 * update the rows, and then passes the voucher to the click callback. Disabled items are dimmed,
 * have lower elevation and take no clicks.
 */
package app.cashback.vouchers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.R
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBinding
import app.util.addStrikeThrough
import app.util.formatCurrency
import app.delivery3.CashbackVoucherSummary

class VoucherAdapter(
    private val onVoucherClicked: (CashbackVoucherSummary) -> Unit
) : RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder>() {

    /**
     * Assigning this directly sends no change notifications, so updates go through submitItems,
     * which diffs first.
     */
    var items: List<Item> = emptyList()

    /**
     * selectItem changes checked through copy rather than by mutating the item, so the old list
     * keeps its flags and the diff can see the change.
     */
    data class Item(
        val voucher: CashbackVoucherSummary,
        val enabled: Boolean,
        var checked: Boolean
    )

    class DiffCallback(
        private val oldItems: List<Item>,
        private val newItems: List<Item>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size
        override fun getNewListSize(): Int = newItems.size
        // Rows are matched by valueText, so a row whose checked flag changes is reported as a
        // change in place, not as a removal and an insertion.
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].voucher.valueText == newItems[newItemPosition].voucher.valueText
        // The checked and enabled flags are compared; a change in amount alone does not
        // rebind a row.
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].checked == newItems[newItemPosition].checked &&
                oldItems[oldItemPosition].enabled == newItems[newItemPosition].enabled
    }

    fun submitItems(newItems: List<Item>) {
        // The diff reads the old list still held in items, and the field is replaced right after,
        // so later binds read the new list.
        DiffUtil.calculateDiff(DiffCallback(items, newItems)).dispatchUpdatesTo(this)
        items = newItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CardBinding.inflate(inflater, parent, false)
        return VoucherViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        val item = items[position]
        // The click lambda keeps the position and item from this bind.
        holder.bind(item) { selectItem(position, item) }
    }

    override fun getItemCount() = items.size

    private fun selectItem(position: Int, item: Item) {
        // With three items and a tap at position 1, the flags become false, true, false, so any
        // earlier selection is cleared.
        val newItems = items.mapIndexed { index, value -> value.copy(checked = index == position) }
        submitItems(newItems)
        // The callback runs after the list has been updated and gets the voucher captured at bind
        // time.
        onVoucherClicked(item.voucher)
    }

    class VoucherViewHolder(val binding: CardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Item, onClick: () -> Unit) {
            val context = binding.root.context
            val voucher = item.voucher
            if (item.enabled) {
                binding.content.alpha = 1f
                binding.card.setOnClickListener {
                    onClick()
                }
                binding.card.cardElevation =
                    context.resources.getDimension(R.dimen.cardview_default_elevation)
            } else {
                binding.content.alpha = .5f
                // A recycled holder may still carry the listener of an enabled item
                binding.card.setOnClickListener(null)
                // Disabled cards get half the default elevation, so they look lower than enabled
                // ones.
                binding.card.cardElevation =
                    context.resources.getDimension(R.dimen.cardview_default_elevation) / 2f
            }
            binding.card.isChecked = item.checked
            binding.label.setText(voucher.valueText)
            binding.value.setText(formatCurrency(voucher.value))
            // The voucher value is shown struck through next to the amount, which is formatted
            // with forced digits.
            binding.value.addStrikeThrough()
            binding.text.setText(formatCurrency(voucher.amount, forceDigits = true))
        }
    }

}
