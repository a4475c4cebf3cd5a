/*
 * Runs the account feature's screens, starting at NotificationsScreen. Its factory builds the
 * NotificationsViewModel with the repositories and two callbacks into this coordinator:
 * resetFeature, and a push of PreferencesScreen in the given sliding direction. Screen display is
 * reported to preferencesNavigator per screen type. Dispatching any screen only calls onBack, and
 * handleAction always returns false, so actions are never consumed here.
 */
package account

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coordinator.FeatureNavigator
import app.coordinator.ScreenCoordinator
import app.repository.AppRepository
import app.repository.PreferencesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.util.cast
import com.garlenex.ui.ScreenState
import ui.preferences.notifications.NotificationsViewModel

class AccountCoordinator(
  private val application: Application,
  private val userRepository: UserRepository,
  private val appRepository: AppRepository,
  private val userFileRepository: UserFileRepository,
  private val preferencesRepository: PreferencesRepository,
  private val preferencesNavigator: PreferencesNavigator,
  hostFragment: AccountFragment,
  featureNavigator: FeatureNavigator<ScreenState<*>>
) :
  ScreenCoordinator<AccountScreen>(hostFragment, featureNavigator) {

  override val defaultScreen: AccountScreen.NotificationsScreen
    get() = AccountScreen.NotificationsScreen

  class AccountViewModelFactory(
    private val coordinator: AccountCoordinator,
    private val application: Application,
    private val userRepository: UserRepository,
    private val appRepository: AppRepository,
    private val userFileRepository: UserFileRepository,
    private val preferencesRepository: PreferencesRepository,
  ) : ViewModelProvider.Factory {
    /**
     * Only NotificationsViewModel is built here; any other requested class maps to null before
     * cast() turns the result into T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return when (modelClass) {
        NotificationsViewModel::class.java -> NotificationsViewModel(
          application,
          userRepository,
          appRepository,
          userFileRepository,
          preferencesRepository,
          coordinator::resetFeature,
          { slidingDirection -> coordinator.pushScreen(slidingDirection, AccountScreen.PreferencesScreen) },
        )
        else -> null
      }.cast()
    }
  }

  override fun handleAction(slidingDirection: Boolean, action: Int): Boolean {
    return false
  }

  /**
   * The getter has no backing field, so every read creates a new factory.
   */
  override val viewModelFactory: AccountViewModelFactory
    get() {
    return AccountViewModelFactory(
      this,
      application,
      userRepository,
      appRepository,
      userFileRepository,
      preferencesRepository,
    )
  }

  /**
   * Both the direction and the target screen are ignored; the navigator only goes back.
   */
  override fun dispatchScreen(slidingDirection: Boolean, pop: AccountScreen) {
    preferencesNavigator.onBack()
  }

  override fun onScreenShown(screen: AccountScreen) {
    when (screen) {
      is AccountScreen.NotificationsScreen -> preferencesNavigator.onNotificationsShown()
      is AccountScreen.PreferencesScreen -> preferencesNavigator.onPreferencesShown()
    }
  }
}
