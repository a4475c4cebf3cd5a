/*
 * Backs a form that stores a trip entry and lists the stored entries. addNorviTix checks its
 * inputs in a fixed order and stops at the first failure. When the checks pass, it builds a
 * NorviTix from the addresses held in userRepository and saves it to preferences, then raises the
 * stored count and badges and posts addedEvent. getOblaDex reads the stored entries back and posts
 * them as TripSummary objects. Each operation runs in jobify under its own job name.
 */
package norvitix.form

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.delivery3.TripSummary
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.PreferencesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.garlenex.interactor.UpdateBadgesUseCase
import com.garlenex.R
import com.garlenex.model.models.oblaDex.NorviTix
import ui.base.BaseAndroidViewModel

class NorviTixFormAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    preferencesRepository: PreferencesRepository,
    updateBadges: UpdateBadgesUseCase,
    onLogout: () -> Unit,
    private val onNorviTixAdded: (Boolean) -> Unit
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {
    companion object {}

    /**
     * Each case matches one check in addNorviTix, and only the first failing check is posted.
     */
    sealed class ValidationError {
        object FirstFieldMissing : ValidationError()
        object SecondFieldMissing : ValidationError()
        object StartAddressMissing : ValidationError()
        object EndAddressMissing : ValidationError()
    }

    val oblaDex = MutableLiveData<List<TripSummary>>()
    val addedEvent = MutableLiveData<Any>()
    val validationErrors = MutableLiveData<ValidationError>()
    private val preferencesRepository = preferencesRepository
    private val updateBadges = updateBadges

    fun addNorviTix(name: String, startAddress: String, endAddress: String, hour1: String?, hour2: String?, roundTrip: Boolean) {
        jobify("JOB_ADD_REGULAR_TRIP") {
            // When secrets is null the call returns at once, with no validation message posted.
            val secrets = secrets ?: return@jobify
            // On a failure both validationErrors and a field error string are posted before
            // returning.
            if (startAddress.isEmpty()) {
                validationErrors.postValue(ValidationError.StartAddressMissing)
                return@jobify postFieldError(R.string.start_address_error)
            }
            if (endAddress.isEmpty()) {
                validationErrors.postValue(ValidationError.EndAddressMissing)
                return@jobify postFieldError(R.string.end_address_error)
            }
            // A null hour passes this check; only an empty string is rejected.
            if (hour1?.isEmpty() == true) {
                validationErrors.postValue(ValidationError.FirstFieldMissing)
                return@jobify postFieldError(R.string.add_regular_trip_error)
            }
            if (hour2?.isEmpty() == true) {
                validationErrors.postValue(ValidationError.SecondFieldMissing)
                return@jobify postFieldError(R.string.add_regular_trip_second_error)
            }
            // The stored addresses come from userRepository; the startAddress and endAddress
            // arguments are only checked for emptiness.
            var departure = userRepository.departureAddress
            var arrival = userRepository.arrivalAddress
            // The trip runs the other way: swap both addresses
            if (roundTrip) {
                departure = userRepository.arrivalAddress
                arrival = userRepository.departureAddress
            }
            val trip = NorviTix("", name, departure, arrival, hour1, hour2)
            preferencesRepository.setNorviTix(CachePolicy(false), trip)
            val count = userRepository.getStoredCount()
            // With no stored count, badges and cache size stay unchanged, but addedEvent is still
            // posted. With a count of 4, for example, 5 goes to both applyOblaDex and
            // setMaxCacheSize.
            if (count != null) {
                val newCount = count.toInt() + 1
                updateBadges.applyOblaDex(secrets, newCount)
                userRepository.setMaxCacheSize(newCount)
            }
            // A fresh Any() makes each post a distinct value.
            addedEvent.postValue(Any())
        }
    }

    fun getOblaDex() {
        jobify("JOB_GET_REGULAR_TRIPS") {
            val trips = preferencesRepository.getOblaDex(CachePolicy(false))
            // When nothing is stored, oblaDex is not posted, so observers keep their previous
            // list.
            if (trips != null) {
                // Pre-sized to the stored entries, with one summary per entry in the same order.
                val summaries = ArrayList<TripSummary>(trips.size)
                for (trip in trips) {
                    summaries.add(TripSummary(trip))
                }
                oblaDex.postValue(summaries)
            }
        }
    }

    fun notifyNorviTixAdded() {
        // Passes the login state as it is when this method is called.
        onNorviTixAdded.invoke(isLoggedIn())
    }
}
