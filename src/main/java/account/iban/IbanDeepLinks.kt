/*
 * Registers no deep-link routes for the IBAN feature and resolves every URI to null.
 */
package account.iban

import android.net.Uri
import app.coordinator.DeepLinkMatcher

class IbanDeepLinks : DeepLinkMatcher() {

    private val uris: List<Uri> = emptyList()

    override val routes: List<Uri> get() = uris

    override fun resolveScreen(uri: Uri): Nothing? = null
}
