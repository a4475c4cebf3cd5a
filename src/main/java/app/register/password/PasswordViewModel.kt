/*
 * Holds the sign-up details set by PasswordFragment. On submit it either posts a missing-password
 * field error or passes the login state and all details to onPassword.
 */
package app.register.password

import android.app.Application
import app.R
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import ui.base.BaseAndroidViewModel

class PasswordViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    onLogout: () -> Unit,
    private val onPassword: (Boolean, String, String, Boolean, String?) -> Unit
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {
    var email = ""
    var subscribeNewsletter = false
    var invitationCode: String? = null

    fun submit(password: String) {
        // An empty string is the only case rejected here; any other text goes straight to
        // onPassword.
        if (password.isEmpty()) {
            postFieldError(R.string.error_no_password)
        } else {
            onPassword.invoke(isLoggedIn(), email, password, subscribeNewsletter, invitationCode)
        }
    }
}
