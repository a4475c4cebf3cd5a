/*
 * Holds the transport type being edited and saves the sizes picked for it to the user profile in a
 * background job. updateUser posts to updateState once the repository call returns, and the screen
 * reacts by calling confirmUpdate or onContinue. Each of those hands the current login state to a
 * callback supplied at construction.
 */
package alratra

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.checklist.AlraTra
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.garlenex.model.models.user.TransportCapacity
import ui.base.BaseAndroidViewModel

class AlraTraAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    onLogout: () -> Unit,
    private val onContinueClicked: (Boolean) -> Unit,
    private val onUserUpdated: (Boolean) -> Unit
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {

    /**
     * Set by the fragment in onCreate; while it is null, updateUser does nothing.
     */
    var selectedSize: AlraTra? = null
    val updateState = MutableLiveData<Any?>()

    fun onContinue() {
        onContinueClicked(isLoggedIn())
    }

    fun updateUser(transportSizes: List<String>) {
        jobify("JOB_UPDATE_USER") {
            val secrets = secrets ?: return@jobify
            // Missing secrets or no selected type ends the job without posting updateState, so the
            // screen gets no completion signal.
            val selectedSize = selectedSize ?: return@jobify
            userRepository.updateUser(
                cachePolicy = CachePolicy(enabled = true),
                secrets = secrets,
                transportCapacities = listOf(TransportCapacity(selectedSize.key, transportSizes))
            )
            // The posted object carries no data and only signals completion.
            this@AlraTraAndroidViewModel.updateState.postValue(Any())
        }
    }

    fun confirmUpdate() {
        onUserUpdated(isLoggedIn())
    }

    companion object
}
