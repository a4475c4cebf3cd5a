/*
 * Matches account deep links built from the app's scheme resource. The path /regular_trips
 * resolves to a start screen with enabled false, and any other path resolves to null.
 */
package ui.account

import android.app.Application
import android.net.Uri
import app.coordinator.DeepLinkMatcher
import com.garlenex.R

class AccountDeepLinks(application: Application) : DeepLinkMatcher() {

    private val deepLinkUris = listOf(Uri.parse("${application.getString(R.string.scheme_oo)}://account/regular_trips"))

    override val routes get() = deepLinkUris


    override fun resolveScreen(uri: Uri) = when(uri.path) {
        "/regular_trips" -> AccountScreen.AccountStartScreen()
        else -> null
    }
}
