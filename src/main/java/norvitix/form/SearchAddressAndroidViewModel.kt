/*
 * ViewModel for an address search screen. placeAutocomplete asks the map repository for
 * predictions matching a query and country and publishes at most eight of them. onItemClicked
 * fetches the picked place's details, reports whether the geocoded address is complete, and stores
 * complete ones on the user repository. Both calls run through jobify under their own job name,
 * and only autocomplete passes the handler that posts to errors.
 */
package norvitix.form

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.delivery3.GeocodedAddress
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.GoogleMapRepository
import app.repository.RemoteSearchConfig
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.garlenex.MainApplication
import com.garlenex.R
import com.garlenex.model.models.googleMaps.Prediction
import com.garlenex.model.models.oblaDex.GeocodeAddress
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ui.base.BaseAndroidViewModel

class SearchAddressAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val googleMapRepository: GoogleMapRepository,
    private val firebaseRepository: RemoteSearchConfig
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, {}) {

    private val exceptionHandler = ViewModelExceptionHandler(this)

    val predictions = MutableLiveData<List<Prediction>>()

    val errors = MutableLiveData<Any>()

    init {
        // Runs once per ViewModel instance, before any autocomplete or details request can start.
        googleMapRepository.regenerateSessionToken()
    }

    val addressValid = MutableLiveData<Boolean>()

    // Reads the remote search config flag on every access rather than caching it.
    val isFirebaseEnabled: Boolean
        get() = firebaseRepository.isSearchAddressLimited

    fun onItemClicked(item: Prediction, tag: String) {
        jobify(JOB_GEOCODE) {
            val geocodeAddress = googleMapRepository.getPlaceDetails(
                CachePolicy<GeocodeAddress>(true),
                item.placeId,
                getApplication<MainApplication>().getString(R.string.google_map_api_key)
            )
            if (geocodeAddress != null) {
                val isComplete = GeocodedAddress(geocodeAddress).complete
                // False is posted too, so observers hear about an incomplete pick even though
                // nothing is stored for it.
                addressValid.postValue(isComplete)
                if (isComplete) {
                    // Only the exact string "DEPARTURE" selects departure. Any other tag,
                    // including "departure", overwrites the arrival address.
                    if (tag == "DEPARTURE") {
                        userRepository.departureAddress = geocodeAddress
                    } else {
                        userRepository.arrivalAddress = geocodeAddress
                    }
                }
            }
        }
    }

    fun placeAutocomplete(query: String, countryCode: String) {
        jobify(JOB_PLACE_AUTOCOMPLETE, exceptionHandler) {
            val predictionList = googleMapRepository.placeAutocomplete(
                CachePolicy<List<Prediction>>(false),
                query,
                getApplication<MainApplication>().getString(R.string.google_map_api_key),
                countryCode
            )

            // A null result posts nothing, so observers keep the previous predictions.
            if (predictionList != null) {
                // Twelve predictions publish the first eight, and three publish all three.
                predictionList.take(8).let { predictions.postValue(it) }
            }
        }
    }

    // Reports a failed autocomplete request to observers of errors
    private class ViewModelExceptionHandler(private val viewModel: SearchAddressAndroidViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
           // A new Any is posted on each failure, so every failure is a distinct value, and the
           // exception is not forwarded.
           viewModel.errors.postValue(Any())
        }
    }

    companion object {
        private const val JOB_PLACE_AUTOCOMPLETE = "JOB_PLACE_AUTOCOMPLETE"
        private const val JOB_GEOCODE = "JOB_GEOCODE"
    }
}
