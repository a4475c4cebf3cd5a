/*
 * Callable that hands every DeliveryData it receives to MapFragment.onSelectedDelivery, holding no
 * state of its own.
 */
package ui.search.map

import app.delivery3.DeliveryData

class SelectedDeliveryHandler(private val fragment: MapFragment) : (DeliveryData) -> Unit {
    override fun invoke(selectedDeliveryResult: DeliveryData) {
        fragment.onSelectedDelivery(selectedDeliveryResult)
    }
}
