/*
 * Deep-link matcher that matches nothing: its route list is empty and every URI resolves to null.
 */
package accountui

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import app.coordinator.DeepLinkMatcher
import app.coordinator.Screen

@StabilityInferred(parameters = 0)
class EmptyUploadSource : DeepLinkMatcher() {
    private val uris = emptyList<Uri>()

    override val routes: List<Uri>
        get() = uris

    override fun resolveScreen(uri: Uri): Screen? {
        return null
    }
}
