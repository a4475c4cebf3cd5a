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
        // feature is enabled; otherwise the navigator resets, including at zero entries.
        when {
            backStackEntryCount > 1 ->
                fragment.childFragmentManager.popBackStackSafely()
            backStackEntryCount == 1 && fragment.isFeatureEnabled ->
                fragment.requireActivity().finish()
            else -> featureNavigator.reset()
        }
    }

}
