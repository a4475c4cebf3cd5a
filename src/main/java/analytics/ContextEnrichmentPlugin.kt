package analytics

import app.analytics.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.EventType
import com.segment.analytics.kotlin.core.IdentifyEvent
import plugin.AnalyticsPlugin

class ContextEnrichmentPlugin : AnalyticsPlugin {
    override lateinit var analytics: Analytics
    override val type = AnalyticsPlugin.PluginType.Before

    /**
     * Identify and Alias events feed values into the store behind q(); every other event type is
     * stamped from that store, so a later event carries what the last Identify set.
     */
    override fun execute(event: BaseEvent): BaseEvent {
        if (event.i() == EventType.Identify) {
            analytics.q().f(event.j())
            analytics.q().d(event.d())
            analytics.q().e((event as IdentifyEvent).s())
        } else if (event.i() == EventType.Alias) {
            analytics.q().d(event.d())
        } else {
            // Null fields are skipped, leaving the event's own values untouched.
            if (analytics.q().c() != null) {
                event.q(analytics.q().c().toString())
            }
            if (analytics.q().a() != null) {
                event.l(analytics.q().a().toString())
            }
        }
        return event
    }
}
