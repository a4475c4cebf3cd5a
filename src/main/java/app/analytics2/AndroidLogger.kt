/*
 * Sends Segment log messages to Android Logcat under the tag "AndroidLog". Errors, warnings and
 * debug messages go to Log.e, Log.w and Log.d, and any other kind is dropped without output.
 */
package app.analytics2

import android.util.Log
import com.segment.analytics.kotlin.core.platform.plugins.logger.LogKind
import com.segment.analytics.kotlin.core.platform.plugins.logger.LogMessage
import com.segment.analytics.kotlin.core.platform.plugins.logger.Logger

class AndroidLogger : Logger {
    override fun parseLog(log: LogMessage) {
        when (log.kind) {
            LogKind.ERROR -> android.util.Log.e("AndroidLog", "message=${log.message}")
            LogKind.WARNING -> Log.w("AndroidLog", "message=${log.message}")
            LogKind.DEBUG -> Log.d("AndroidLog", "message=${log.message}")
            else -> {}
        }
    }
}
