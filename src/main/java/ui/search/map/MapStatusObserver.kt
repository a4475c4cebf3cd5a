/*
 * Launches three coroutines in the receiver scope, each collecting one view-model flow into a
 * fragment method; observe returns once they are launched, and collection ends when that scope is
 * cancelled or a flow completes.
 */
package ui.search.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MapStatusObserver(
    private val fragment: MapFragment
) {
    suspend fun CoroutineScope.observe() {
        launch {
            fragment.viewModel.gpsStatusFlow.collect { fragment.updateMapFilter(it) }
        }
        launch {
            fragment.viewModel.permissionStatusFlow.collect { fragment.applyLocationFilter(it) }
        }
        launch {
            fragment.viewModel.permissionState.collect { fragment.requestNotifications(it) }
        }
    }
}
