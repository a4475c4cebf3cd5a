/*
 * Runs sub-navigation for the upload feature. The nested factory builds each screen's view model
 * with callbacks that push, pop or reset screens on this coordinator, and onScreenShown turns each
 * shown UploadScreen into a call on the UploadNavigator. Every callback passes the view model's
 * isLoggedIn() as the animate flag, so transitions animate only for a logged-in user. The
 * repositories and token expiration handler are passed through unchanged to the factory and from
 * there into the view models.
 */
package coordinator

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coordinator.FeatureNavigator
import app.coordinator.ScreenCoordinator
import app.repository.AppRepository
import app.repository.CountriesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.ui.documents.UploadTypeViewModel
import app.util.cast
import com.garlenex.ui.ScreenState
import elvovo.DocumentCountryAndroidViewModel as DocumentCountryViewModel
import app.ixsafen.IxsafenSettings as OnfidoSettings
import welrezo.WelreZoViewModel

/**
 * A coordinator for sub-navigation within the upload feature
 */
class FeatureCoordinator(
    private val application: Application,
    private val userRepository: UserRepository,
    private val appRepository: AppRepository,
    private val userFileRepository: UserFileRepository,
    private val countriesRepository: CountriesRepository,
    private val ixsafenTokenExpirationHandler: OnfidoSettings,
    private val navigator: UploadNavigator,
    coordinatorHost: UploadFragment,
    featureNavigator: FeatureNavigator<ScreenState<*>>
) : ScreenCoordinator<UploadScreen>(coordinatorHost, featureNavigator) {

    /**
     * The feature starts on HomeScreen, which onScreenShown answers by opening the country picker.
     */
    override val defaultScreen = UploadScreen.HomeScreen

    override fun handleAction(animate: Boolean, action: Int): Boolean {
        // The upload feature handles no top-level actions
        return false
    }

    /**
     * The getter builds a new factory on every read instead of caching one; each instance holds
     * the same coordinator and repositories.
     */
    override val viewModelFactory: ViewModelFactory get() {
        return ViewModelFactory(
            coordinator = this,
            application = application,
            userRepository = userRepository,
            appRepository = appRepository,
            userFileRepository = userFileRepository,
            countriesRepository = countriesRepository,
            ixsafenTokenExpirationHandler = ixsafenTokenExpirationHandler
        )
    }

    /**
     * Neither the animate flag nor the given screen is used here; every dispatch becomes a back
     * press on the upload navigator.
     */
    override fun dispatchScreen(animate: Boolean, pop: UploadScreen) {
        navigator.handleBackPress()
    }

    override fun onScreenShown(screen: UploadScreen) {
        // Only these four subtypes lead to a navigator call; any other UploadScreen reaches the
        // empty else branch and does nothing.
        when (screen) {
            is UploadScreen.HomeScreen -> {
                navigator.openCountryPicker()
            }

            is UploadScreen.CountryScreen -> {
                // The screen carries both values from DocumentCountryViewModel's onUploadDocuments
                // callback, so the country picked there reaches the navigator with the upload
                // type.
                navigator.selectCountry(
                    uploadType = screen.uploadType,
                    country = screen.country
                )
            }

            is UploadScreen.UploadTypeScreen -> {
                // This screen is pushed by UploadTypeViewModel's onDocumentTypeSelected, so the
                // chosen type is forwarded here unchanged.
                navigator.openUploadType(screen.uploadType)
            }

            is UploadScreen.BackScreen -> {
                // BackScreen leaves the upload feature through the feature navigator rather than
                // the local upload navigator, back to the screen that opened it.
                featureNavigator.hasFeature()
            }

            else -> {
            }
        }
    }

    /**
     * Maps each supported view model class to a new instance wired back to this coordinator. Every
     * view model's onLogout resets the whole feature, and its other callback pushes or pops a
     * screen, which later reaches onScreenShown.
     */
    class ViewModelFactory(
        private val coordinator: FeatureCoordinator,
        private val application: Application,
        private val userRepository: UserRepository,
        private val appRepository: AppRepository,
        private val userFileRepository: UserFileRepository,
        private val countriesRepository: CountriesRepository,
        private val ixsafenTokenExpirationHandler: OnfidoSettings
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The match compares Class objects for equality, so only these exact classes are
            // recognised; a subclass of any of them falls to the else branch.
            return when (modelClass) {
                UploadedDocumentsViewModel::class.java -> {
                    // When the documents are reported as uploaded, BackScreen is pushed, animated
                    // only if the user is logged in.
                    UploadedDocumentsViewModel(
                        application = application,
                        userRepository = userRepository,
                        appRepository = appRepository,
                        userFileRepository = userFileRepository,
                        ixsafenTokenExpirationHandler = ixsafenTokenExpirationHandler,
                        onLogout = {
                            coordinator.resetFeature()
                        },
                        onUploadedDocumentsNotified = { isLoggedIn ->
                            coordinator.pushScreen(
                                animate = isLoggedIn,
                                screen = UploadScreen.BackScreen
                            )
                        }
                    )
                }

                UploadTypeViewModel::class.java -> {
                    UploadTypeViewModel(
                        application = application,
                        userRepository = userRepository,
                        appRepository = appRepository,
                        userFileRepository = userFileRepository,
                        onLogout = {
                            coordinator.resetFeature()
                        },
                        onDocumentTypeSelected = { isLoggedIn, uploadType ->
                            coordinator.pushScreen(
                                animate = isLoggedIn,
                                screen = UploadScreen.UploadTypeScreen(uploadType = uploadType)
                            )
                        }
                    )
                }

                // Unlike the other view models, a crop click pushes nothing new; it pops the
                // current screen.
                WelreZoViewModel::class.java -> {
                    WelreZoViewModel(
                        application = application,
                        userRepository = userRepository,
                        appRepository = appRepository,
                        userFileRepository = userFileRepository,
                        onLogout = {
                            coordinator.resetFeature()
                        },
                        onCropClicked = { isLoggedIn ->
                            coordinator.pop(
                                animate = isLoggedIn
                            )
                        }
                    )
                }

                DocumentCountryViewModel::class.java -> {
                    DocumentCountryViewModel(
                        application = application,
                        userRepository = userRepository,
                        appRepository = appRepository,
                        userFileRepository = userFileRepository,
                        countriesRepository = countriesRepository,
                        onLogout = {
                            coordinator.resetFeature()
                        },
                        onUploadDocuments = { isLoggedIn, country, uploadType ->
                            coordinator.pushScreen(
                                animate = isLoggedIn,
                                screen = UploadScreen.CountryScreen(
                                    uploadType = uploadType,
                                    country = country
                                )
                            )
                        }
                    )
                }

                else -> {
                    // Any class not listed above yields null, and cast() is applied to that null
                    // as to any other result.
                    null
                }
            }.cast()
        }
    }
}
