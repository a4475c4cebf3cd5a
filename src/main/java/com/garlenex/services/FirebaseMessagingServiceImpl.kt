package com.garlenex.services

import app.util.showChatNotification

import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import zendesk.chat.Chat

class FirebaseMessagingServiceImpl : FirebaseMessagingService() {

    /**
     * Braze is checked first, so a message it claims never reaches Zendesk. If chat providers are
     * unavailable, or the payload is not a chat push, the chain yields null and no notification is
     * shown.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Handle Braze notification and return if the push message is managed by Braze.
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, message)) return

        // Otherwise let Zendesk process the push message and show a chat notification for it.
        Chat.INSTANCE.providers()?.pushNotificationsProvider()?.processPushNotification(message.data)
            ?.let { it.showChatNotification(this) }
    }

    /**
     * The refreshed token is registered with Zendesk chat only. The call is skipped without error
     * when chat providers are null.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Chat.INSTANCE.providers()?.pushNotificationsProvider()?.registerPushToken(token)
    }
}
