package account

import android.content.Intent
import android.provider.Settings
import app.coordinator.FeatureNavigator
import app.util.replaceFragment
import com.garlenex.ui.ScreenState
import ui.base.BackPressHandler
import ui.preferences.notifications.NotificationsFragment

/**
 * Shows the notification preferences and opens the system's notification settings of the app.
 */
class PreferencesNavigator(
  fragment: AccountFragment,
  private val featureNavigator: FeatureNavigator<ScreenState<*>>
) : BackPressHandler(fragment, featureNavigator) {

  /**
   * The screen is placed through the account fragment's child manager, so it lives inside that
   * fragment.
   */
  fun onNotificationsShown() {
    fragment.childFragmentManager.replaceFragment(NotificationsFragment.newInstance())
  }

  fun onPreferencesShown() {
    // EXTRA_APP_PACKAGE names this app, so the system opens its notification settings rather than
    // a general list.
    fragment.startActivity(
      Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName)
    )
  }

  /**
   * The preferences are shown over the account menu: back returns to it, as the transport screens
   * do once done, and ends the app only when no feature lies below.
   */
  fun onBack() {
    // While a feature is present, this call leaves back unhandled.
    if (!featureNavigator.hasFeature()) handleBackPress()
  }
}
