/*
 * Drives the profile feature by turning screen changes into navigator calls, and builds its view
 * models with callbacks that push or pop screens. A view model callback such as
 * onEditPasswordClicked pushes a ProfileScreen. The coordinator base then reports it through
 * onScreenShown, which calls the matching ProfileNavigator method to swap fragments or launch an
 * external activity. ViewModelFactory holds this coordinator, so every view model routes its
 * navigation back through it. Logout in each view model resets the whole feature instead of
 * popping.
 */
package profile

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coordinator.FeatureNavigator
import app.coordinator.ScreenCoordinator
import app.profile.password.PasswordFormAndroidViewModel as PasswordFormViewModel
import app.repository.AppRepository
import app.repository.CountriesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.util.cast
import com.garlenex.ui.ScreenState
import welrezo.WelreZoViewModel
import profile.ProfileScreen.CameraScreen
import profile.ProfileScreen.PasswordScreen
import profile.ProfileScreen.PhoneScreen
import profile.ProfileScreen.PhotoScreen
import profile.ProfileScreen.PickImageScreen
import profile.ProfileScreen.ProfileFormScreen
import profileform.ProfileFormViewModel
import ui.phoneverification.PhoneVerificationAndroidViewModel as PhoneVerificationViewModel

class ProfileCoordinator(
    private val application: Application,
    private val userRepository: UserRepository,
    private val appRepository: AppRepository,
    private val userFileRepository: UserFileRepository,
    private val countriesRepository: CountriesRepository,
    private val navigator: ProfileNavigator,
    coordinatorHost: ProfileHost,
    featureNavigator: FeatureNavigator<ScreenState<*>>
) : ScreenCoordinator<ProfileScreen>(coordinatorHost, featureNavigator) {

    /**
     * The profile form is the starting screen and the one the navigator tags, so pickImage and
     * launchCamera can find it later.
     */
    override val defaultScreen: ProfileFormScreen = ProfileFormScreen

    /**
     * No action IDs are handled here, so every action is reported back as not consumed.
     */
    override fun handleAction(animated: Boolean, action: Int): Boolean {
        return false
    }

    /**
     * A new factory is built on each read, sharing this coordinator and the same repository
     * instances.
     */
    override val viewModelFactory: ViewModelFactory
        get() = ViewModelFactory(
            this,
            application,
            userRepository,
            appRepository,
            userFileRepository,
            countriesRepository
        )

    /**
     * The pop argument is not read; every dispatch goes to the navigator's back-press handling.
     */
    override fun dispatchScreen(animated: Boolean, pop: ProfileScreen) {
        navigator.handleBackPress()
    }

    /**
     * Every ProfileScreen subclass has a branch, so each shown screen triggers exactly one
     * navigator call.
     */
    override fun onScreenShown(screen: ProfileScreen) {
        when (screen) {
            is ProfileFormScreen -> {
                navigator.showProfileForm()
            }
            is PasswordScreen -> {
                navigator.showPasswordForm()
            }
            is PhotoScreen -> {
                navigator.showPhotoPreview(screen.uri)
            }
            is PhoneScreen -> {
                navigator.showPhoneForm(screen.phone)
            }

            is PickImageScreen -> {
                // Uses the tagged profile form fragment's launchers; it does nothing if that
                // fragment is not attached.
                navigator.pickImage()
            }

            is CameraScreen -> {
                // Opens the camera through the profile form fragment after creating a temporary
                // file for the picture.
                navigator.launchCamera()
            }

            is ProfileScreen.DialScreen -> {
                // Opens the dialer with the number filled in; nothing is pushed onto the fragment
                // stack.
                navigator.dialNumber(screen.number)
            }
        }
    }

    /**
     * Chooses the view model class by exact class match and wires each one's navigation callbacks
     * to the coordinator.
     */
    class ViewModelFactory(
        private val coordinator: ProfileCoordinator,
        private val application: Application,
        private val userRepository: UserRepository,
        private val appRepository: AppRepository,
        private val userFileRepository: UserFileRepository,
        private val countriesRepository: CountriesRepository
    ) : ViewModelProvider.Factory {

        /**
         * Classes not listed fall to the else branch, which yields null before the result goes
         * through cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            // The profile form opens the other screens. Phone, password, picker, camera and dial
            // clicks each push a screen. Both picture results push PhotoScreen, with the camera
            // Uri turned into a string first.
            ProfileFormViewModel::class.java ->
                ProfileFormViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    countriesRepository = countriesRepository,
                    onLogout = { coordinator.resetFeature() },
                    onVerifyPhoneClicked = { animated, phone -> coordinator.pushScreen(animated, PhoneScreen(phone)) },
                    onEditPasswordClicked = { animated -> coordinator.pushScreen(animated, PasswordScreen) },
                    onGalleryClicked = { animated -> coordinator.pushScreen(animated, PickImageScreen) },
                    onCameraClicked = { animated -> coordinator.pushScreen(animated, CameraScreen) },
                    onUserUpdated = { animated -> coordinator.pop(animated) },
                    onContactClicked = { animated, phone ->
                        coordinator.pushScreen(animated, ProfileScreen.DialScreen(phone))
                    },
                    onCameraResult = { animated, uri ->
                        coordinator.pushScreen(animated, PhotoScreen(uri.toString()))
                    },
                    onGalleryResult = { animated, uri ->
                        coordinator.pushScreen(animated, PhotoScreen(uri))
                    }
                )

            // A successful validation pops back to the form; the second callback argument is
            // ignored.
            PhoneVerificationViewModel::class.java ->
                PhoneVerificationViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    onLogout = { coordinator.resetFeature() },
                    onValidateClicked = { animated, _ -> coordinator.pop(animated) }
                )

            // Saving the new password pops back to the screen below it.
            PasswordFormViewModel::class.java ->
                PasswordFormViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    onLogout = { coordinator.resetFeature() },
                    onUserUpdated = { animated -> coordinator.pop(animated) }
                )

            // The crop view model pops when cropping finishes; the cropped picture reaches the
            // form through the fragment result set up in ProfileNavigator.
            WelreZoViewModel::class.java ->
                WelreZoViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    onLogout = { coordinator.resetFeature() },
                    onCropClicked = { animated -> coordinator.pop(animated) }
                )

            else ->
                null
        }.cast()

    }
}
