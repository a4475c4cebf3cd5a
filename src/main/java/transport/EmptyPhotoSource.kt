/*
 * Deep-link matcher with no routes; resolveScreen returns null for every uri.
 */
package transport

import android.net.Uri
import app.coordinator.DeepLinkMatcher
import app.coordinator.Screen

class EmptyPhotoSource : DeepLinkMatcher() {

	override val routes: List<Uri> = listOf()

	override fun resolveScreen(uri: Uri): Screen? = null
}
