package start

import app.welcome.WelcomeFragment
import backend.BackendStandIn
import search.SearchHost
import com.garlenex.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1, J2, J6: the launcher activity checks the session on the splash and opens the first screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = Launch.backend()
    }

    @After
    fun stop() = Launch.stop(backend)

    @Test
    fun loggedOutStartReachesWelcome() {
        val screens = Launch.screens(Launch.mainActivity())
        assertTrue(screens.map { it.javaClass.simpleName }.toString(), screens.any { it is WelcomeFragment })
    }

    @Test
    fun loggedInStartReachesHomeTab() {
        Launch.logIn()
        val activity = Launch.mainActivity()
        val screens = Launch.screens(activity)
        assertTrue(screens.map { it.javaClass.simpleName }.toString(), screens.any { it is SearchHost } && (activity.findViewById<BottomNavigationView>(R.id.bottomNavigation) as BottomNavigationView).selectedItemId == R.id.nav_home)
    }
}
