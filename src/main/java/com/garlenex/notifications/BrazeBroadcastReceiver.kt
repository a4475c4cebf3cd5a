package com.garlenex.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import com.garlenex.R

/**
 * Broadcast receiver for Braze push notification events (notification received or opened)
 */
class BrazeBroadcastReceiver : BroadcastReceiver() {

    /**
     * Maps a notification category to an in-app deep link and starts it. Any category not listed
     * here, including an empty one, falls back to the main search link.
     */
    fun openDeepLink(context: Context, category: String, bundle: Bundle?) {
        val url = when (category) {
            "profil_refused" -> "${context.getString(R.string.mobile_app_scheme)}://account"
            "profil_validated", "new_errands" -> {
                // Open search with the delivery id from the bundle (Braze puts every extra in as a
                // string), or -1 when there is none
                val id = bundle?.getString("id_errand") ?: -1
                "${context.getString(R.string.mobile_app_scheme)}://search?delivery_id=$id"
            }

            // Open current deliveries
            "current_errands" -> "${context.getString(R.string.mobile_app_scheme)}://deliveries/current"

            // Default case, open main search
            else -> "${context.getString(R.string.mobile_app_scheme)}://search"
        }

        // Create intent to open deep link
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)

            // Start the deep link in a new task, clearing the existing one
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // FLAG_ACTIVITY_NEW_TASK, set above, is required because a receiver's context is not an
        // Activity. Without it, startActivity throws. CLEAR_TASK then drops whatever task was
        // already open.
        context.startActivity(intent)
    }

    /**
     * Only the profile validation and refusal categories change the documents status. Every other
     * category sends nothing.
     */
    fun broadcastDocumentsUpdated(context: Context, category: String) {
        if (category == "profil_validated" || category == "profil_refused") {
            // Notify that the documents status changed when the profile was validated or refused
            val intent = Intent().apply {
                action = "com.garlenex.ACTION_DOCUMENTS_UPDATED"
            }
            // This broadcast has no package or component set, so every receiver registered for
            // this action gets it.
            context.sendBroadcast(intent)
        }
    }

    /**
     * Called when the BroadcastReceiver is receiving an Intent broadcast.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Both the "extra" bundle and its "custom_category" string are required. A push missing
        // either one is dropped silently, whatever its action.
        val extras = intent.getBundleExtra("extra") ?: return
        val category = extras.getString("custom_category") ?: return

        // Only the received and opened actions are handled. Any other action, or a null one, is
        // just logged.
        val actionId = intent.action
        when (actionId) {
            "com.braze.push.intent.NOTIFICATION_RECEIVED" -> {
                // Called when a push notification is received.
                broadcastDocumentsUpdated(context, category)
            }

            "com.braze.push.intent.NOTIFICATION_OPENED" -> {
                // Called when the user opens the notification.
                openDeepLink(context, category, extras)
            }

            else -> Log.d(
                TAG,
                String.format(
                    "Ignoring intent with unsupported action %s",
                    actionId
                )
            )
        }
    }

    companion object {
        private val TAG = BrazeBroadcastReceiver::class.java.name
    }
}
