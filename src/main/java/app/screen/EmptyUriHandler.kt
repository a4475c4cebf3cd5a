/*
 * Deep-link matcher with no routes that resolves every uri to null.
 */
package app.screen

import android.net.Uri
import app.coordinator.DeepLinkMatcher

class EmptyUriHandler : DeepLinkMatcher() {
    override val routes: List<Uri> = emptyList()
    override fun resolveScreen(uri: Uri): Nothing? {
        return null
    }
}
