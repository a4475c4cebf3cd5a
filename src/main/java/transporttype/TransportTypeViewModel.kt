package transporttype

import android.app.Application
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import ui.base.BaseAndroidViewModel

/**
 * Hands the chosen transport type on to the size step, passing whether the user is logged in.
 */
class TransportTypeViewModel(
    app: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    onLogout: () -> Unit,
    private val onSubmit: (Boolean, String) -> Unit
) : BaseAndroidViewModel(app, userRepository, appRepository, userFileRepository, onLogout) {

    fun submit(transportType: String) {
        // The login state is read at submit time, not when the view model is created.
        onSubmit(isLoggedIn(), transportType)
    }
}
