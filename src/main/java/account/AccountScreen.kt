/*
 * Lists the account screens; isModal becomes the back-stack flag, so only NotificationsScreen
 * keeps back-stack and a title.
 */
package account

import app.coordinator.Screen
import com.garlenex.R

sealed class AccountScreen(
  titleResId: Int? = null,
  isModal: Boolean = true
) : Screen.TitledScreen(titleResId, isBackStackEnabled = isModal)  {
  object NotificationsScreen : AccountScreen(R.string.notifications_title)
  object PreferencesScreen : AccountScreen(isModal = false)
}
