/*
 * Places splash content into the fragment's child fragment manager, replacing whatever was shown
 * there: either the token check fragment with a retry listener, or the error fragment for a given
 * state.
 */
package app.splash

import androidx.fragment.app.setFragmentResultListener
import app.coordinator.FeatureNavigator
import app.util.replaceFragment
import com.garlenex.ui.ScreenState
import errorscreen.ErrorFragment
import errorscreen.ErrorState
import splash.SplashFragment as SplashCheckFragment
import ui.base.BackPressHandler

class SplashNavigator(
    fragment: SplashFragment,
    featureNavigator: FeatureNavigator<ScreenState<*>>
) : BackPressHandler(fragment, featureNavigator) {

    fun showRetryDialog() {
        val checkFragment = SplashCheckFragment.newInstance()
        // A result under REQUEST_CODE_ERROR whose retry flag is false or missing leaves the check
        // as it is.
        fragment.childFragmentManager.replaceFragment(checkFragment, null)
        // Runs the check again when the shown fragment asks for a retry
        checkFragment.setFragmentResultListener("REQUEST_CODE_ERROR") { _, bundle ->
            if (bundle.getBoolean("retry")) {
                checkFragment.checkToken()
            }
        }
    }
    fun showError(errorType: ErrorState) {
        fragment.childFragmentManager.replaceFragment(ErrorFragment.newInstance(errorType))
    }

}
