/*
 * Builds a Segment Analytics instance. It sets the Android logger, requires a non-blank write key,
 * lets the caller adjust the Configuration, then adds the Android context and lifecycle plugins.
 */
package app.analytics2

import android.content.Context
import com.segment.analytics.kotlin.android.plugins.AndroidLifecyclePlugin
import com.segment.analytics.kotlin.android.plugins.AndroidContextPlugin as AndroidPlugin
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.Configuration

fun createAnalytics(
    writeKey: String,
    context: Context,
    configs: Configuration.() -> Unit
): Analytics {
    // The logger is set before the key check, so it stays installed even when the check throws.
    Analytics.setLogger(AndroidLogger())
    require(writeKey.isNotBlank()) { "writeKey cannot be blank " }
    val segConfig: Configuration = Configuration(writeKey, context, StorageProviderFactory)
    // Caller changes must be applied here, before Analytics reads the configuration.
    configs(segConfig)
    val analytics = Analytics(segConfig)
    analytics.installPlugins()
    return analytics
}


fun Analytics.installPlugins() {
    add(AndroidPlugin())
    add(AndroidLifecyclePlugin())
}
