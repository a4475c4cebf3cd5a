/*
 * When a notification is tapped, maps its custom_category to a deep link under the app's
 * configured scheme and opens it in a new, cleared task. Notifications without additional data are
 * ignored and open nothing here.
 */
package app.notifications

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.garlenex.R

/**
 * Handler for notification click event
 */
class NotificationClickHandler(
    private val application: Application
) : OneSignal.OSNotificationOpenedHandler {

    companion object {
        /**
         * These constants are matched against the custom_category value in the notification
         * payload.
         */
        private const val OPEN_NOTIFICATION_TYPE_PROFIL_VALIDATED = "profil_validated"
        private const val OPEN_NOTIFICATION_TYPE_NEW_ERRANDS = "new_errands"
        private const val OPEN_NOTIFICATION_TYPE_CURRENT_ERRANDS = "current_errands"
        private const val OPEN_NOTIFICATION_TYPE_PROFIL_REFUSED = "profil_refused"
    }

    override fun notificationOpened(result: OSNotificationOpenedResult?) {
        result?.notification?.additionalData?.let { additionalData ->
            val deeplink = when (additionalData.optString("custom_category", "")) {
                OPEN_NOTIFICATION_TYPE_NEW_ERRANDS,
                OPEN_NOTIFICATION_TYPE_PROFIL_VALIDATED -> {
                    // A missing id_errand gives -1, so the link still carries it, as in
                    // search?delivery_id=-1; new errands and profile validated both open search
                    // this way.
                    val idErrand = additionalData.optInt("id_errand", -1)
                    "${application.getString(R.string.deeplink_scheme)}://search?delivery_id=$idErrand"
                }
                OPEN_NOTIFICATION_TYPE_CURRENT_ERRANDS -> "${application.getString(R.string.deeplink_scheme)}://deliveries/current"
                OPEN_NOTIFICATION_TYPE_PROFIL_REFUSED -> "${application.getString(R.string.deeplink_scheme)}://account"
                else -> "${application.getString(R.string.deeplink_scheme)}://search"
            }

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(deeplink)
            // NEW_TASK is required when starting an activity from the Application context, and
            // CLEAR_TASK removes the existing task so that the deep link screen becomes the root.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            application.startActivity(intent)
        }
    }
}
