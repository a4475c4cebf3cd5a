/*
 * Holds the error state chosen by ErrorFragment and forwards retry presses to a callback given at
 * construction, passing it the base view model's login status.
 */
package errorscreen

import android.app.Application
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import ui.base.BaseAndroidViewModel

class ErrorViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    onLogout: () -> Unit,
    private val onRetryClicked: (Boolean) -> Unit
) : BaseAndroidViewModel(
    application,
    userRepository,
    appRepository,
    userFileRepository,
    onLogout
) {
    /**
     * Stays null unless ErrorFragment.onCreate matches a recognized argument.
     */
    var state: ErrorState? = null
    fun retry() {
        onRetryClicked.invoke(isLoggedIn())
    }
}
