/*
 * Extends the plugin contract with one hook per event kind. execute checks each event's runtime
 * type and hands it to the matching hook; every hook returns its payload unchanged by default and
 * reset and flush do nothing, so an implementation overrides only the hooks it needs.
 */
package app.analytics4

import com.segment.analytics.kotlin.core.AliasEvent
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.GroupEvent
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.core.TrackEvent

interface EventPlugin: AnalyticsPlugin {

    fun onScreen(payload: ScreenEvent): BaseEvent {
        return payload
    }

    fun onIdentify(payload: IdentifyEvent): BaseEvent {
        return payload
    }

    fun onTrack(payload: TrackEvent): BaseEvent {
        return payload
    }

    fun onGroup(payload: GroupEvent): BaseEvent {
        return payload
    }

    fun onAlias(payload: AliasEvent): BaseEvent {
        return payload
    }

    /**
     * Dispatches the event to the correct call based on [BaseEvent]'s type.
     */
    override fun execute(event: BaseEvent): BaseEvent? {
        // As a when expression with no else branch, this compiles only if these five cases cover
        // every subtype of BaseEvent; since each hook returns a non-null event, this default never
        // yields null.
        return when (event) {
            is IdentifyEvent -> onIdentify(event)
            is GroupEvent -> onGroup(event)
            is AliasEvent -> onAlias(event)
            is ScreenEvent -> onScreen(event)
            is TrackEvent -> onTrack(event)
        }
    }

    fun reset() {
        // no-op
    }

    fun flush() {
        // no-op
    }
}
