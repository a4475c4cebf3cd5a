package ui.search.map

import app.binding.MapPanelBinding
import app.util.toggleVisibility
import ui.base.GpsStatus
import com.garlenex.R

/**
 * Binds one GPS status to the map panel; each instance holds a single status and is applied as a
 * function of the binding.
 */
class ModalStateBinder(
    private val state: GpsStatus,
    private val fragment: MapFragment
) : (MapPanelBinding) -> Unit {

    override fun invoke(binding: MapPanelBinding) {
        when (state) {
            is GpsStatus.Collapsed -> binding.modal.toggleVisibility(false)
            is GpsStatus.Open -> {
                // Open only asks for the location permission; the modal is left as it is.
                fragment.vm.requestLocationPermission(
                    activity = fragment.requireActivity(),
                    fragment = fragment,
                    launcher = fragment.permissionsLauncher
                )
            }
            is GpsStatus.Expanded -> {
                fragment.vm.requestLocationSettings(
                    activity = fragment.requireActivity(),
                    fragment.intentSenderLauncher
                )
            }
            is GpsStatus.Closed -> {
                // Animation is stopped before the modal is shown so the GPS prompt appears in a
                // settled state.
                binding.modal.isAnimating(false)
                fragment.setTitleRes(R.string.modal_gps_title)
                fragment.showModal(
                    message = fragment.getString(R.string.modal_gps_message),
                    btn2Text = fragment.getString(R.string.modal_access_failed_btn2_text),
                ) {
                    // The button sends the user to location settings through the fragment's intent
                    // sender launcher.
                    fragment.vm.requestLocationSettings(
                        activity = fragment.requireActivity(),
                        launcher = fragment.intentSenderLauncher
                    )
                }
            }
        }
    }
}
