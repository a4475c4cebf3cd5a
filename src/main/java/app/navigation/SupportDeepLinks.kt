/*
 * Turns support deep links into Home destinations, and the link's path decides whether FAQ or chat
 * is requested on arrival.
 */
package app.navigation

import android.app.Application
import android.net.Uri
import app.coordinator.DeepLinkMatcher
import com.garlenex.R

class SupportDeepLinks(
    application: Application,
) : DeepLinkMatcher() {

    private val uris: List<Uri> =
        listOf(
            Uri.parse("${application.getString(R.string.deep_link_scheme)}://support"),
            Uri.parse("${application.getString(R.string.deep_link_scheme)}://support/faq"),
            Uri.parse("${application.getString(R.string.deep_link_scheme)}://support/chat"),
        )
    override val routes: List<Uri> = uris

    /**
     * Only the path is compared: an empty path gives a plain Home, "/faq" and "/chat" each set one
     * flag, and any other path yields null.
     */
    override fun resolveScreen(uri: Uri): Destination.Home? = when(uri.path) {
        "" -> Destination.Home()
        "/faq" -> Destination.Home(
            showFaq = true,
        )
        "/chat" -> Destination.Home(
            showChat = true,
        )
        else -> null
    }
}
