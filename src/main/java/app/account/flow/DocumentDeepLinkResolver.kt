package app.account.flow

import android.app.Application
import android.net.Uri

import app.coordinator.DeepLinkMatcher
import com.garlenex.R

/**
 * Maps the account document deep links to the matching account screens.
 */
class DocumentDeepLinkResolver(application: Application) : DeepLinkMatcher() {

    /**
     * The deepLinkHost string acts as the URI scheme and account as the host, so each route's path
     * is /document/ plus its last segment.
     */
    private val documentUris = arrayOf(
        Uri.parse(application.getString(R.string.deepLinkHost) + "://account/document/idcard"),
        Uri.parse(application.getString(R.string.deepLinkHost) + "://account/document/galnerex"),
        Uri.parse(application.getString(R.string.deepLinkHost) + "://account/document/nationalid")
    ).toList()

    override val routes get() = documentUris

    override fun resolveScreen(uri: Uri) =
        when (uri.path) {
            "/document/nationalid" -> AccountScreen.DocumentScreen(nationalId = true)
            "/document/idcard" -> AccountScreen.DocumentScreen(idCard = true)
            "/document/galnerex" -> AccountScreen.ExitScreen
            else -> null
        }
}
