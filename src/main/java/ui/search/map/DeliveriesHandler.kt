/*
 * Callable passing each MapState unchanged to MapFragment.handleMapState.
 */
package ui.search.map

class DeliveriesHandler(private val fragment: MapFragment) : (MapState) -> Unit {
    override fun invoke(deliveriesResult: MapState) {
        fragment.handleMapState(deliveriesResult)
    }
}
