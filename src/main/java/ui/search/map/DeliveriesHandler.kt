package ui.search.map

/**
 * Forwards each deliveries status to the fragment unchanged.
 */
class DeliveriesHandler(private val fragment: MapFragment) : (DeliveriesStatus) -> Unit {
    override fun invoke(deliveriesResult: DeliveriesStatus) {
        fragment.onDeliveries(deliveriesResult)
    }
}
