/*
 * Logs an EventName to Firebase Analytics under its prefixed name, then notifies listener. Any
 * throwable from either step is logged and not rethrown.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import util.AppLogger

class Analytics {
    var listener: (EventName) -> Unit = { }

    fun track(
            context: Context,
            event: EventName,
            extra: Bundle? = null,
            prefix: EventPrefix = EventPrefix.ActionPrefix
    ) {
        try {
            FirebaseAnalytics.getInstance(context).logEvent(prefix.value + event.value, extra)
            // Runs only if logEvent returned without throwing.
            listener.invoke(event)
        } catch (throwable: Throwable) {
            AppLogger.logThrowable(throwable)
        }
    }
}
