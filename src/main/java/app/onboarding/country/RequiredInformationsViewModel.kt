/*
 * Holds the delivery choices entered on the required-information screen and, once a delivery
 * country is stored, passes them all in one call to the onNext callback given at construction.
 * Until a country is stored, it posts a field error through the base view model and does not move
 * on.
 */
package app.onboarding.country

import android.app.Application
import android.location.Location
import l4.LocationProvider
import com.garlenex.R
import app.repository.AppRepository
import app.repository.CountriesRepository
import app.repository.GoogleMapRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.google.android.gms.location.LocationRequest
import ui.base.BaseCountryAndroidViewModel

class RequiredInformationsViewModel(
  application: Application,
  userRepository: UserRepository,
  appRepository: AppRepository,
  userFileRepository: UserFileRepository,
  countriesRepository: CountriesRepository,
  googleMapRepository: GoogleMapRepository,
  locationProviderClient: LocationProvider,
  locationRequest: LocationRequest,
  location: Location?,
  onLogout: () -> Unit,
  private val onNext: (
    isLoggedIn: Boolean,
    firstName: String,
    lastName: String,
    isDeliveryEnabled: Boolean,
    deliveryAddress: String?,
    deliveryDetail3: String,
    deliveryDetail4: String,
    deliveryDetail5: String,
    deliveryDetail6: String
  ) -> Unit
) :
  BaseCountryAndroidViewModel(
    application,
    userRepository,
    appRepository,
    userFileRepository,
    countriesRepository,
    googleMapRepository,
    locationProviderClient,
    locationRequest,
    location,
    onLogout
  ) {
  /**
   * Public and set by callers; confirmDeliveryCountry reads them when it runs and checks none of
   * them except the country.
   */
  var isDeliveryEnabled: Boolean = false
  var deliveryAddress: String? = null
  var deliveryCountry: String? = null
  var deliveryDetail1: String = ""
  var deliveryDetail2: String = ""
  var deliveryDetail3: String = ""
  var deliveryDetail4: String = ""
  var deliveryDetail5: String = ""

  fun confirmDeliveryCountry(deliveryCountry: String) {
    // The check reads the stored property, not the parameter of the same name, so deliveryCountry
    // must be set before calling even though the argument is what reaches onNext.
    if (this.deliveryCountry == null) {
      postFieldError(R.string.required_informations_country_required)
      return
    }
    // Arguments are positional: deliveryDetail1 and deliveryDetail2 fill the firstName and
    // lastName slots, and the parameter deliveryCountry fills deliveryDetail6.
    onNext(
      isLoggedIn(),
      deliveryDetail1,
      deliveryDetail2,
      isDeliveryEnabled,
      deliveryAddress,
      deliveryDetail3,
      deliveryDetail4,
      deliveryDetail5,
      deliveryCountry,
    )
  }

}
