/*
 * Application entry point that sets up each app process except the Ixsafen one. It sets up maps,
 * process-wide foreground/background tracking, Koin dependency injection, the TLS security
 * provider, and the analytics, push, engagement, attribution and support SDKs, then a notification
 * channel. Koin must start before OneSignal is configured, because the two handler properties are
 * injected lazily and are first read there. Other code reacts to the app entering the foreground
 * or background by assigning onStartAction and onStopAction.
 */
package com.garlenex

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication

import app.analytics.AnalyticsTracker

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.braze.BrazeActivityLifecycleCallbackListener
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.security.ProviderInstaller
import com.onesignal.OneSignal
import com.ixsafen.android.sdk.capture.Ixsafen

import app.di.appModule
import app.di.applicationModule
import app.di.baseViewModelModule
import app.di.cacheModule
import app.di.commonModule
import app.di.getDataModule
import app.di.factoryModule
import app.di.locationModule
import app.di.networkModule
import app.di.notificationsViewModelModule
import app.di.ixsafenModule
import app.di.payoutModule
import app.di.ratingModule
import app.di.repositoryModule
import app.di.getServiceModule
import app.di.sharedModule
import app.di.singletonModule
import app.di.getStoreModule
import app.di.uiModule
import app.di.viewModelModule

import g5.g_2

import l1.o_2

import app.notifications.BroadcastNotificationHandler
import app.notifications.NotificationClickHandler

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

import javax.net.ssl.SSLContext

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module

import zendesk.answerbot.AnswerBot
import zendesk.chat.Chat
import zendesk.core.Zendesk
import zendesk.support.Guide
import zendesk.support.Support

open class MainApplication : MultiDexApplication(), OnMapsSdkInitializedCallback {

    /**
     * Set on the first process stop and never cleared, so onStartAction runs on every return to
     * the foreground but not on the very first start.
     */
    private var wasStopped = false

    /**
     * Each getXModule() call runs once, when the application object is constructed, not when Koin
     * starts.
     */
    private val plugins: List<Module> = listOf(
        notificationsViewModelModule,
        baseViewModelModule,
        commonModule,
        appModule,
        viewModelModule,
        applicationModule,
        ratingModule,
        sharedModule,
        cacheModule,
        locationModule,
        uiModule,
        networkModule,
        repositoryModule,
        ixsafenModule,
        getDataModule(),
        getServiceModule(),
        getStoreModule(),
        singletonModule,
        factoryModule,
        payoutModule
    )

    /**
     * Open so that a subclass can append modules; they are loaded together with plugins, after
     * them in the list.
     */
    open val extraPlugins: List<Module> = emptyList()

    /**
     * Resolved lazily by Koin's inject(), so reading it before startKoin has run would fail; its
     * first read is when it is handed to OneSignal.
     */
    val primaryRepository: BroadcastNotificationHandler by inject()
    val secondaryRepository: NotificationClickHandler by inject()

    /**
     * Receives the renderer the Maps SDK actually chose, which may be LEGACY even though LATEST is
     * requested, and passes a matching label to g_2.a().c.
     */
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        when (renderer) {
            MapsInitializer.Renderer.LATEST -> g_2.a().c("map renderer Latest")
            MapsInitializer.Renderer.LEGACY -> g_2.a().c("map renderer Legacy")
        }
    }

    override fun onCreate() {
        super.onCreate()

        // onCreate runs in every process of the app; the Ixsafen process skips all setup below.
        if (Ixsafen.isIxsafenProcess(this)) return

        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, this)

        // Observes the whole process rather than one activity: onStart fires when the app comes to
        // the foreground and onStop when it goes to the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver{
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                firstRun = false
                if(wasStopped){
                    onStartAction()
                }

            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                firstRun = true
                wasStopped = true
                onStopAction()
            }
        })

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Loads the built-in modules plus any subclass extras; this must happen before the
        // injected handler properties are read further down.
        startKoin {
            androidContext(this@MainApplication)
            modules(plugins + extraPlugins)
        }

        // Updates the security provider through Google Play services, then builds a TLSv1.2
        // context. Each of the four caught failures is only printed and startup continues, but any
        // other exception type would propagate out of onCreate.
        try {
            ProviderInstaller.installIfNeeded(applicationContext)
            val sslContext: SSLContext = SSLContext.getInstance("TLSv1.2")
            // Null key managers, trust managers and random source make the context use the
            // platform defaults.
            sslContext.init(null, null, null)
            sslContext.createSSLEngine()

        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()

        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()

        } catch (e: KeyManagementException) {
            e.printStackTrace()
        }


        AnalyticsTracker.initialize(this, getString(R.string.analytics_key))


        OneSignal.initWithContext(this)
        OneSignal.setAppId(getString(R.string.onesignal_app_id))
        OneSignal.setNotificationWillShowInForegroundHandler(primaryRepository)
        OneSignal.setNotificationOpenedHandler(secondaryRepository)



        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener(true, true))

        o_2.b.a(this)

        // SUPRESS silences Adjust's logging entirely.
        val logLevel = LogLevel.SUPRESS

        val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setLogLevel(logLevel)
        Adjust.onCreate(config)
        // Adjust needs resume and pause calls from every activity to track sessions; these
        // callbacks forward them.
        registerActivityLifecycleCallbacks(AdjustActivityCallbacks())

        //Initializing Zendesk SDK
     Zendesk.INSTANCE.init(applicationContext, getString(R.string.zen_url), getString(R.string.zen_appid), getString(R.string.zen_clientid))

        //Initialize Chat SDK
     Chat.INSTANCE.init(applicationContext, getString(R.string.chatkey), getString(R.string.appid))

        //Initialize Support SDK
     Support.INSTANCE.init(Zendesk.INSTANCE)

        //Initialize AnswerBot SDK
     AnswerBot.INSTANCE.init(Zendesk.INSTANCE, Guide.INSTANCE)

        //Create Notification-Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = NotificationManagerCompat.from(this)
            val notificationTitle = getString(R.string.mc_notification_channel_title)

            // Channels exist only on API 26 and later. Notifications must be posted with this
            // exact ID to use the channel. Creating a channel that already exists does not replace
            // it, so running this on every launch is harmless.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "CHAT_CHANNEL_ID",
                    notificationTitle,
                    NotificationManagerCompat.IMPORTANCE_DEFAULT
                )
            )
        }
    }
    /**
     * True before the first foreground start and again after each stop, so it is true whenever the
     * app is not in the foreground.
     */
    var firstRun = true


    /**
     * No-op by default and meant to be replaced by other code. It runs only on a return to the
     * foreground that follows a stop.
     */
    var onStartAction: () -> Unit = {}


    /**
     * No-op by default and meant to be replaced by other code. It runs on every move to the
     * background.
     */
    var onStopAction: () -> Unit = {}

    /**
     * Only resume and pause matter to Adjust; the other callbacks are deliberately empty.
     */
    class AdjustActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }



}
