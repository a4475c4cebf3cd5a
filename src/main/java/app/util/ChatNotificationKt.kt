/*
 * Turns chat push data of message type into either a system notification or an in-app broadcast,
 * and ignores every other push type. The application's firstRun flag picks the path. When it is
 * true, a notification opens the support chat deep link in MainActivity. When it is false, a
 * broadcast with a fixed action tells registered receivers that a chat message arrived. Nothing
 * happens if the application context is not a MainApplication.
 */
package app.util

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.garlenex.MainApplication
import com.garlenex.R
import com.garlenex.ui.MainActivity
import zendesk.chat.PushData

fun PushData.showChatNotification(ctx: Context) {
    when (type) {
        PushData.Type.MESSAGE -> {
            val application = ctx.applicationContext as? MainApplication ?: return
            // firstRun is true from a stop until the next start, i.e. while the app is in background.
            when (application.firstRun) {
                true -> {
                    // Without the permission no notification can be posted.
                    if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) return

                    val chatIntent = Intent(application, MainActivity::class.java).apply {
                        // NEW_TASK is needed to start an activity from the application context,
                        // and CLEAR_TASK makes the deep link open on a fresh task stack.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        data = Uri.parse("${application.getString(R.string.deeplink_scheme)}://support/chat")
                    }

                    // Request code 0 with FLAG_UPDATE_CURRENT makes each message reuse and update
                    // one PendingIntent. FLAG_IMMUTABLE supplies the mutability flag that newer
                    // Android versions demand.
                    val pendingIntent = PendingIntent.getActivity(
                        application,
                        0,
                        chatIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    // On Android 8 and later, a channel with this id must exist for the
                    // notification to appear.
                    val builder = NotificationCompat.Builder(application, "CHAT_CHANNEL_ID")
                        .setSmallIcon(R.drawable.ic_smartphone_messages)
                        .setContentTitle(author)
                        .setContentText(message)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                    // The fixed id 123 makes each new message replace the previous notification
                    // instead of stacking another one.
                    NotificationManagerCompat.from(application).notify(123, builder.build())
                }

                false -> {
                    application.sendBroadcast(
                        Intent().apply {
                            // The broadcast carries no extras, only this action string.
                            action = "com.garlenex.ACTION_NEW_CHAT"
                        }
                    )
                }
            }
        }

        else -> {}
    }
}
