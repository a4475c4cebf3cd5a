/*
 * Drives navigation for the search feature. dispatchScreen routes the SearchScreen values pushed
 * through the ScreenCoordinator base, and onScreenShown turns each screen into a SearchNavigator
 * call on the host fragment or a ScreenState sent to featureNavigator. SearchResults is the only
 * screen that reaches the map fragment; every other screen leads to another feature's screen, a
 * dialog, a share sheet or a back press. The nested factory builds the map and
 * required-information view models from the coordinator's own dependencies. It wires the map view
 * model's click callbacks back to pushScreen, so user actions re-enter this routing.
 */
package search

import android.app.Application
import android.location.Location
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import accountui.AccountScreenState
import app.coordinator.FeatureNavigator
import app.coordinator.ScreenCoordinator
import app.repository.AppRepository
import app.repository.CountriesRepository
import app.repository.DeliveriesRepository
import app.repository.GoogleMapRepository
import app.repository.PreferencesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.ui.country.RequiredInformationsAndroidViewModel
import app.util.cast
import app.util.peekOrNull
import com.google.android.gms.location.LocationRequest
import com.garlenex.R
import com.garlenex.model.models.userFile.DocumentStatus
import com.garlenex.ui.ScreenState
import l4.LocationProvider
import ui.search.map.MapAndroidViewModel

/**
 * Apart from searchNavigator, the repositories and location inputs are held only so
 * viewModelFactory can hand them on; nothing else here uses them directly.
 */
class SearchCoordinator(val application: Application,
                        private val searchNavigator: SearchNavigator,
                        private val userRepository: UserRepository,
                        private val appRepository: AppRepository,
                        private val preferencesRepository: PreferencesRepository,
                        private val userFileRepository: UserFileRepository,
                        private val locationProvider: LocationProvider,
                        private val locationRequest: LocationRequest,
                        private val location: Location?,
                        private val countriesRepository: CountriesRepository,
                        private val locationProviderClient: LocationProvider,
                        private val deliveriesRepository: DeliveriesRepository,
                        private val googleMapRepository: GoogleMapRepository,
                        searchHostFragment: SearchHost,
                        featureNavigator: FeatureNavigator<ScreenState<*>>) :
    ScreenCoordinator<SearchScreen>(searchHostFragment, featureNavigator) {

    /**
     * Default start screen: a SearchResults with no delivery ids, reload and popBack both false,
     * and backStack true, unlike the SearchResults values built by showStartScreen and
     * showSearchScreen, which set backStack false.
     */
    private val initialScreen = SearchScreen.SearchResults(backStack = true)

    private val enabled = true

    /**
     * enabled is a constant true, so this always reports a change.
     */
    override fun hasScreenChanged(): Boolean = enabled

    override val defaultScreen: SearchScreen.SearchResults get() = initialScreen

    /**
     * A getter, not a stored value: every read builds a fresh factory around this coordinator and
     * the same dependency instances.
     */
    override val viewModelFactory: SearchCoordinatorFactory get() = SearchCoordinatorFactory(
            this,
            application,
            userRepository,
            appRepository,
            preferencesRepository,
            userFileRepository,
            locationProvider,
            locationRequest,
            location,
            countriesRepository,
            locationProviderClient,
            deliveriesRepository,
            googleMapRepository
        )

    /**
     * Menu actions are honoured only while the top of the back stack is a SearchResults. An empty
     * stack, any other top screen, or a menu id that handleMenuItem does not know all yield false.
     */
    override fun handleAction(animate: Boolean, @IdRes itemId: Int): Boolean = backStack.peekOrNull<SearchScreen>()
        ?.let {
            (it as? SearchScreen.SearchResults)?.run {
                handleMenuItem(animate, itemId)
            }
        } ?: false

    fun popToStart() {
        searchNavigator.popStartFragment()
    }

    fun showStartScreen(animate: Boolean) {
        pushScreen(animate,
            SearchScreen.SearchResults(reload = false, popBack = true, backStack = false)
        )
    }

    fun showSearchScreen(animate: Boolean) {
        pushScreen(animate,
            SearchScreen.SearchResults(reload = true, popBack = false, backStack = false)
        )
    }

    fun handleMenuItem(animate: Boolean, @IdRes itemId: Int): Boolean {
        return when (itemId) {
            // Reset is expressed as the Back screen, which dispatchScreen turns into popToStart: a
            // back press followed by a map refresh if the map is still visible.
            R.id.searchReset -> {
                pushScreen(animate, SearchScreen.Back)
                true
            }
            else             -> false
        }
    }

    /**
     * SearchResults is not shown as given but replaced by a fresh SearchResults with reload false
     * and popBack true. Back pops to the start fragment, and every other screen falls through to
     * the navigator's back-press handling.
     */
    override fun dispatchScreen(animate: Boolean, screen: SearchScreen) {
        when (screen) {
            is SearchScreen.SearchResults -> showStartScreen(animate)
            is SearchScreen.Back          -> popToStart()
            else                      -> searchNavigator.handleBackPress()
        }
    }

    /**
     * Each of the twelve SearchScreen subtypes has a branch. SearchResults passes its reload,
     * popBack and delivery ids to showStartFragment, and Share opens the share chooser. All others
     * navigate to another feature's ScreenState: Back and Filters both lead to
     * ConfirmationScreenState(false), and the dialog screens each pick an AccountScreenState
     * dialog, e.g. AccountStatus carries its DocumentsUiState into StatusDialogState.
     */
    override fun onScreenShown(screen: SearchScreen) {
        when (screen) {
            is SearchScreen.SearchResults -> searchNavigator.showStartFragment(
                screen.reload,
                screen.popBack,
                screen.deliveryId,
                screen.deliveryInternalReference)
            is SearchScreen.AccountAddress   -> featureNavigator.navigate(ScreenState.AddressScreenState(true))
            is SearchScreen.Nearby   -> featureNavigator.navigate(ScreenState.CarScreenState(false))
            is SearchScreen.Back      -> featureNavigator.navigate(ScreenState.ConfirmationScreenState(false))
            is SearchScreen.Home     -> featureNavigator.navigate(ScreenState.AccountDialogScreenState(false,
                dialogState = AccountScreenState.DialogState.ConfirmDialogState
            ))
            is SearchScreen.AccountStatus     -> featureNavigator.navigate(ScreenState.AccountDialogScreenState(false,
                dialogState = AccountScreenState.DialogState.StatusDialogState(screen.accountStatus)
            ))
            is SearchScreen.DocumentsPending        -> featureNavigator.navigate(ScreenState.AccountDialogScreenState(false,
                dialogState = AccountScreenState.DialogState.CancelDialogState
            ))
            is SearchScreen.Recent -> featureNavigator.navigate(ScreenState.AccountDialogScreenState(false,
                dialogState = AccountScreenState.DialogState.CloseDialogState
            ))
            is SearchScreen.HomeAccess    -> featureNavigator.navigate(ScreenState.AccountDialogScreenState(false,
                dialogState = AccountScreenState.DialogState.RetryDialogState
            ))
            is SearchScreen.Help    -> featureNavigator.navigate(ScreenState.AccountDialogScreenState(false,
                dialogState = AccountScreenState.DialogState.DismissDialogState
            ))
            is SearchScreen.Share  -> searchNavigator.shareApp()
            is SearchScreen.Filters  -> featureNavigator.navigate(ScreenState.ConfirmationScreenState(false))
        }
    }

    /**
     * Popping a SearchResults is replaced by pushing a SearchResults with reload true and popBack
     * false, which showStartFragment reads as a request to reload a visible map with loading and
     * camera animation. The true result marks the pop as handled; other screens are not
     * intercepted.
     */
    override fun shouldInterceptPop(animate: Boolean, screen: SearchScreen): Boolean {
        return when (screen) {
            is SearchScreen.SearchResults -> {
                showSearchScreen(animate)
                return true
            }
            else          -> false
        }
    }

    /**
     * Builds only the two view models listed in create, injecting the coordinator's dependencies;
     * any other class produces null, which is handed to cast().
     */
    class SearchCoordinatorFactory(private val coordinator: SearchCoordinator,
                                   private val application: Application,
                                   private val userRepository: UserRepository,
                                   private val appRepository: AppRepository,
                                   private val preferencesRepository: PreferencesRepository,
                                   private val userFileRepository: UserFileRepository,
                                   private val locationProvider: LocationProvider,
                                   private val locationRequest: LocationRequest,
                                   private val location: Location?,
                                   private val countriesRepository: CountriesRepository,
                                   private val locationProviderClient: LocationProvider,
                                   private val deliveriesRepository: DeliveriesRepository,
                                   private val googleMapRepository: GoogleMapRepository
                                   ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val androidViewModel = when (modelClass) {
                // The map view model receives navigation as callbacks: onLogout resets the feature
                // and each click pushes one SearchScreen, so the mapping from button to
                // destination lives here and in onScreenShown.
                MapAndroidViewModel::class.java       -> MapAndroidViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    preferencesRepository = preferencesRepository,
                    userFileRepository = userFileRepository,
                    locationProviderClient = locationProvider,
                    locationRequest = locationRequest,
                    location = location,
                    deliveriesRepository = deliveriesRepository,
                    googleMapRepository = googleMapRepository,
                    onLogout = coordinator::resetFeature,
                    onAccountClicked = { animate ->
                        coordinator.pushScreen(animate, SearchScreen.AccountAddress)
                    },
                    onPreferencesClicked = { animate ->
                        coordinator.pushScreen(animate, SearchScreen.Nearby)
                    },
                    onShareClicked = { animate ->
                        coordinator.pushScreen(animate, SearchScreen.Share)
                    },
                    onIbanClicked = { animate, info ->
                        when (info.summary.ibanStatus) {
                            // Only the NOT_SENT and PENDING IBAN statuses navigate, to the confirm
                            // and cancel dialogs via Home and DocumentsPending; any other status
                            // makes the click a no-op.
                            DocumentStatus.NOT_SENT -> coordinator.pushScreen(animate, SearchScreen.Home)
                            DocumentStatus.PENDING -> coordinator.pushScreen(animate, SearchScreen.DocumentsPending)
                            else -> {
                            }
                        }
                    },
                    onNationalIdClicked = { animate, info ->
                        coordinator.pushScreen(animate, SearchScreen.AccountStatus(info))
                    },
                    onPhoneClicked = { animate ->
                        coordinator.pushScreen(animate, SearchScreen.Recent)
                    },
                    onIdentityClicked = { animate ->
                        coordinator.pushScreen(animate, SearchScreen.HomeAccess)
                    },
                    onGalneRexClicked = { animate ->
                        coordinator.pushScreen(animate, SearchScreen.Help)
                    },
                    onBannerClicked = { animate ->
                        coordinator.pushScreen(animate, SearchScreen.Filters)
                    }
                )
                // Unlike the map view model, this one receives countriesRepository and
                // locationProviderClient and no navigation callbacks.
                RequiredInformationsAndroidViewModel::class.java -> RequiredInformationsAndroidViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    countriesRepository = countriesRepository,
                    googleMapRepository = googleMapRepository,
                    locationProviderClient = locationProviderClient,
                    locationRequest = locationRequest,
                    location = location
                )
                else -> null
            }
            return androidViewModel.cast()
        }
    }
}
