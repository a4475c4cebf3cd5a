/*
 * Coordinates the splash flow. It starts on Idle and reacts to each shown screen by having
 * SplashNavigator show the check or error fragment, or, on Finished, by handing off to the feature
 * navigator. Its Factory builds the child view models and gives them callbacks that push Finished
 * or Error, pop, or reset the feature, so the children drive this coordinator's screen changes.
 */
package app.splash

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coordinator.FeatureNavigator
import app.coordinator.ScreenCoordinator
import app.repository.AppRepository
import app.repository.RemoteSearchConfig
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.util.cast
import com.garlenex.ui.ScreenState
import errorscreen.ErrorViewModel
import splash.SplashViewModel as SplashCheckViewModel

class SplashViewModel(
    private val application: Application,
    private val userRepository: UserRepository,
    private val appRepository: AppRepository,
    private val userFileRepository: UserFileRepository,
    private val firebaseRepository: RemoteSearchConfig,
    private val splashNavigator: SplashNavigator,
    coordinatorHost: SplashFragment,
    featureNavigator: FeatureNavigator<ScreenState<*>>,
) : ScreenCoordinator<SplashScreen>(coordinatorHost, featureNavigator) {

    private val initialScreen = SplashScreen.Idle

    /**
     * Every dispatch, whatever screen is passed, becomes the navigator's back-press handling.
     */
    override fun dispatchScreen(animate: Boolean, pop: SplashScreen) {
        splashNavigator.handleBackPress()
    }

    override fun onScreenShown(screen: SplashScreen) {
        // Example: the check view model reports success, the Factory's onNext pushes Finished, and
        // this branch opens the fragment's stored feature.
        when (screen) {
            is SplashScreen.Idle -> splashNavigator.showRetryDialog()
            is SplashScreen.Error -> splashNavigator.showError(screen.errorType)
            is SplashScreen.Finished -> {
                // The host is cast back to SplashFragment because only that type keeps
                // currentFeature; any other host falls through to the default feature.
                val fragment = (coordinatorHost as? SplashFragment)
                // Falls back to the default feature when the splash was not given one to open
                val feature = fragment?.currentFeature ?: ScreenState.HdScreenState(true)
                featureNavigator.navigate(feature)
            }
        }
    }

    /**
     * Built with this coordinator so the callbacks it wires into child view models act on this
     * screen stack.
     */
    override val viewModelFactory = Factory(
        this,
        application,
        userRepository,
        appRepository,
        userFileRepository,
        firebaseRepository
    )

    override val defaultScreen = initialScreen

    /**
     * No action id is handled here; each one yields false.
     */
    override fun handleAction(animate: Boolean, action: Int) = false

    class Factory(
        private val coordinator: SplashViewModel,
        private val application: Application,
        private val userRepository: UserRepository,
        private val appRepository: AppRepository,
        private val userFileRepository: UserFileRepository,
        private val firebaseRepository: RemoteSearchConfig
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only the check and error view models are known; any other class reaches cast as
            // null.
            val viewModel = when (modelClass) {
                SplashCheckViewModel::class.java -> SplashCheckViewModel(
                    application,
                    userRepository,
                    appRepository,
                    userFileRepository,
                    firebaseRepository,
                    onLogout = { coordinator.resetFeature() },
                    onNext = { animate -> coordinator.pushScreen(animate, SplashScreen.Finished) },
                    onError = { animate, errorType ->
                        coordinator.pushScreen(
                            animate,
                            SplashScreen.Error(errorType)
                        )
                    }
                )
                // A retry on the error screen calls pop on the coordinator rather than pushing a
                // new screen.
                ErrorViewModel::class.java -> ErrorViewModel(
                    application,
                    userRepository,
                    appRepository,
                    userFileRepository,
                    onLogout = { coordinator.resetFeature() },
                    onRetryClicked = { animate -> coordinator.pop(animate) }
                )
                else -> null
            }
            return viewModel.cast()
        }

    }

}
