@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package analytics

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.EventType
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.platform.Plugin as AnalyticsPlugin

class ContextEnrichmentPlugin : AnalyticsPlugin {
    override lateinit var analytics: Analytics
    override val type = AnalyticsPlugin.Type.Before

    /**
     * Identify and Alias events feed values into the user info; every other event type is
     * stamped from that store, so a later event carries what the last Identify set.
     */
    override fun execute(event: BaseEvent): BaseEvent {
        if (event.type == EventType.Identify) {
            analytics.userInfo.userId = event.userId
            analytics.userInfo.anonymousId = event.anonymousId
            analytics.userInfo.traits = (event as IdentifyEvent).traits
        } else if (event.type == EventType.Alias) {
            analytics.userInfo.anonymousId = event.anonymousId
        } else {
            // Null fields are skipped, leaving the event's own values untouched.
            if (analytics.userInfo.userId != null) {
                event.userId = analytics.userInfo.userId.toString()
            }
            if (analytics.userInfo.anonymousId != null) {
                event.anonymousId = analytics.userInfo.anonymousId.toString()
            }
        }
        return event
    }
}
