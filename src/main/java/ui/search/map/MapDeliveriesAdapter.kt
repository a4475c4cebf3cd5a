/*
 * Binds each DeliveryData to a card page and reports clicks through the two constructor callbacks.
 * Items are diffed by deliveryId, and their contents by equality, so submitting a new list rebinds
 * only the cards that changed. The enabled flag lives outside the items, so setEnabled rebinds
 * every page to apply it to the detail button.
 */
package ui.search.map

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.analytics.EventName
import app.binding.HomeBinding
import app.delivery3.DeliveryData

/**
 * The pages of the map's pager, one card per delivery found around the user. The card's button
 * opens the delivery's detail; the withdrawal icon opens the dialog telling when withdrawal starts.
 * While the documents do not allow booking, the buttons are disabled.
 */
class MapDeliveriesAdapter(
    private val analytics: Analytics,
    private val onDeliveryClick: (DeliveryData, Int) -> Unit,
    private val onWithdrawalClick: (DeliveryData) -> Unit,
) : ListAdapter<DeliveryData, MapDeliveriesAdapter.PageHolder>(DeliveryDiff) {

    private var enabled = true

    /**
     * A read-only view of the list last submitted.
     */
    val deliveries: List<DeliveryData> get() = currentList

    @SuppressLint("NotifyDataSetChanged")
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        // A full refresh is needed because DiffUtil compares only the items, not this flag.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(HomeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) = with(holder.binding) {
        val data = getItem(position)
        headerBinding.seventhText.text = data.withdrawalStartText
        headerBinding.eighthText.text = data.withdrawalRangeText
        headerBinding.secondText.text = data.deliveryStartText
        headerBinding.thirdText.text = data.deliveryRangeText
        // A null client or address leaves this text null.
        headerBinding.fourthText.text = data.client?.address?.fullAddress
        headerBinding.fifthText.text = data.tipsLabel
        headerBinding.thirdIcon.setOnClickListener { onWithdrawalClick(data) }
        titleText.text = data.drive?.driveName
        statusText.text = data.drive?.address?.fullAddress
        icon.setImageDrawable(data.drive?.trade?.getIconDrawable(root.context))
        button.isEnabled = enabled
        // Tracks the analytics event before invoking the callback.
        button.setOnClickListener {
            analytics.track(root.context, EventName.SearchErrandDetails)
            // The position is read at click time, so it stays current after moves and can be
            // RecyclerView.NO_POSITION once the item is removed.
            onDeliveryClick(data, holder.bindingAdapterPosition)
        }
    }

    class PageHolder(val binding: HomeBinding) : RecyclerView.ViewHolder(binding.root)

    private object DeliveryDiff : DiffUtil.ItemCallback<DeliveryData>() {
        /**
         * Two entries count as the same delivery when deliveryId matches, even if other fields
         * changed. areContentsTheSame then decides whether to rebind.
         */
        override fun areItemsTheSame(oldItem: DeliveryData, newItem: DeliveryData) =
            oldItem.deliveryId == newItem.deliveryId

        override fun areContentsTheSame(oldItem: DeliveryData, newItem: DeliveryData) =
            oldItem == newItem
    }
}
