/*
 * Hosts the delivery feature and adapts the host activity to whichever DeliveryScreen the
 * coordinator reports. The bottom navigation is hidden while the feature is locked or the delivery
 * id screen is current. Orientation is landscape for that screen and portrait otherwise.
 */
package app.delivery

import android.content.pm.ActivityInfo
import com.garlenex.ui.MainActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ui.base.BaseFeatureFragment

class DeliveryFragment : BaseFeatureFragment<DeliveryCoordinator, DeliveryScreen>() {
    override val coordinator: DeliveryCoordinator by inject { parametersOf(this) }
    /**
     * Stays null until the coordinator first reports a screen. Null does not count as the delivery
     * id screen, so it means navigation shown (unless locked) and portrait.
     */
    var screen: DeliveryScreen? = null

    override fun onResume() {
        super.onResume()
        // The callback is set again on every resume. Later screen changes then update both the
        // flags and the orientation.
        coordinator.onScreenChanged = {
            this.screen = it
            this.updateActivityFlags()
            this.updateOrientation()
        }
        // Refreshes the flags from the last known screen, since the lock state may have changed
        // while the fragment was paused. Orientation is left as it was.
        updateActivityFlags()
    }

    private fun updateActivityFlags() {
        (requireActivity() as? MainActivity)?.showBottomNavigation(!featureLocked && screen !is DeliveryScreen.DeliveryIdScreen)
    }

    // The delivery id screen is the only one shown in landscape.
    private fun updateOrientation() {
        this.requireActivity().requestedOrientation =
            if (screen is DeliveryScreen.DeliveryIdScreen) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
