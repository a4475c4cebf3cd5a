/*
 * Validates an e-mail entered during onboarding and, once the repository check returns, calls one
 * of two navigation callbacks given to the constructor. The work runs through jobify under
 * JOB_CHECK_EMAIL. A validation failure posts a field error and does not navigate.
 */
package onboarding.email

import android.app.Application
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.util.decrementValue
import app.util.isValidEmail
import com.garlenex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.base.BaseAndroidViewModel

class EmailViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    onLogout: () -> Unit,
    private val navigate: (Boolean, String, Boolean) -> Unit,
    private val navigateWithInvitation: (Boolean, String, Boolean) -> Unit
) : BaseAndroidViewModel(
    application, userRepository, appRepository, userFileRepository, onLogout
) {

    /**
     * The empty check comes first, so "" gets error_email_empty rather than wrong_email.
     * userRepository.checkEmail is called with caching disabled only when both checks pass.
     * Navigation follows it in the same block, so it happens only if that call returns without
     * throwing.
     */
    fun checkEmail(email: String, accept: Boolean, linked: Boolean) {
        jobify(JOB_CHECK_EMAIL) {
            when {
                email.isEmpty() -> postFieldError(R.string.error_email_empty)
                !email.isValidEmail() -> postFieldError(R.string.wrong_email)
                else -> {
                    userRepository.checkEmail(CachePolicy(false), email)
                    // Lowers loadingCount on the main thread before either navigation callback
                    // runs.
                    withContext(Dispatchers.Main) { loadingCount.decrementValue() }
                    // linked set to true goes to navigateWithInvitation. Both callbacks receive
                    // the login state, the e-mail and the accept flag, in that order.
                    if (linked) navigateWithInvitation(isLoggedIn(), email, accept)
                    else navigate(isLoggedIn(), email, accept)
                }
            }
        }
    }

    companion object {
        const val JOB_CHECK_EMAIL = "JOB_CHECK_EMAIL"
    }
}
