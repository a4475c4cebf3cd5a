/*
 * Drives the about feature by mapping each status screen to a navigator action and by building the
 * feature's view models. The factory wires each view model to this coordinator through lambdas:
 * one resets the feature and the others push a screen, and each screen they push is one that
 * onScreenShown turns into a child fragment or a custom tab. Back handling is delegated to the
 * navigator.
 */
package app.screen

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.elnevex.DataCopyAndroidViewModel
import app.coordinator.FeatureNavigator
import app.coordinator.ScreenCoordinator
import app.licences.LicencesViewModel
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.terms.CguViewModel
import app.util.cast
import com.garlenex.ui.ScreenState
import about.AboutAndroidViewModel
import app.screen.StatusScreen as Screen

class AboutCoordinator(
    private val application: Application,
    private val userRepository: UserRepository,
    private val appRepository: AppRepository,
    private val userFileRepository: UserFileRepository,
    private val navigator: AboutNavigator,
    hostFragment: AboutFeatureFragment,
    featureNavigator: FeatureNavigator<ScreenState<*>>,
) : ScreenCoordinator<Screen>(hostFragment, featureNavigator) {

    override val defaultScreen: Screen.Error = Screen.Error

    /**
     * No action id is handled here; every call reports false whatever the arguments.
     */
    override fun handleAction(isBackAction: Boolean, actionId: Int): Boolean {
        return false
    }

    /**
     * Neither the requested screen nor the animation flag is used; the call only delegates to the
     * navigator's back-press handling.
     */
    override fun dispatchScreen(animated: Boolean, pop: Screen) {
        navigator.handleBackPress()
    }

    /**
     * Chooses a destination by screen type; for example, a WebPage carrying a url opens that url
     * in a custom tab, while Empty shows CguFragment through showSettings.
     */
    override fun onScreenShown(screen: Screen) {
        when (screen) {
            is Screen.Error -> navigator.showAboutDetails()
            is Screen.Maintenance -> navigator.showSupport()
            is Screen.Loading -> navigator.showLicenses()
            is Screen.Empty -> navigator.showSettings()
            is Screen.WebPage -> navigator.openUrl(screen.url)
        }
    }

    /**
     * A getter with no backing field, so each read builds a new factory holding this coordinator
     * and the three repositories.
     */
    override val viewModelFactory: ViewModelProvider.Factory
        get() = CoordinatorFactory(this, application, userRepository, appRepository, userFileRepository)

    class CoordinatorFactory(
        private val aboutCoordinator: AboutCoordinator,
        private val application: Application,
        private val userRepository: UserRepository,
        private val appRepository: AppRepository,
        private val userFileRepository: UserFileRepository,
    ) : ViewModelProvider.Factory {

        // Picks the constructor by comparing the requested class exactly with each supported view
        // model class; any other class gives null before cast is applied.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return (
                when (modelClass) {
                    // Besides the reset callback, it gets three push callbacks taking the
                    // animation flag, for Empty, Maintenance and Loading, which onScreenShown
                    // routes to settings, support and licences.
                    AboutAndroidViewModel::class.java ->
                        AboutAndroidViewModel(
                            application,
                            userRepository,
                            appRepository,
                            userFileRepository,
                            { aboutCoordinator.resetFeature() },
                            { animated -> aboutCoordinator.pushScreen(animated, Screen.Empty) },
                            { animated -> aboutCoordinator.pushScreen(animated, Screen.Maintenance) },
                            { animated -> aboutCoordinator.pushScreen(animated, Screen.Loading) }
                        )
                    DataCopyAndroidViewModel::class.java ->
                        DataCopyAndroidViewModel(
                            application,
                            userRepository,
                            appRepository,
                            userFileRepository,
                            { aboutCoordinator.resetFeature() }
                        )
                    // Its second callback receives a url and pushes a WebPage screen for it, which
                    // onScreenShown then opens through the navigator.
                    LicencesViewModel::class.java ->
                        LicencesViewModel(application, userRepository, appRepository, userFileRepository, { aboutCoordinator.resetFeature() }, { animated, url -> aboutCoordinator.pushScreen(animated, Screen.WebPage(url)) })
                    CguViewModel::class.java ->
                        CguViewModel(
                            application,
                            userRepository,
                            appRepository,
                            userFileRepository,
                            { aboutCoordinator.resetFeature() },
                            { }
                        )
                    else -> null
                }
                ).cast()
        }
    }
}
