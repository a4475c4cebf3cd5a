/*
 * Forwards licence taps to the injected onLicenceClicked callback, together with whether the user
 * is logged in.
 */
package app.licences

import android.app.Application
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import ui.base.BaseAndroidViewModel

class LicencesViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    onLogout: () -> Unit,
    val onLicenceClicked: (isUserLoggedIn: Boolean, url: String) -> Unit
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {

    fun openLicence(url: String) {
        // Login state is read at the moment of the tap, not when the view model is built.
        onLicenceClicked(isLoggedIn(), url)
    }
}
