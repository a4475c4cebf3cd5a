package app.analytics.flush

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent

/**
 * A policy for flushing events.
 */
interface FlushPolicy {

    /**
     * Indicates if a flush should occur.
     * @return True if a flush should occur, false otherwise.
     */
    fun shouldFlush(): Boolean

    /**
     * Starts the policy for the given Analytics instance.
     * @param analytics The Analytics instance.
     */
    fun schedule(analytics: Analytics) {}

    /**
     * Called when an event occurs.
     * @param event The event that occurred.
     */
    fun onEvent(event: BaseEvent) {}

    /**
     * Stops the policy.
     */
    fun unschedule() {}

    /**
     * Resets the policy's state.
     */
    fun reset() {}
}
