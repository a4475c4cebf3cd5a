/*
 * Checks an entered national ID against rules carried by the account status, saves it through the
 * user file repository, and then signals the fragment. The fragment reacts to nationalIdResult by
 * calling nationalIdModified, which shows loading for one second and then passes the login state
 * and status to onNationalIdModified. These calls have to happen in that order: the save, then the
 * result signal, then the callback.
 */
package app.documents.nationalid

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.util.decrementValue
import app.util.incrementValue
import app.delivery3.DocumentsUiState as AccountStatusData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.base.BaseAndroidViewModel

/**
 * Documents - National ID - Form
 *
 * ViewModel for a form to a national id
 *
 * @param onNationalIdModified Callback on national id success
 */
class NationalIdFormViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    val onNationalIdModified: (isLogged: Boolean, accountStatus: AccountStatusData) -> Unit,
    onLogout: () -> Unit
) : BaseAndroidViewModel(
    application,
    userRepository,
    appRepository,
    userFileRepository,
    onLogout
) {

    /**
     * Used only as a signal; the posted value carries no content.
     */
    val nationalIdResult = MutableLiveData<Any>()

    /**
     * Checks run in order, empty input first and minimum length second. For example, if spacingRes
     * is 9, a 7-character raw string posts the styleRes error and returns false, while 9
     * characters pass.
     */
    fun validateNationalId(accountStatus: AccountStatusData, nationalId: String?): Boolean =
        when {
            nationalId.isNullOrEmpty() -> {
                postFieldError(accountStatus.tutorial.colorRes)
                false
            }
            nationalId.length < accountStatus.tutorial.spacingRes -> {
                postFieldError(accountStatus.tutorial.styleRes)
                false
            }
            else -> true
        }

    /**
     * @param accountStatus Account's status
     * @return Job
     */
    fun nationalIdModified(accountStatus: AccountStatusData) = viewModelScope.launch {
        // The loading counter goes up and comes back down on the main thread around a fixed
        // one-second pause before the callback runs.
        withContext(Dispatchers.Main) {
            loadingCount.incrementValue()
            delay(1_000)
            loadingCount.decrementValue()
        }

        // Runs only after withContext returns, so it comes after the pause.
        onNationalIdModified.invoke(isLoggedIn(), accountStatus)
    }

    fun setNationalId(nationalId: String) {
        jobify("JOB_SET_NATIONAL_ID") {
            // Without secrets the block stops early, so nothing is saved, nationalIdResult is
            // never posted, and the form stays open.
            val secrets = secrets ?: return@jobify

            userFileRepository.setNationalId(
                cachePolicy = CachePolicy(enabled = false),
                userSecrets = secrets,
                nationalId = nationalId
            )

            // The same raw ID is also stored as the JSON payload, after the remote set call
            // returns.
            userFileRepository.updateJsonPayload(jsonPayload = nationalId)

            // postValue lets the signal be set from whatever thread the jobify block runs on.
            nationalIdResult.postValue(Any())
        }
    }
}
