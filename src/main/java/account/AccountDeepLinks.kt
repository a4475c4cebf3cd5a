/*
 * Matches the two account deep-link URIs built from the app scheme string and maps both to
 * NotificationsScreen; any other path gives null.
 */
package account

import android.app.Application
import android.net.Uri
import app.coordinator.DeepLinkMatcher
import com.garlenex.R

class AccountDeepLinks(
  application: Application,
) : DeepLinkMatcher() {
  override val routes: List<Uri> = listOf(
    Uri.parse(
      application.getString(R.string.app_scheme) + "://account/notifications"
    ),
    Uri.parse(
      application.getString(R.string.app_scheme) + "://account/preferences/push"
    )
  )

  override fun resolveScreen(uri: Uri): AccountScreen.NotificationsScreen? {
    return when (uri.path) {
      "/notifications" -> AccountScreen.NotificationsScreen
      "/preferences/push" -> AccountScreen.NotificationsScreen
      else -> null
    }
  }
}
