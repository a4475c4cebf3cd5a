/*
 * Checks a password-change form and sends the change through the user repository, posting a fresh
 * value to userLiveData2 on success. The checks run in order inside a job named "JOB_UPDATE_USER",
 * and only the first failure is reported as a field error. notifyUserUpdated passes the current
 * login state to the constructor callback.
 */
package app.profile.password

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.garlenex.R
import ui.base.BaseAndroidViewModel

class PasswordFormAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    onLogout: () -> Unit,
    private val onUserUpdated: (registered: Boolean) -> Unit,
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {
    companion object

    val userLiveData2: MutableLiveData<Any> = MutableLiveData()

    fun updateUser(oldPassword: String, newPassword: String, confirmPassword: String) {
        jobify("JOB_UPDATE_USER") {
            if (oldPassword.isEmpty()) {
                return@jobify postFieldError(R.string.mandatory_field, "old_password")
            }
            if (newPassword.isEmpty()) {
                return@jobify postFieldError(R.string.mandatory_field, "new_password")
            }
            // This runs only after both fields are non-empty, so an empty old password is reported
            // ahead of a mismatch.
            if (newPassword != confirmPassword) {
                return@jobify postFieldError(R.string.passwords_do_not_match)
            }
            // With no secrets, the job ends without posting an error or a success value.
            val secrets = secrets ?: return@jobify

            userRepository.updateUser(
                cachePolicy = CachePolicy(false),
                secrets = secrets,
                oldPassword = oldPassword,
                newPassword = newPassword,
            )
            // This line runs only if updateUser returns normally. Each success posts a new Any
            // instance, so every success is a distinct value.
            userLiveData2.postValue(Any())
        }
    }

    fun notifyUserUpdated() {
        // The callback receives isLoggedIn() as it is at call time, not at update time.
        onUserUpdated(isLoggedIn())
    }
}
