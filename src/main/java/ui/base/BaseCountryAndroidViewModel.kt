/*
 * Resolves a country code for the UI and publishes it through countryLiveData. A collector started
 * at construction passes each permission status to onPermissionsStatus. That method reverse
 * geocodes the first device location and checks the result against the list that getCountries
 * emits into countriesFlow. When geocoding yields nothing, or a code that is not listed,
 * fallbackLocale tries the device locale instead. Both paths suspend until countriesFlow holds a
 * list, so getCountries has to run before any code can be posted.
 */
package ui.base

import android.app.Application
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.LocationRequest
import com.garlenex.MainApplication
import com.garlenex.R
import app.delivery3.CountryList
import app.repository.CachePolicy
import app.repository.CountriesRepository
import app.repository.GoogleMapRepository
import app.repository.UserRepository
import app.repository.AppRepository
import app.repository.UserFileRepository
import com.garlenex.model.models.oblaDex.GeocodeAddress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Locale
import l4.LocationProvider

abstract class BaseCountryAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val countriesRepository: CountriesRepository,
    val googleMapRepository: GoogleMapRepository,
    locationProviderClient: LocationProvider,
    locationRequest: LocationRequest,
    location: Location?,
    onLogout: (() -> Unit)
) : BaseLocationAndroidViewModel(application, userRepository, appRepository, userFileRepository, locationProviderClient, locationRequest, location, onLogout) {

    /**
     * Stays null until getCountries emits, and the lookups wait for the first non-null value
     * rather than reading the current one.
     */
    val countriesFlow: MutableStateFlow<CountryList?> = MutableStateFlow( null)
    /**
     * Only ever receives codes found in the country list, and postValue lets the background
     * coroutines set it.
     */
    val countryLiveData = MutableLiveData<String>()

    init {
        // Runs for the lifetime of viewModelScope, so every later permission status is handled,
        // not only the first.
        viewModelScope.launch {
            permissionStatusFlow
                .collect { permissionStatus ->
                    onPermissionsStatus(permissionStatus)
                }
        }
    }

    // Uses the device locale's country when it is one of the known countries
    fun fallbackLocale() =
        viewModelScope.launch {
            // The region part of the default locale, such as "DE" for a German-Germany locale,
            // compared unchanged with the list entries.
            val countryCode = Locale.getDefault().country

            val countryList = countriesFlow.first { it != null }?: return@launch
            if(countryList.countries.contains(countryCode)) {
                countryLiveData.postValue(countryCode)
            }
        }

    fun getCountries() {
        jobify("JOB_GET_COUNTRIES") {
            // A null result leaves countriesFlow untouched, so any lookup already waiting on it
            // keeps suspending.
            val list = countriesRepository.getCountries(CachePolicy(false)) ?: return@jobify
            countriesFlow.emit(CountryList(list))
        }
    }

    private fun onPermissionsStatus(permissionStatus: MenuRoute) {
        jobify("JOB_ON_PERMISSION_STATUS",  showLoading = false) {
            // Statuses other than MenuRoute.Settings2 are ignored.
            if (permissionStatus !is MenuRoute.Settings2) return@jobify

            // Takes one location from locationFlow and stops collecting.
            val deviceLocation = locationFlow.first()
            val address: GeocodeAddress = googleMapRepository.reverseGeocode(
                CachePolicy(false),
                (this@BaseCountryAndroidViewModel.getApplication() as MainApplication).getString(R.string.google_maps_key),
                deviceLocation.latitude,
                deviceLocation.longitude
            ) ?: run {
                // fallbackLocale launches its own coroutine, so returning here does not wait for
                // it to finish.
                fallbackLocale()
                return@jobify
            }

            // A geocode result without a country code falls back to the locale.
            val countryIsoCode = address.countryCode ?: run {
                fallbackLocale()
                return@jobify
            }

            val countryList = countriesFlow.first { it != null }?: return@jobify
            // For example, if geocoding gives "FR" and "FR" is in the list, "FR" is posted;
            // otherwise the locale country is tried.
            if (countryList.countries.contains(countryIsoCode)) {
                countryLiveData.postValue(countryIsoCode)
            } else {
                // Reached when the geocoded country is not in the list.
                fallbackLocale()
            }
        }
    }

    companion object
}
