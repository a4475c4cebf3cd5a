/*
 * A view model that ends the registration flow by passing the current login status, taken from
 * isLoggedIn in its base class, to the next callback given at construction.
 */
package app.register

import android.app.Application
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import ui.base.BaseAndroidViewModel

class StepCoordinator(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    onLogout: () -> Unit,
    private val next: (isLoggedIn: Boolean) -> Unit
) : BaseAndroidViewModel(
    application, userRepository, appRepository, userFileRepository, onLogout
) {

    fun proceed() {
        next(isLoggedIn())
    }

}
