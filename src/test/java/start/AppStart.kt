package start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import com.garlenex.ui.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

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
        ShadowLooper.idleMainLooper()
        println("== The screen shows:")
        println(screenText(activity.window.decorView).joinToString("\n"))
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
