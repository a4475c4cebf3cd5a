/*
 * Sends a "Deep Link Opened" analytics event when the intent carries a data URI. The event
 * includes the referrer if present, every non-blank query parameter of a hierarchical URI, and the
 * full URI.
 */
package storage

import android.content.Intent
import com.segment.analytics.kotlin.core.Analytics
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class DeepLinkTracker(private val analytics: Analytics) {

    fun trackDeepLink(referrer: String?, intent: Intent?) {
        // A null intent or one with no data URI sends nothing.
        if (intent?.data == null) {
            return
        }

        buildJsonObject {
            referrer?.let { put("referrer", it) }
            intent.data?.let { uri ->
                if (uri.isHierarchical) {
                    uri.queryParameterNames.forEach { key ->
                        uri.getQueryParameter(key)
                            ?.takeIf { it.trim().isNotEmpty() }
                            ?.let { put(key, it) }
                    }
                }
                // Put last, so a query parameter named url is replaced by the full URI.
                put("url", uri.toString())
            }
        }.let { properties ->
            analytics.track(
                name = "Deep Link Opened",
                properties = properties
            )
        }
    }
}
