package start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import com.garlenex.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The start: launches MainActivity through the real MainApplication against the backend stand-in
 * and prints what the screen shows. `mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start()
        System.setProperty("baseURL", backend.url)
        System.setProperty("googleBaseURL", backend.googleUrl)
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The splash checks the session on a background thread, then moves on: let both run.
        repeat(20) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        }
        val screens = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        println("== Screens: " + screens.joinToString { it.javaClass.simpleName })
        println("== The screen shows:")
        println(screenText(activity.window.decorView).joinToString("\n"))
        assertTrue(screens.isNotEmpty())
    }

    companion object {
        /** The texts of the visible text views, in layout order. */
        fun screenText(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { screenText(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
