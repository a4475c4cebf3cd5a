/*
 * Backs the charter signing screen. setGalneRex runs in jobify under JOB_SET_SHOPPER_POLICY: it
 * updates the user with galneRex set, marks the back document VALIDATED, then posts to
 * modifiedLiveData. The fragment observes that post and later calls notifyPolicyModified, which
 * passes the login state and the account status to the callback given at construction.
 */
package app.galnerex

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.garlenex.model.models.userFile.DocumentStatus
import app.delivery3.DocumentsUiState as AccountStatusData
import ui.base.BaseAndroidViewModel

class GalneRexAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    onLogout: () -> Unit,
    private val onGalneRexModified: (Boolean, AccountStatusData) -> Unit,
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {
    val modifiedLiveData = MutableLiveData<Any>()

    fun setGalneRex() = jobify(JOB_SET_SHOPPER_POLICY) {
        // Without secrets the job returns early, so nothing is updated and nothing is posted.
        val secrets = secrets ?: return@jobify
        userRepository.updateUser(CachePolicy(false), secrets, galneRex = true)
        userFileRepository.updateBackStatus(DocumentStatus.VALIDATED)
        // The posted value carries no data; observers react only to its arrival, and it comes
        // after both repository updates.
        modifiedLiveData.postValue(Any())
    }

    /**
     * Login state is read when this is called, not when signing happened.
     */
    fun notifyPolicyModified(accountStatus: AccountStatusData) =
        onGalneRexModified.invoke(isLoggedIn(), accountStatus)

    companion object {
        private const val JOB_SET_SHOPPER_POLICY = "JOB_SET_SHOPPER_POLICY"
    }
}
