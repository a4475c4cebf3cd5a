/*
 * Turns a MenuRoute into one action on the map panel or view model: Home and Support2 show a modal
 * whose callback either opens app settings or requests permissions, and Settings2 starts a
 * delivery search without touching the panel.
 */
package ui.search.map

import app.binding.MapPanelBinding
import app.util.toggleVisibility
import ui.base.MenuRoute
import com.garlenex.R

/**
 * Binds one permission status to the map panel; Help, Feedback and the initial Profile just hide
 * the modal.
 */
class ModalErrorBinder(
    private val state: MenuRoute,
    private val fragment: MapFragment,
) : (MapPanelBinding) -> Unit {

    override fun invoke(binding: MapPanelBinding) {
        when (state) {
            is MenuRoute.Home -> {
                binding.modal.setAnimating(false)
                // The trailing lambda is the modal's action; here it goes to app settings through
                // the view model instead of asking for permissions again.
                fragment.showModal(
                    message = fragment.getString(R.string.modal_access_failed_message),
                    btn2Text = fragment.getString(R.string.modal_access_failed_btn2_text),
                ) {
                    fragment.viewModel.openAppSettings(fragment)
                }
                // Only this branch sets a title, and it does so after showModal.
                fragment.setTitleRes(R.string.modal_access_failed_title)
            }
            is MenuRoute.Help, is MenuRoute.Feedback, is MenuRoute.Profile -> binding.modal.toggleVisibility(false)
            is MenuRoute.Support2 -> {
                binding.modal.setAnimating(false)
                fragment.showModal(
                    message = fragment.getString(R.string.modal_inquire_about_access_message),
                    btn2Text = fragment.getString(R.string.modal_inquire_about_access_btn2_text),
                ) {
                    // Support2 reuses the fragment's permissionsLauncher, the same launcher
                    // ModalStateBinder's Open branch uses.
                    fragment.viewModel.requestPermissions(fragment.permissionsLauncher)
                }
            }
            is MenuRoute.Settings2 -> {
                // Granted: a search that the cached deliveries may answer.
                fragment.viewModel.searchDeliveries(
                    forceRefresh = false,
                )
            }
        }
    }
}
