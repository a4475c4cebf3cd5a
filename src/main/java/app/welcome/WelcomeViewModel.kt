/*
 * Turns the welcome screen's login and register clicks into calls to callbacks supplied at
 * construction. Each callback receives the current logged-in state, so the receiver can choose
 * where to go. The repositories and the logout callback are passed only to the base class.
 */
package app.welcome

import android.app.Application
import ui.base.BaseAndroidViewModel
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository

class WelcomeViewModel(
  application: Application,
  userRepository: UserRepository,
  appRepository: AppRepository,
  userFileRepository: UserFileRepository,
  onLogout: () -> Unit,
  private val onLoginClicked: (isLoggedIn: Boolean) -> Unit,
  private val onRegisterClicked: (isLoggedIn: Boolean) -> Unit,
) : BaseAndroidViewModel(application, userRepository, appRepository, userFileRepository, onLogout) {

  fun notifyLoginClicked() {
    onLoginClicked(isLoggedIn())
  }

  fun notifyRegisterClicked() {
    onRegisterClicked(isLoggedIn())
  }
}
