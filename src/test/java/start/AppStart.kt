package start

import backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: launches MainActivity through the real MainApplication against the backend stand-in
 * and prints what the screen shows. `mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`
 * With `-Dstart.login=<email>:<password>` it starts as that user, logged in.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = Launch.backend()
    }

    @After
    fun stop() = Launch.stop(backend)

    @Test
    fun start() {
        // With limit 2, a password holding ':' stays whole. The value must hold a ':', or the
        // two-part destructuring fails.
        System.getProperty("start.login")?.split(':', limit = 2)?.let { (email, password) -> Launch.logIn(email, password) }
        val activity = Launch.mainActivity()
        val screens = Launch.screens(activity)
        println("== Screens: " + screens.joinToString { it.javaClass.simpleName })
        println("== The screen shows:")
        println(Launch.screenText(activity.window.decorView).joinToString("\n"))
        // An empty list would mean nothing was shown, so the start failed.
        assertTrue(screens.isNotEmpty())
    }
}
