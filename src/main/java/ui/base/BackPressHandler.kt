package ui.base

import app.coordinator.FeatureNavigator
import app.util.popBackStackSafely
import com.garlenex.ui.ScreenState

abstract class BackPressHandler(
    val fragment: BaseFeatureFragment<*, *>,
    private val featureNavigator: FeatureNavigator<ScreenState<*>>,
) {

    fun handleBackPress() {
        val backStackEntryCount = fragment.childFragmentManager.backStackEntryCount
        // More than one entry pops inside the feature; exactly one ends the activity only when the
        // feature is enabled (a tab, a link); otherwise, including at zero entries, the feature pops
        // to the screen it was opened over, or, with none under it, goes on to the home screen.
        when {
            backStackEntryCount > 1 ->
                fragment.childFragmentManager.popBackStackSafely()
            backStackEntryCount == 1 && fragment.isFeatureEnabled ->
                fragment.requireActivity().finish()
            else -> if (!featureNavigator.hasFeature()) fragment.coordinator.resetFeature()
        }
    }

}
