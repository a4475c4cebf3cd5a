/*
 * Performs the Badges feature's fragment transactions in the host fragment's child fragment
 * manager, and takes its back-press handling from BackPressHandler.
 */
package account.badges

import app.badges.BadgesFragment
import app.coordinator.FeatureNavigator
import app.util.replaceFragment
import com.garlenex.ui.ScreenState
import ui.base.BackPressHandler

/**
 * Navigator of the Badges feature.
 */
class BadgesNavigator(
    fragment: BadgesHostFragment,
    featureNavigator: FeatureNavigator<ScreenState<*>>
) : BackPressHandler(fragment, featureNavigator) {

    /**
     * Creates a new BadgesFragment on each call, so showing the screen again discards the previous
     * instance.
     */
    fun showOverview() {
        fragment.childFragmentManager.replaceFragment(BadgesFragment.create())
    }
}
