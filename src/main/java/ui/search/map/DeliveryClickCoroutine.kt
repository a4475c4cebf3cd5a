/*
 * Suspending delivery click handler that reloads the map, then shows either a location permission
 * dialog or, after a pause, the withdrawal dialog for the clicked delivery.
 */
package ui.search.map

import com.garlenex.R
import app.dialog.MessageDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import app.delivery3.DeliveryData

internal suspend fun deliveryClickCoroutine(fragment: MapFragment, data: DeliveryData) {
    fragment.reloadMapData(refreshMap = true)
    val selectedQuery = fragment.sharedViewModel.singleOngoingDeliveryFlow
    // Suspends until the flow emits once. False shows the dialog with only a cancel button; true
    // goes on to the withdrawal dialog.
    if (!selectedQuery.first()) {
        MessageDialog.Builder(context = fragment.requireContext())
            .setLottie(R.raw.location_permission)
            .setTitleRes(R.string.location_permission_title)
            .setDescriptionRes(R.string.location_permission_message)
            .addTextButtonRes(R.string.cancel, action = DismissDialogAction)
            .create()
            .show(fragment.parentFragmentManager, "")
    } else {
        // Waits two seconds first; if the calling coroutine is cancelled during the wait, the
        // dialog is not shown.
        delay(2_000L)
        fragment.showWithdrawalDialog(deliveryData = data)
    }
}
