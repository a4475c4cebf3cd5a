package app.analytics4

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.Settings

interface AnalyticsPlugin {

    /**
     * The set of valid plugin types.
     */
    enum class PluginType {
        Before,
        Enrichment,
        Destination,
        After,
        Utility,
    }
    /**
     * Every implementation must supply this; there is no default.
     */
    val type: PluginType

    /**
     * Setup with the [Analytics] instance.
     * @param analytics [Analytics] instance to be associated with this Plugin
     */
    fun setup(analytics: Analytics) {
        // Any override of setup that does not call attach leaves the plugin unattached.
        attach(analytics)
    }
    /**
     * Called from [setup] with the same [Analytics] instance.
     *
     * @param analytics [Analytics] instance to be associated with this Plugin
     */
    fun attach(analytics: Analytics)

    /**
     * Callback when settings are updated.
     *
     * @param settings [Settings] Settings that will be send to the plugin
     * @param type [SettingsCallback] The type of Callback [Initial, Refresh]
     */
    fun updateSettings(settings: Settings, type: SettingsCallback) {
        // no op
    }

    /**
     * By default the passed in [BaseEvent] is returned unchanged.
     * @param event The event to handle
     * @return The [BaseEvent] after handling.
     */
    fun execute(event: BaseEvent): BaseEvent? {
        // The default passes the event through unchanged. The return type is nullable, so an
        // override may return no event.
        return event
    }

    /**
     * The type of Callback
     */
    enum class SettingsCallback {
        /**
         * Initial and Refresh are the two callback kinds passed to updateSettings.
         */
        Initial,
        Refresh,
    }
}
