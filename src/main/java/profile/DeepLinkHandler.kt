/*
 * Maps the password deep link to the password screen and lists that link as this matcher's only
 * route.
 */
package profile

import android.app.Application
import android.net.Uri
import app.coordinator.DeepLinkMatcher
import com.garlenex.R

class DeepLinkHandler(application: Application) : DeepLinkMatcher() {
    override fun resolveScreen(uri: Uri): ProfileScreen.PasswordScreen? {
        return when (uri.path) {
            "/edit/password" -> ProfileScreen.PasswordScreen
            else -> null
        }
    }

    override val routes: List<Uri> = listOf(
        Uri.parse("${application.getString(R.string.deep_link_scheme)}://account/edit/password")
    )
}
