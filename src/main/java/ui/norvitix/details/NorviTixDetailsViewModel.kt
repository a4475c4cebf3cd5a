/*
 * Holds the regular trip shown by the details sheet. loadNorviTix starts a job named by
 * JOB_GET_REGULAR_TRIP through jobify. The job reads the stored trips from preferencesRepository
 * with caching enabled, wraps each one in TripSummary and posts the first whose id matches to
 * selectedTrip. If the list is null or no id matches, nothing is posted, so observers keep
 * whatever value they had.
 */
package ui.norvitix.details

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.delivery3.TripSummary
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.PreferencesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.garlenex.model.models.oblaDex.NorviTix
import ui.base.BaseAndroidViewModel

class NorviTixDetailsViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val preferencesRepository: PreferencesRepository,
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, {}) {

    // Filled with postValue, which may be called from any thread and delivers the value to
    // observers on the main thread.
    val selectedTrip: MutableLiveData<TripSummary> = MutableLiveData()

    /**
     * Looks up the regular trip with the given id among the stored regular trips
     * and posts it to [selectedTrip] when found.
     */
    fun loadNorviTix(tripId: String) {
        // Every stored trip is wrapped before filtering, so the work grows with the list. With
        // duplicate ids only the first in list order is posted.
        jobify(
            jobName = JOB_GET_REGULAR_TRIP,
            block = {
                preferencesRepository.getOblaDex(CachePolicy(enabled = true))?.let { list: List<NorviTix> ->
                    list.map { TripSummary(it) }
                        .firstOrNull(predicate = { it.id == tripId })
                        ?.let { selectedTrip.postValue(it) }
                }
            },
        )
    }

    companion object {
        private const val JOB_GET_REGULAR_TRIP = "JOB_GET_REGULAR_TRIP"
    }
}
