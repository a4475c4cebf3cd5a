/*
 * Country view model for the required-information screen, with no logout action, so the base gets
 * a callback that does nothing. It passes GPS and permission states to the base and calls
 * fallbackLocale when GPS is Closed or the permission route is Home. It also updates the user's
 * delivery country through userRepository and then publishes the refreshed user on
 * countryLiveData2.
 */
package app.ui.country

import android.app.Application
import android.location.Location
import androidx.lifecycle.MutableLiveData
import app.delivery3.UserHeader
import l4.LocationProvider
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.CountriesRepository
import app.repository.GoogleMapRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.google.android.gms.location.LocationRequest
import ui.base.BaseCountryAndroidViewModel
import ui.base.MenuRoute
import ui.base.MenuState

private object NoOpCallback : () -> Unit {
  override fun invoke() {
  }
}

class RequiredInformationsAndroidViewModel(
  application: Application,
  userRepository: UserRepository,
  appRepository: AppRepository,
  userFileRepository: UserFileRepository,
  countriesRepository: CountriesRepository,
  googleMapRepository: GoogleMapRepository,
  locationProviderClient: LocationProvider,
  locationRequest: LocationRequest,
  location: Location?
) : BaseCountryAndroidViewModel(
  application,
  userRepository,
  appRepository,
  userFileRepository,
  countriesRepository,
  googleMapRepository,
  locationProviderClient,
  locationRequest,
  location,
  NoOpCallback
) {
  var updating : Boolean = false
  val countryLiveData2: MutableLiveData<CountryUpdatedData> =
    MutableLiveData()

  fun onLocationStatusChanged(gpsStatus: MenuState, permissionStatus: MenuRoute) {
    emitGpsStatus(gpsStatus)
    emitPermissionStatus(permissionStatus)
    // Both states are emitted first, and either condition alone is enough to call fallbackLocale.
    if (gpsStatus is MenuState.Closed || permissionStatus is MenuRoute.Home) {
      fallbackLocale()
    }
  }

  fun updateCountry(deliveryCountry: String) {
    // The work runs under the JOB_UPDATE_COUNTRY key, and return@launchJob ends only this block,
    // not updateCountry.
    jobify(JOB_UPDATE_COUNTRY) launchJob@{
      // Nothing is updated without secrets
      val secrets = secrets ?: return@launchJob
      // CachePolicy(false) is passed for the update, and fetchUser(true) then reloads the user, so
      // the posted header is built from data fetched after the update.
      userRepository.updateUser(
        CachePolicy(false),
        secrets = secrets,
        deliveryCountry = deliveryCountry
      )
      // If fetchUser yields null, nothing is posted and observers keep the last value.
      fetchUser(true)?.let {
        countryLiveData2.postValue(CountryUpdatedData(
          user = UserHeader(getApplication<Application>(), it),
          secrets = secrets
        ))
      }
    }
  }

  companion object {
    private const val JOB_UPDATE_COUNTRY = "JOB_UPDATE_COUNTRY"
  }
}
