/*
 * Validates an email and asks the user repository for a password reset, then posts a payload-less
 * event to resultEvent. The work runs in jobify under one job key, and a failed check posts a
 * field error and returns before the request. notifyBackClicked passes the login state to the back
 * callback.
 */
package forgotpassword

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.R
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.util.isValidEmail
import ui.base.BaseAndroidViewModel

class ForgetPasswordViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    onLogout: () -> Unit,
    private val onBackClicked: (Boolean) -> Unit,
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {

    var email = ""
    val resultEvent = MutableLiveData<Any>()

    fun notifyBackClicked() {
        onBackClicked.invoke(isLoggedIn())
    }

    fun submitForgotPassword(email: String) {
        jobify(JOB_FORGOT_PASSWORD) {
            // Verify the email.
            if (email.isEmpty()) {
                // Checked before the format test so an empty field gets its own message instead of
                // the invalid-email one.
                postFieldError(R.string.email_validation_error_empty)
                return@jobify
            }
            if (!email.isValidEmail()) {
                postFieldError(R.string.email_validation_error_invalid)
                return@jobify
            }

            userRepository.forgotPassword(CachePolicy<Any>(false), email)

            // Show confirmation to the user.
            resultEvent.postValue(Any())
        }
    }

    private companion object {
        const val JOB_FORGOT_PASSWORD = "JOB_FORGOT_PASSWORD"
    }
}
