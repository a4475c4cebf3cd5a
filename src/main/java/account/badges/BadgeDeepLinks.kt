/*
 * Maps deep links under the app's configured scheme and the account host to the Badges feature;
 * resolveScreen turns a matching path into the list screen.
 */
package account.badges

import android.app.Application
import android.net.Uri
import app.coordinator.DeepLinkMatcher
import com.garlenex.R

/**
 * Deep link for the Badges Screen.
 * Path can be /badges.
 */
class BadgeDeepLinks(application: Application) :
    DeepLinkMatcher() {

    override val routes: List<Uri> = listOf(Uri.parse("${application.getString(R.string.deep_link_scheme)}://account/badges"))

    override fun resolveScreen(uri: Uri): BadgesScreen.BadgesListScreen? {
        // Only the exact path /badges resolves; any other path, or none, gives null.
        return when (uri.path) {
            "/badges" -> BadgesScreen.BadgesListScreen
            else -> null
        }
    }
}
