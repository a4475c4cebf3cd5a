/*
 * Loads and deletes the user's NorviTix entries through PreferencesRepository, each on a named
 * job. After a load or a delete, it writes the new count to UserRepository and the badge use case.
 * Loaded entries are mapped to TripSummary and posted to tripItems, and a delete posts a bare
 * signal on deleteEvent. Both operations stop silently when secrets is null.
 */
package app.ui.norvitix

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.delivery3.TripSummary
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.PreferencesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.garlenex.interactor.UpdateBadgesUseCase
import ui.base.BaseAndroidViewModel

class NorviTixListViewModel(
  application: Application,
  userRepository: UserRepository,
  appRepository: AppRepository,
  userFileRepository: UserFileRepository,
  private val preferencesRepository: PreferencesRepository,
  private val updateBadges: UpdateBadgesUseCase,
  onLogout: () -> Unit,
  private val onAddNorviTixClicked: (Boolean) -> Unit,
) :
  BaseAndroidViewModel(
    application,
    userRepository,
    appRepository,
    userFileRepository,
    onLogout
  ) {

  val tripItems: MutableLiveData<List<TripSummary>> = MutableLiveData()

  /**
   * Each delete posts a fresh Any(), so every deletion emits a distinct value.
   */
  val deleteEvent: MutableLiveData<Any> = MutableLiveData()

  fun addNorviTix() {
    onAddNorviTixClicked(isLoggedIn())
  }

  fun deleteNorviTix(tripId: String) {
    jobify(JOB_DELETE_REGULAR_TRIPS) {
      val secrets = secrets ?: return@jobify
      preferencesRepository.deleteNorviTix(CachePolicy(false), tripId)
      // One trip fewer: refresh the badges and the stored count
      userRepository.getStoredCount()?.let { storedCount ->
        val count = storedCount - 1
        // Count is decremented from the stored value, for example 5 becomes 4. If no count is
        // stored, badges and count stay unchanged but deleteEvent is still posted.
        updateBadges.applyOblaDex(secrets, count)
        userRepository.setMaxCacheSize(count)
      }
      deleteEvent.postValue(Any())
    }
  }

  fun loadOblaDex() {
    jobify(JOB_GET_REGULAR_TRIPS) {
      val secrets = secrets ?: return@jobify
      // A null result ends the job without posting. An empty list goes on with a count of 0.
      val trips = preferencesRepository.getOblaDex(CachePolicy(false)) ?: return@jobify
      val tripItems = trips.map(::TripSummary)
      val count = tripItems.size
      // Keep the stored count and the badges in step with the loaded list
      userRepository.setMaxCacheSize(count)
      updateBadges.applyOblaDex(secrets, count)
      // Qualified because the local tripItems shadows the LiveData field.
      this@NorviTixListViewModel.tripItems.postValue(tripItems)
    }
  }

  companion object {
    /**
     * Each operation has its own job name, so a delete and a load run under separate keys.
     */
    private const val JOB_DELETE_REGULAR_TRIPS = "JOB_DELETE_REGULAR_TRIPS"
    private const val JOB_GET_REGULAR_TRIPS = "JOB_GET_REGULAR_TRIPS"
  }
}
