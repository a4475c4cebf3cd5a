/*
 * Keeps the shared deliveries state in step with the pager. On each page selection it copies the
 * adapter's deliveries into the state, publishes the selected delivery, records the index and
 * refreshes the title.
 */
package ui.search.map

import androidx.viewpager2.widget.ViewPager2
import app.binding.MapPanelBinding
import app.delivery3.DeliveriesState

internal class DeliveryPageChangeListener(
    private val binding: MapPanelBinding,
    private val deliveriesState: DeliveriesState,
    private val fragment: MapFragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Throws if the pager's adapter is not a MapDeliveriesAdapter.
        val adapter = binding.pager.adapter as MapDeliveriesAdapter
        val deliveriesList = adapter.deliveries
        deliveriesState.deliveries = deliveriesList
        // An out-of-range position publishes nothing, but the index and title are still updated.
        deliveriesList.getOrNull(position)?.let { data ->
            fragment.viewModel.publishDeliveryData(deliveryData = data)
        }
        deliveriesState.currentIndex = position
        fragment.updateDeliveryTitle(state = deliveriesState)
    }
}
