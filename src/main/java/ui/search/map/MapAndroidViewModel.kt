/*
 * Backs the delivery map screen. It holds LiveData and a StateFlow that the screen observes, and
 * passes clicks to navigation callbacks together with the current login state. At construction it
 * derives permissionState either from the system notification setting or by following
 * permissionStatusFlow. searchDeliveries is the main path: it reads a location, requires a user
 * with a delivery country, reverse geocodes the location, and loads deliveries and document
 * statuses into deliveriesState only when the geocoded country matches the delivery country.
 * loadOblaDexCount and checkUserRequiredInformations each fetch the user in their own job and post
 * one result.
 */
package ui.search.map

import android.app.Application
import android.location.Location
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.delivery3.DeliveriesState
import app.delivery3.DeliveryData
import app.delivery3.DocumentsUiState
import app.delivery3.UserHeader
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.DeliveriesRepository
import app.repository.GoogleMapRepository
import app.repository.PreferencesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.google.android.gms.location.LocationRequest
import com.garlenex.MainApplication
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import l4.LocationProvider
import ui.base.BaseLocationAndroidViewModel
import ui.base.MenuRoute
import ui.base.MenuState

/**
 * The public callbacks can be invoked directly. The private ones are reached only through the
 * matching on...Click or on...AccountStatus methods, which add isLoggedIn().
 */
class MapAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    private val preferencesRepository: PreferencesRepository,
    userFileRepository: UserFileRepository,
    locationProviderClient: LocationProvider,
    locationRequest: LocationRequest,
    location: Location?,
    private val deliveriesRepository: DeliveriesRepository,
    private val googleMapRepository: GoogleMapRepository,
    onLogout: () -> Unit,
    val onAccountClicked: (userLoggedIn: Boolean) -> Unit,
    private val onPreferencesClicked: (userLoggedIn: Boolean) -> Unit,
    val onShareClicked: (userLoggedIn: Boolean) -> Unit,
    private val onIbanClicked: (userLoggedIn: Boolean,
                                accountStatus: DocumentsUiState) -> Unit,
    private val onNationalIdClicked: (userLoggedIn: Boolean,
                                      accountStatus: DocumentsUiState) -> Unit,
    private val onPhoneClicked: (userLoggedIn: Boolean) -> Unit,
    private val onIdentityClicked: (userLoggedIn: Boolean) -> Unit,
    private val onGalneRexClicked: (userLoggedIn: Boolean) -> Unit,
    private val onBannerClicked: (userLoggedIn: Boolean) -> Unit,
) : BaseLocationAndroidViewModel(application,
    userRepository,
    appRepository,
    userFileRepository,
    locationProviderClient,
    locationRequest,
    location,
    onLogout
) {

    companion object

    var searchText = ""
    var selectedQuery: String? = null
    var selectedLabel: String? = null
    var filterActive = false
    /**
     * Set to true at the start of each searchDeliveries job and back to false in its finally
     * block, including after every early return.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Receives Empty when the geocoded country differs from the delivery country, and Success
     * otherwise; the other early exits in searchDeliveries post nothing, so the previous state
     * stays.
     */
    val deliveriesState = MutableLiveData<MapState>()
    val deliveryData = MutableLiveData<DeliveryData>()
    val userInfoComplete = MutableLiveData<Boolean>()
    val oblaDexCount = MutableLiveData<RankedUser>()
    /**
     * Holds Profile until the init block or onNotificationPermissionGranted replaces it.
     */
    val permissionState = MutableStateFlow<MenuRoute>(MenuRoute.Profile)
    init {
        viewModelScope.launch {
             // With notifications already enabled, the permission counts as granted, so the
             // preference is written and the state moves to Settings2 without waiting on
             // permissionStatusFlow.
             if (NotificationManagerCompat.from(application).areNotificationsEnabled()) {
                 onNotificationPermissionGranted(true)
                 permissionState.value = MenuRoute.Settings2
             } else {
                 // collect suspends for as long as the flow keeps emitting, mapping each status:
                 // Settings2 or Home becomes Help, and any other status becomes Home.
                 permissionStatusFlow.collect { permissionStatus ->
                     permissionState.value = when (permissionStatus) {
                         is MenuRoute.Settings2,
                         is MenuRoute.Home -> {
                             MenuRoute.Help
                         }
                         else -> {
                             MenuRoute.Home
                         }
                     }

                 }
            }
        }
    }

    /**
     * Reports only whether the banner flag was set, which onBannerClick or a positive stored count
     * in loadOblaDexCount does.
     */
    fun isProfileComplete(): Boolean {
        return appRepository.isBannerShown()
    }

    fun onIbanAccountStatus(accountStatus: DocumentsUiState) {
        onIbanClicked(isLoggedIn(), accountStatus)
    }

    fun onIdentityClick() {
        onIdentityClicked(isLoggedIn())
    }

    fun onNationalIdAccountStatus(accountStatus: DocumentsUiState) {
        onNationalIdClicked(isLoggedIn(), accountStatus)
    }

    fun onNotificationPermissionGranted(granted: Boolean) {
        jobify("JOB_SET_RECEIVE_NOTIFS") {
            // The state follows the granted argument, but the value saved below is the system's
            // current notification setting, so the two can differ.
            permissionState.value = if (granted) {
                MenuRoute.Settings2
            } else {
                MenuRoute.Home
            }
            // Without secrets the state is still updated, but no preference is saved.
            val secrets = secrets ?: return@jobify
            preferencesRepository.setReceiveNotifs(
                CachePolicy(false),
                secrets,
                NotificationManagerCompat.from(getApplication()).areNotificationsEnabled()
            )
        }
    }

    fun onPhoneClick() {
        onPhoneClicked(isLoggedIn())
    }

    fun onPreferencesClick() {
        onPreferencesClicked(isLoggedIn())
    }

    fun searchDeliveries(forceRefresh: Boolean) {
        jobify(
            "JOB_GET_DELIVERIES",
        ) runJob@{
            loading.postValue(true)
            try {
                // Each guard below exits without touching deliveriesState, while the finally block
                // still clears loading.
                val secrets = secrets ?: return@runJob

                // Waits for the first emitted location; the same coordinates feed both the geocode
                // and the search.
                val location = locationFlow.first()

                // This profile drives the delivery-country check, while getMe below supplies the
                // user for the documents state.
                val currentUser = fetchUser(true)
                    ?: return@runJob

                val userProfileState = UserHeader(
                    getApplication(),
                    currentUser
                )

                if (!userProfileState.hasDeliveryCountry) {
                    // No country set, cannot search deliveries
                    return@runJob
                }
                // Check deliveries country
                val geocode = googleMapRepository.reverseGeocode(
                    CachePolicy(false),
                    getApplication<MainApplication>().getString(2131952266),
                    location.latitude,
                    location.longitude
                ) ?: return@runJob


                val countryCode = geocode.countryCode
                    ?: return@runJob

                // Example: a deliveryCountry of "FR" with a location geocoding to "BE" posts Empty
                // instead of searching.
                if (countryCode != userProfileState.deliveryCountry) {
                    deliveriesState.postValue(MapState.Empty)
                    return@runJob
                }

                val user = userRepository.getMe(
                    CachePolicy(true),
                    secrets
                )

                if (user == null) {
                    return@runJob
                }


                // Make sure we get an answer
                val userDocumentsState = userFileRepository.getDocumentStatusesFlow().first {
                    it != null
                }

                userDocumentsState ?: run {
                    return@runJob
                }


                // forceRefresh is inverted into the CachePolicy flag, so a refresh from
                // loadDeliveries passes CachePolicy(false) and a normal search passes
                // CachePolicy(true).
                val deliveries = deliveriesRepository.searchDeliveries(
                    cachePolicy = CachePolicy(!forceRefresh),
                    secrets = secrets,
                    latitude = location.latitude,
                    longitude = location.longitude
                )

                deliveries ?: run {
                    return@runJob
                }

                // Deliveries and documents state travel in one Success, so the screen receives
                // them together.
                deliveriesState.postValue(
                    MapState.Success(
                    data = DeliveriesState(
                        application = getApplication(),
                        availableDeliveries = deliveries,
                        accountStatusData = DocumentsUiState(
                            getApplication(),
                            user,
                            userDocumentsState
                        )
                ))
                )
            } finally {
                // Runs on every exit, early returns included, so loading is not left at true after
                // the job ends.
                loading.postValue(false)
            }

        }
    }

    /**
     * Asked by the map with its current location: a refresh searches again past the cache (the
     * search reads the location itself); otherwise the deliveries on screen stay as they are.
     */
    fun loadDeliveries(location: Location, refreshMap: Boolean, showLoading: Boolean, animateCamera: Boolean) {
        if (refreshMap) searchDeliveries(forceRefresh = true)
    }

    fun publishDeliveryData(deliveryData: DeliveryData) {
        this.deliveryData.postValue(deliveryData)
    }

    fun onShareClick() {

        onShareClicked(isLoggedIn())
    }

    fun onGalneRexClick() {
        onGalneRexClicked(isLoggedIn())
    }

    fun onBannerClick(positiveResponse : Boolean) {
        // The banner flag is set on either answer, so isProfileComplete returns true afterwards;
        // only a positive answer navigates.
        if (positiveResponse) onBannerClicked(isLoggedIn())
        appRepository.setBannerShown(true)
    }

    fun onAccountClick() {
        onAccountClicked(isLoggedIn())
    }

    fun checkUserRequiredInformations() {
        jobify(
            "JOB_CHECK_USER_COUNTRY"
        ) runJob@{
            // Without a user the job ends and userInfoComplete is not posted.
            val currentUser = fetchUser(true) ?: return@runJob
            val userProfileState = UserHeader(getApplication(), currentUser)
            if(!userProfileState.hasDeliveryCountry) {
                // With no delivery country, suspends until an emitted gps and permission pair
                // contains Closed, Home or Settings, the settled statuses the sheet is opened with.
                combine(gpsStatusFlow, permissionStatusFlow) {
                        gpsStatus,
                        permissionStatus-> listOf(gpsStatus, permissionStatus)
                } .first {
                        it.any { state -> state in listOf(
                            MenuState.Closed,
                            MenuRoute.Home,
                            MenuRoute.Settings2)
                        } }
            }
            // Uses the profile read at the start of the job, before any wait above, and is not
            // refetched afterwards.
            userInfoComplete.postValue(userProfileState.noDeliveryCountry)
        }
    }

    fun loadOblaDexCount() {

        jobify(
            "JOB_GET_REGULAR_TRIPS"
        ) {
            // Once the banner flag is set, no count is loaded or posted.
            if(isProfileComplete()) return@jobify
            fetchUser(true)?.let {

                val state =  UserHeader(getApplication(), it)
                val count = userRepository.getStoredCount() ?: return@jobify
                // A positive count sets the banner flag, so later calls stop at the check above.
                // Example: a count of 3 posts RankedUser(3, state) and later calls skip, while a
                // count of 0 is posted but leaves the flag unset.
                if(count > 0) appRepository.setBannerShown(true)
                oblaDexCount.postValue(RankedUser(
                    count,
                    state
                ))
            }
        }

    }

}
