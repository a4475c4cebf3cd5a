/*
 * Adapter callback that passes a clicked delivery and its list position straight to the fragment's
 * detail display.
 */
package ui.search.map

import app.delivery3.DeliveryData

internal class DeliveryClickReference(private val fragment : MapFragment) :
    (DeliveryData, Int) -> Unit {
    override fun invoke(data: DeliveryData, position: Int) {
        fragment.showDeliveryDetail(data, position)
    }
}
