/*
 * Triggers a reload on each Boolean, always with loading shown and no map refresh; the value only
 * sets camera animation.
 */
package ui.search.map

class LoadingDeliveriesHandler(private val fragment: MapFragment) : (Boolean) -> Unit {
    override fun invoke(loadingDeliveriesResult: Boolean) {
        fragment.reloadMapData(refreshMap = false, showLoading = true, animateCamera = loadingDeliveriesResult)
    }
}
