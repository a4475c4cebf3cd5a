package cashback.intro

import android.app.Application
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import ui.base.BaseAndroidViewModel

/**
 * Named only by the wallet coordinator's factory, which hands it the callback that leaves the
 * wallet flow. Like the tutorial sheet's view model, it has no logout callback of its own.
 */
class IntroViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val onFinishWallet: (Boolean) -> Unit
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, {}) {

    fun finishWallet() {
        // The login state is read at the moment of leaving and passed on, so the callback can
        // decide where to go.
        onFinishWallet(isLoggedIn())
    }
}
