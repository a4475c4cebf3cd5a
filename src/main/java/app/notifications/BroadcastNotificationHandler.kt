/*
 * Turns push notifications that arrive while the app is in the foreground into app broadcasts. A
 * profile validated or refused category also sends a documents-updated broadcast, and every
 * notification with additional data sends a show-notification broadcast that carries its title and
 * body. The event is then completed with null, so the in-app broadcast takes the place of the
 * system display.
 */
package app.notifications

import android.app.Application
import android.content.Intent
import androidx.core.os.bundleOf
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

/**
 * Handlers for broadcast events
 */
class BroadcastNotificationHandler(
    private val application: Application
) : OneSignal.OSNotificationWillShowInForegroundHandler {

    override fun notificationWillShowInForeground(notificationReceived: OSNotificationReceivedEvent?) {
        if (notificationReceived == null) {
            return
        }

        val notification = notificationReceived.notification
        val additionalData = notification?.additionalData
        if (notification != null && additionalData != null) {
            // A missing category gives an empty string, which matches neither entry in the list.
            val type = additionalData.optString("custom_category", "")

            if (type in listOf("profil_refused", "profil_validated")) {
                Intent().apply {
                    action = "com.garlenex.ACTION_DOCUMENTS_UPDATED"
                }.also(application::sendBroadcast)
            }

            // Sent for every notification that has additional data, whatever its category.
            Intent().apply {
                action = "com.garlenex.SHOW_NOTIFICATION"
                putExtras(
                    bundleOf(
                        "EXTRA_TITLE" to notification.title,
                        "EXTRA_BODY" to notification.body
                    )
                )
            }.also(application::sendBroadcast)
        }

        // Reached for every non-null event, including ones without data; completing with null
        // stops OneSignal from displaying the notification itself.
        notificationReceived.complete(null)
    }
}
