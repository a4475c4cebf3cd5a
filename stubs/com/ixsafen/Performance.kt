// Stand-in for the Ixsafen SDK's screen-load tracker (not served): keeps when each screen finished
// loading.
package com.ixsafen.android.sdk.capture.internal.performance.trackers

import android.os.SystemClock
import com.ixsafen.android.sdk.capture.internal.performance.domain.PerformanceAnalyticsScreen

class ScreenLoadTracker {
    val completedAt = HashMap<PerformanceAnalyticsScreen, Long>()

    fun trackNavigationCompleted(screen: PerformanceAnalyticsScreen) {
        completedAt[screen] = SystemClock.elapsedRealtime()
    }
}
