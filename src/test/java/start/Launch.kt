package start

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.onesignal.OneSignal
import app.repository.CachePolicy
import app.repository.UserRepository
import backend.BackendStandIn
import com.garlenex.R
import com.garlenex.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.net.URL
import java.util.concurrent.TimeUnit

/** Starts the app as its launcher does, against the backend stand-in, and reads what it shows. */
object Launch {
    /** Starts the stand-in and points the app's base URL settings at it. */
    fun backend(): BackendStandIn = BackendStandIn.start().also {
        // The app reads these properties for its base URLs, so they must be set before the
        // activity starts.
        System.setProperty("baseURL", it.url)
        System.setProperty("googleBaseURL", it.googleUrl)
    }

    /**
     * Stops the stand-in, and what outlives one test's application in Robolectric's one process where a device
     * would start a new one: Koin, Firebase, the startup initialisers, WorkManager, the process lifecycle, and the
     * device state OneSignal reads once from its storage (the player id, the subscription).
     */
    fun stop(backend: BackendStandIn) {
        backend.stop()
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        // With the instance cleared, the next application's startup provider runs its initialisers
        // again.
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        // Both static instances are cleared, so the next application builds its own WorkManager.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, it, null) }
        listOf("userId", "currentSubscriptionState").forEach { ReflectionHelpers.setStaticField(OneSignal::class.java, it, null) }
        with(ProcessLifecycleOwner.get()) {
            // A fresh registry with zero counters and pause and stop marked sent is how a new
            // process starts. The next activity's start then dispatches ON_START again.
            ReflectionHelpers.setField(this, "registry", LifecycleRegistry(this))
            listOf("startedCounter", "resumedCounter").forEach { ReflectionHelpers.setField(this, it, 0) }
            listOf("pauseSent", "stopSent").forEach { ReflectionHelpers.setField(this, it, true) }
        }
    }

    private var process: Application? = null

    /**
     * What a device does for the app's process before its first activity, and Robolectric does not: the process
     * carries the app's name (WorkManager runs work only in the app's own process), and the manifest's providers run:
     * Firebase's, and androidx.startup's initialisers (the process lifecycle, WorkManager).
     */
    private fun startProcess() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric gives each test its own application, so the providers run once per
        // application, not once per process.
        if (process === app) return
        process = app
        // Without this the process name would not match the package, and WorkManager would run no
        // work.
        app.applicationInfo.processName = app.packageName
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    /** Logs in through the app's own UserRepository, which saves the secrets as the login screen does. */
    fun logIn(email: String = "courier@example.com", password: String = "password1") = runBlocking {
        // This blocks until the login has finished, so the secrets are saved before the activity
        // starts. Koin must already be started by the application.
        GlobalContext.get().get<UserRepository>().login(CachePolicy(false), email, password)
    }

    /** Starts the launcher activity, with a deep link (`garlenex://...`) when one is given. */
    fun mainActivity(deepLink: String? = null): MainActivity {
        startProcess()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        deepLink?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        // setup() takes the activity through create, start, resume and visible before the idle.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Selects a tab of the bottom navigation (R.id.nav_*) as a tap does. */
    fun tab(activity: MainActivity, itemId: Int) {
        (activity.findViewById<BottomNavigationView>(R.id.bottomNavigation) as BottomNavigationView).selectedItemId = itemId
        idle()
    }

    /** Logged in, on the account tab, the menu entry with that label (a string resource) opened as a tap does. */
    fun accountEntry(label: Int): MainActivity {
        logIn()
        return mainActivity().also { tab(it, R.id.nav_account); home.click(it, it.getString(label)) }
    }

    /** The screen of that type now shown (the innermost, last one). */
    inline fun <reified T : Fragment> screen(activity: FragmentActivity): T = screens(activity).filterIsInstance<T>().last()

    /** Lets background work (network, splash animation) finish and the main looper run what it posted. */
    fun idle(rounds: Int = 20) = repeat(rounds) {
        // The real sleep lets background threads work. Then the main looper clock moves 500 ms.
        // Twenty rounds make 2 seconds of sleep and 10 seconds of looper time.
        Thread.sleep(100)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    }

    /**
     * The mandate page in a WebView signed at the bank: Robolectric's WebView loads nothing, so the page is loaded here,
     * and its return to the site handed to the app's client.
     */
    fun signMandate(webView: WebView) {
        val web = shadowOf(webView)
        val site = Uri.parse(Regex("url=([^\"]+)").find(URL(web.lastLoadedUrl).readText())!!.groupValues[1])
        // The page is reported finished first, then the return arrives as a browser would send it:
        // a main-frame redirect without a gesture.
        web.webViewClient.onPageFinished(webView, web.lastLoadedUrl)
        web.webViewClient.shouldInterceptRequest(webView, object : WebResourceRequest {
            override fun getUrl() = site
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        idle()
    }

    /** The fragments shown, hosts first, down the child fragment managers. */
    fun screens(activity: FragmentActivity): List<Fragment> {
        // Each fragment comes before its children, so a host precedes the screens inside it.
        fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::walk)
        return activity.supportFragmentManager.fragments.flatMap(::walk)
    }

    /** The texts of the visible text views, in layout order. */
    fun screenText(view: View): List<String> = when {
        // A hidden view hides its whole subtree, so nothing under it is read.
        !view.isShown -> emptyList()
        // Button and EditText are TextView too, so their texts count. Blank texts are skipped.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { screenText(view.getChildAt(it)) }
        else -> emptyList()
    }
}
