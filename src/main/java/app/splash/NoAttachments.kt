package app.splash

import android.net.Uri
import app.coordinator.DeepLinkMatcher

// The splash handles no deep links
class NoAttachments : DeepLinkMatcher() {
    /**
     * An empty list, so no route ever matches.
     */
    val uris = listOf<Uri>()

    override val routes: List<Uri>
        get() = uris

    /**
     * Nothing? means this can only ever return null.
     */
    override fun resolveScreen(uri: Uri): Nothing? {
        return null
    }
}
