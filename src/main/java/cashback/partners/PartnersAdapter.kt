/*
 * Binds cashback partner items into card rows of a RecyclerView. submitItems diffs the current
 * list against the new one with PartnersDiffCallback, sends out the change notifications and then
 * stores the new list, which getItemCount and onBindViewHolder read. Each PartnerViewHolder fills
 * its card and reports taps through the adapter's onPartnerClicked callback.
 */
package cashback.partners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.partner.PartnerLogoBinder
import app.binding.MaterialCardBinding
import app.delivery3.CashbackPartnerItem as CashbackPartnerData

class PartnersAdapter(
    val onPartnerClicked: (CashbackPartnerData) -> Unit
) : RecyclerView.Adapter<PartnersAdapter.PartnerViewHolder>() {

    private var items = emptyList<CashbackPartnerData>()

    fun submitItems(newItems: List<CashbackPartnerData>) {
        // The diff needs the old list, so items is replaced only after the updates are computed.
        // For example, going from ids [1,2] to [2,3] gives one removal and one insertion instead
        // of a full refresh.
        DiffUtil.calculateDiff(PartnersDiffCallback(items, newItems)).dispatchUpdatesTo(this)
        items = newItems
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerViewHolder {
        val binding = MaterialCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PartnerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) {
        val item = items[position]
        // The click lambda captures this item, so a tap reports the item bound at that time, not
        // whatever sits at the position later.
        holder.bind(item) { onPartnerClicked(item) }
    }

    class PartnersDiffCallback(
        private val oldItems: List<CashbackPartnerData>, private val newItems: List<CashbackPartnerData>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.size
        override fun getNewListSize() = newItems.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].id == newItems[newItemPosition].id

        /**
         * Only the discount is compared, so an item that keeps its id and discount is not rebound
         * even if its other fields differ.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].discount == newItems[newItemPosition].discount
    }

    class PartnerViewHolder(private val binding: MaterialCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CashbackPartnerData, onClick: () -> Unit) {

            binding.root.setOnClickListener { onClick() }

            val logo = binding.trailingIcon
            val name = binding.subtitleText
            PartnerLogoBinder.bind(logo, name, item.imageUrl, item.name)

            binding.titleText.text = item.description
        }
    }
}
