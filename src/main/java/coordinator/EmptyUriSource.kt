package coordinator

import android.net.Uri
import app.coordinator.DeepLinkMatcher

/**
 * Deep link matcher without any routes to this feature
 */
class EmptyUriSource : DeepLinkMatcher() {
    /**
     * No routes are declared, so no URI is ever matched to this feature.
     */
    override val routes: List<Uri> = emptyList()

    override fun resolveScreen(uri: Uri): Nothing? = null
}
