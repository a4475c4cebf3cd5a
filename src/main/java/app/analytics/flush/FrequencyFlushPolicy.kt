/*
 * Flushes analytics on a fixed timer rather than by counting events, so shouldFlush is always
 * false. The scheduled flag stops repeated schedule calls from launching a second loop, and
 * unschedule cancels the loop.
 */
package app.analytics.flush

import com.segment.analytics.kotlin.core.Analytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Flush the queue at frequent intervals.
 * @param periodMillis Interval at which flush will occur.
 */
class FrequencyFlushPolicy(val periodMillis: Long) : FlushPolicy {

    override fun shouldFlush(): Boolean = false

    private var job: Job? = null
    private var scheduled: Boolean = false

    override fun schedule(analytics: Analytics) {
        if (!scheduled) {
            scheduled = true
            job = analytics.analyticsScope.launch(analytics.fileIODispatcher) {
                // A non-positive period ends the coroutine before any flush, yet the policy still
                // counts as scheduled.
                if (periodMillis <= 0) return@launch
                while (isActive) {
                    analytics.flush()
                    delay(periodMillis)
                }
            }
        }
    }

    override fun unschedule() {
        if (scheduled) {
            scheduled = false
            job?.cancel()
        }
    }
}
