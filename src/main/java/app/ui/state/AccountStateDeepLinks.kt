package app.ui.state

import android.app.Application
import android.net.Uri
import accountui.AccountScreenState
import app.coordinator.DeepLinkMatcher
import app.coordinator.Screen
import com.garlenex.R

/**
 * The "account" link a refused-profile push opens: the step the account status still misses.
 */
class AccountStateDeepLinks(application: Application) : DeepLinkMatcher() {

    /**
     * The scheme comes from a string resource; the route has no path or query.
     */
    override val routes = listOf(Uri.parse("${application.getString(R.string.deeplink_scheme)}://account"))

    /**
     * Every matching link opens MissingState; nothing of the URI is read.
     */
    override fun resolveScreen(uri: Uri): Screen = AccountScreenState.MissingState
}
