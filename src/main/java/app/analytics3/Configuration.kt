/*
 * Holds the settings an analytics client is built from: the write key, the host application
 * object, a storage factory, and flush, lifecycle, host and error-handling options. Most fields
 * are var, so they can be changed after construction, and isValid checks only the two mandatory
 * fields.
 */
package app.analytics3

import app.analytics.flush.FlushPolicy
import app.analytics.storage.DefaultStorageProvider
import com.segment.analytics.kotlin.core.RequestFactory
import com.segment.analytics.kotlin.core.Settings

data class Configuration(
    // MANDATORY CONFIG
    val writeKey: String,
    var application: Any? = null,
    val storageProvider: PluginFactory = DefaultStorageProvider,
    // OPTIONAL CONFIG
    var collectDeviceId: Boolean = false,
    var trackApplicationLifecycleEvents: Boolean = false,
    var useLifecycleObserver: Boolean = false,
    var trackDeepLinks: Boolean = false,
    var flushAt: Int = 20,
    var flushInterval: Int = 30,
    var flushPolicies: List<FlushPolicy> = emptyList(),
    val defaultSettings: Settings = Settings(),
    var autoAddSegmentDestination: Boolean = true,
    var apiHost: String = "api.segment.io/v1",
    var cdnHost: String = "cdn-settings.segment.com/v1",
    var requestFactory: RequestFactory = RequestFactory(),
    var errorHandler: ((Throwable) -> Unit)? = null,
) {
    /**
     * True only when writeKey has a non-whitespace character and application is non-null, so a
     * write key of spaces fails whatever the other fields hold.
     */
    internal fun isValid(): Boolean =
        writeKey.isNotBlank() && application != null
}
