/*
 * Matches deep-link URIs to routes by host and path only, ignoring scheme and query.
 */
package app.coordinator

import android.net.Uri

abstract class DeepLinkMatcher {

    abstract fun resolveScreen(uri: Uri): Screen?

    abstract val routes: List<Uri>

    fun matches(uri: Uri): Boolean =
        routes.any {
            it.host == uri.host && it.path == uri.path
        }
}
