package accountui

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import app.coordinator.DeepLinkMatcher
import app.coordinator.Screen
import collections.emptyUriList

@StabilityInferred(parameters = 0)
class EmptyUploadSource : DeepLinkMatcher() {
    /**
     * The route list is always empty, and resolveScreen always returns null, so no deep link leads
     * to a screen here.
     */
    private val uris = emptyUriList()

    override fun getRoutes(): List<Uri> {
        return uris
    }

    override fun resolveScreen(uri: Uri): Screen? {
        return null
    }
}
