/*
 * Hosts the cashback flow and keeps the host activity's chrome in step with the coordinator's
 * current screen. Each resume registers a callback on the injected coordinator that stores the new
 * screen and recomputes bottom-navigation visibility and orientation. Bottom navigation is also
 * recomputed at once from the last stored screen.
 */
package cashback.flow

import com.garlenex.ui.MainActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ui.base.BaseFeatureFragment

class CashbackFragment : BaseFeatureFragment<WalletCoordinator, CashbackScreen>() {
    override val coordinator: WalletCoordinator by inject { parametersOf(this) }
    
    /**
     * Null until the coordinator first reports a screen through onScreenChanged.
     */
    private var screen: CashbackScreen? = null
    
    override fun onResume() {
        super.onResume()
        // Setup callback for screen changes
        coordinator.onScreenChanged = { newScreen ->
            this.screen = newScreen
            updateToolbarState()
            updateOrientationState()
        }
        updateToolbarState()
    }
    
    private fun updateToolbarState() {
        val activity = requireActivity() as? MainActivity
        // Bottom navigation is visible only if the feature is unlocked and the screen matches none
        // of the seven listed types. A null screen falls to else, so it shows.
        activity?.showBottomNavigation(
            !featureLocked && when (screen) {
                is CashbackScreen.OverviewScreen -> false
                is CashbackScreen.PartnerVouchersScreen -> false
                is CashbackScreen.VoucherDetailScreen -> false
                is CashbackScreen.PartnerAmountScreen -> false
                is CashbackScreen.PartnerDetailScreen -> false
                is CashbackScreen.VoucherUsageScreen -> false
                is CashbackScreen.BarcodeScreen -> false
                else -> true
            }
        )
    }
    
    private fun updateOrientationState() {
        if (screen is CashbackScreen.BarcodeScreen) {
            requireActivity().requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requireActivity().requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
