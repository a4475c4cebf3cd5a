package account

import app.coordinator.Screen2
import com.garlenex.R

sealed class AccountScreen(
  titleResId: Int? = null,
  isModal: Boolean = true
) : Screen2.TitledScreen(titleResId, isModal = isModal)  {
  /**
   * Titled and modal by the default isModal = true.
   */
  object NotificationsScreen : AccountScreen(R.string.notifications_title)
  /**
   * Untitled and the only non-modal account screen.
   */
  object PreferencesScreen : AccountScreen(isModal = false)
}
