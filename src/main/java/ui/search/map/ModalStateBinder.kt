/*
 * Applies a MenuState to the map panel: Collapsed hides the modal, Open and Expanded start a
 * location permission or location settings request at once, and Closed shows a GPS modal whose
 * action repeats the Expanded request.
 */
package ui.search.map

import app.binding.MapPanelBinding
import app.util.toggleVisibility
import ui.base.MenuState
import com.garlenex.R

class ModalStateBinder(
    private val state: MenuState,
    private val fragment: MapFragment
) : (MapPanelBinding) -> Unit {

    override fun invoke(binding: MapPanelBinding) {
        when (state) {
            is MenuState.Collapsed -> binding.modal.toggleVisibility(false)
            is MenuState.Open -> {
                fragment.viewModel.requestLocationPermission(
                    activity = fragment.requireActivity(),
                    fragment = fragment,
                    locationPermission = fragment.permissionsLauncher
                )
            }
            is MenuState.Expanded -> {
                // The launcher is passed positionally here, while the Closed branch names the same
                // parameter openLocationSetting.
                fragment.viewModel.requestLocationSettings(
                    activity = fragment.requireActivity(),
                    fragment.intentSenderLauncher
                )
            }
            is MenuState.Closed -> {
                binding.modal.setAnimating(false)
                // Here the title is set before showModal, the reverse of ModalErrorBinder's Home
                // branch.
                fragment.setTitleRes(R.string.modal_gps_title)
                fragment.showModal(
                    message = fragment.getString(R.string.modal_gps_message),
                    btn2Text = fragment.getString(R.string.modal_access_failed_btn2_text),
                ) {
                    fragment.viewModel.requestLocationSettings(
                        activity = fragment.requireActivity(),
                        openLocationSetting = fragment.intentSenderLauncher
                    )
                }
            }
        }
    }
}
