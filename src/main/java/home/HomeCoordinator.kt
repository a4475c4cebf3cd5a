/*
 * Coordinates the account tab's screens and builds its view models. Both view models receive
 * callbacks. Most menu clicks call open, which hands a ScreenState to the feature navigator. The
 * referral click instead pushes ReferralScreen on this coordinator, and onScreenShown then has
 * HomeNavigator put the matching fragment in place. Logout from either view model resets the
 * feature. The factory is a getter, so each read yields a new factory object.
 */
package home

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coordinator.FeatureNavigator
import app.coordinator.ScreenCoordinator
import app.profile.ProfileViewModel
import app.repository.AppRepository
import app.repository.PreferencesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.util.cast
import com.garlenex.interactor.GetBadgesUseCase
import com.garlenex.ui.ScreenState
import profile.referral.ProfileInvitationViewModel

/**
 * The account tab: its menu leads to the profile, regular trips, transport, notifications,
 * documents, about and badges features, opened over the tab (not enabled, as a tab is), so back on
 * their first screen returns to the menu; the referral screen opens inside the tab.
 */
class HomeCoordinator(
    private val application: Application,
    private val userRepository: UserRepository,
    private val appRepository: AppRepository,
    private val userFileRepository: UserFileRepository,
    private val preferencesRepository: PreferencesRepository,
    private val badgesUseCase: GetBadgesUseCase,
    private val navigator: HomeNavigator,
    coordinatorHost: HomeFragment,
    featureNavigator: FeatureNavigator<ScreenState<*>>
) : ScreenCoordinator<HomeScreen>(coordinatorHost, featureNavigator) {

    /**
     * The tab starts on MenuScreen, which onScreenShown turns into AccountMenuFragment.
     */
    override val defaultScreen: HomeScreen = HomeScreen.MenuScreen

    /**
     * No action ids are handled here: every id returns false.
     */
    override fun handleAction(animate: Boolean, actionId: Int): Boolean = false

    override fun dispatchScreen(animate: Boolean, screen: HomeScreen) {
        navigator.handleBackPress()
    }

    /**
     * Each HomeScreen object maps to one navigator call, so a screen added to HomeScreen needs its
     * own branch here to be shown.
     */
    override fun onScreenShown(screen: HomeScreen) {
        when (screen) {
            is HomeScreen.MenuScreen -> navigator.showMenu()
            is HomeScreen.ReferralScreen -> navigator.showReferral()
        }
    }

    /**
     * Every menu entry except referral goes through this helper to the shared feature navigator.
     */
    private fun open(state: ScreenState<*>) = featureNavigator.navigate(state)

    override val viewModelFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            // The requested class is matched exactly against the two known view model classes. Any
            // other class takes the null branch before the cast to T.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                // Every feature state is built with false, and the referral lambda forwards the
                // animate flag it receives to pushScreen.
                ProfileViewModel::class.java -> ProfileViewModel(
                    application, userRepository, appRepository, userFileRepository,
                    preferencesRepository, badgesUseCase,
                    onLogout = { resetFeature() },
                    onEditProfileClicked = { open(ScreenState.ProfileFormScreenState(false)) },
                    onNorviTixClicked = { open(ScreenState.NorviTixScreenState(false)) },
                    onTransportMeanClicked = { open(ScreenState.CarScreenState(false)) },
                    onReferralClicked = { animate -> pushScreen(animate, HomeScreen.ReferralScreen) },
                    onNotificationsClicked = { open(ScreenState.PreferencesScreenState(false)) },
                    onDocumentsClicked = { open(ScreenState.DocumentsScreenState(false)) },
                    onAboutClicked = { open(ScreenState.AboutScreenState(false)) },
                    onBadgeClicked = { open(ScreenState.BadgeScreenState(false)) },
                )
                // The share callback drops its first argument and passes only the code to
                // HomeNavigator, which opens the system share sheet.
                ProfileInvitationViewModel::class.java -> ProfileInvitationViewModel(
                    application, userRepository, appRepository, userFileRepository,
                    onLogout = { resetFeature() },
                    onShareReferralClicked = { _, code -> navigator.shareReferralCode(code) },
                )
                else -> null
            }.cast()
        }
}
