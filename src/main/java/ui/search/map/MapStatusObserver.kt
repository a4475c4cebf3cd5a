package ui.search.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MapStatusObserver(
    private val fragment: MapFragment
) {
    /**
     * Each flow gets its own coroutine so one collector never blocks the others; all stop when the
     * scope is cancelled.
     */
    suspend fun CoroutineScope.observe() {
        launch {
            fragment.vm.gpsStatusFlow.collect { fragment.onGpsStatus(it) }
        }
        launch {
            fragment.vm.permissionStatusFlow.collect { fragment.onLocationPermissionStatus(it) }
        }
        launch {
            fragment.vm.permissionState.collect { fragment.onNotificationPermissionStatus(it) }
        }
    }
}
