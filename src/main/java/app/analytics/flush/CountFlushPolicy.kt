package app.analytics.flush

import com.segment.analytics.kotlin.core.BaseEvent

/**
 * Flush the queue after enough events have occurred.
 *
 * Default is 20
 */
class CountFlushPolicy(maxStorage: Int) : FlushPolicy {

    private var limit: Int
    private var count = 0
    override fun shouldFlush(): Boolean = count >= limit

    init {
        // A maxStorage of zero or below would make shouldFlush true on every call, so such values
        // fall back to 20.
        limit = if (maxStorage < 1) 20 else maxStorage
    }

    override fun onEvent(event: BaseEvent) {
        count++
    }

    override fun reset() {
        count = 0
    }
}
