/*
 * Forwards an add-trip tap to the callback supplied at construction, passing whether the user is
 * logged in at that moment; everything else, including the repositories, comes from
 * BaseAndroidViewModel.
 */
package obladex

import android.app.Application
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import ui.base.BaseAndroidViewModel

class OblaDexViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    onLogout: () -> Unit,
    private val onAddTripClicked: (Boolean) -> Unit
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {

    fun notifyAddTripClicked() {
        onAddTripClicked.invoke(isLoggedIn())
    }
}
