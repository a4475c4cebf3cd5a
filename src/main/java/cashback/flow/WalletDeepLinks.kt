/*
 * Maps the three wallet deep links, built from the app's wallet_scheme string resource, to the
 * screen that starts the cashback flow.
 */
package cashback.flow

import android.app.Application
import android.net.Uri
import app.coordinator.DeepLinkMatcher
import com.garlenex.R

class WalletDeepLinks(application: Application) : DeepLinkMatcher() {
    val uris: List<Uri>
            = listOf(
            Uri.parse(application.getString(R.string.wallet_scheme) + "://wallet"),
            Uri.parse(application.getString(R.string.wallet_scheme) + "://wallet/donation"),
            Uri.parse(application.getString(R.string.wallet_scheme) + "://wallet/cashback")
    )

    override val routes: List<Uri>
            get() = uris

    /**
     * Only the path is matched. A link with an empty path opens the default loading screen,
     * "/cashback" opens LoadingScreen(true), "/donation" opens the association screen, and any
     * other path gives null.
     */
    override fun resolveScreen(uri: Uri): CashbackScreen? = when (uri.path) {
        "" ->
            CashbackScreen.LoadingScreen()
        "/cashback" ->
            CashbackScreen.LoadingScreen(true)
        "/donation" ->
            CashbackScreen.AssociationScreen
        else ->
            null
    }
}
