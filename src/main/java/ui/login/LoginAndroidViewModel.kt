/*
 * Checks the login form, runs the repository login and reports the outcome through callbacks and
 * LiveData. login runs inside a job named JOB_LOGIN and stops at the first check that fails. Any
 * non-null Secrets returned by the repository is posted to secretsLiveData. The observing screen
 * then calls notifyLoggedIn, which passes the current isLoggedIn() result to onLogin.
 */
package ui.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.util.isValidEmail
import com.garlenex.R
import com.garlenex.model.models.user.Secrets
import ui.base.BaseAndroidViewModel

class LoginAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    onLogout: () -> Unit,
    private val onForgetPasswordClicked: (Boolean, String) -> Unit,
    private val onLogin: (Boolean) -> Unit
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {

    val secretsLiveData = MutableLiveData<Secrets>()

    fun forgetPassword(email: String) {
        onForgetPasswordClicked(isLoggedIn(), email)
    }

    fun notifyLoggedIn() {
        onLogin(isLoggedIn())
    }

    fun login(email: String, password: String) {
        jobify("JOB_LOGIN") {

            // Checks run in a fixed order: empty email, malformed email, then empty password. For
            // example, an empty email with an empty password reports only the email error, and the
            // repository is never called.
            if (email.isEmpty()) postFieldError(R.string.email_field) // required
            else if (!email.isValidEmail()) postFieldError(R.string.invalid_email)
            else if (password.isEmpty()) postFieldError(R.string.password_field) // required
            else userRepository.login(
                cachePolicy = CachePolicy(false),
                email, password
            )?.let(secretsLiveData::postValue)
        }
    }

    companion object
}
