/*
 * View model for an about screen. It passes each menu tap to a callback it was given, together
 * with the current login state. It deletes the user account in a background job and reports
 * success through userDeleted, and it logs out through the base class.
 */
package about

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.garlenex.model.models.user.Secrets
import ui.base.BaseAndroidViewModel

class AboutAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    onLogout: () -> Unit,
    private val onCguClicked: (Boolean) -> Unit,
    private val onDataCopyClicked: (Boolean) -> Unit,
    private val onLicencesClicked: (Boolean) -> Unit
) : BaseAndroidViewModel(
    application,
    userRepository,
    appRepository,
    userFileRepository,
    onLogout
) {
    /**
     * Carries no data. Each successful deletion posts a new Any, so observers react to the event
     * itself.
     */
    val userDeleted = MutableLiveData<Any>()

    fun onCguClick() {
        onCguClicked(isLoggedIn())
    }

    fun onDataCopyClick() {
        onDataCopyClicked(isLoggedIn())
    }

    fun deleteUser() {
        // When secrets is null, nothing is deleted and no event is posted.
        jobify("JOB_DELETE_USER") {
            secrets?.let { secrets ->
                userRepository.deleteUser(CachePolicy(false), secrets)
                // This runs only after deleteUser returns, so an exception thrown there leaves the
                // screen without a deletion event.
                userDeleted.postValue(Any())
            }
        }
    }

    fun onLicencesClick() {
        onLicencesClicked(isLoggedIn())
    }

    /**
     * Reloading means logging out.
     */
    fun reload() {
        logout()
    }

    companion object
}
