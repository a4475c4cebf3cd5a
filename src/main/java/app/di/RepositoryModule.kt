/*
 * Registers one application-scoped instance each of the click handler and the broadcast
 * notification handler.
 */
package app.di

import app.notifications.BroadcastNotificationHandler
import app.notifications.NotificationClickHandler
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val repositoryModule = module {

    single { NotificationClickHandler(androidApplication()) }

    single { BroadcastNotificationHandler(androidApplication()) }
}
