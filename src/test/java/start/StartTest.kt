/*
 * Robolectric tests that launch MainActivity against a fresh BackendStandIn and check which screen
 * the start ends on: a logged-out start reaches WelcomeFragment, a logged-in one the home tab, a
 * stopped backend the error screen whose retry then reaches the home tab, and a revoked token
 * WelcomeFragment. Each test gets its own backend in the @Before method and hands it to
 * Launch.stop afterwards.
 */
package start

import app.welcome.WelcomeFragment
import backend.BackendStandIn
import errorscreen.ErrorFragment
import search.SearchHost
import com.garlenex.R
import com.garlenex.ui.MainActivity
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

    /**
     * Passes only when a SearchHost is among the screens and the bottom navigation has nav_home
     * selected; on failure the message lists the simple class names of the screens found.
     */
    private fun assertHomeTab(activity: MainActivity) {
        val screens = Launch.screens(activity)
        assertTrue(screens.map { it.javaClass.simpleName }.toString(), screens.any { it is SearchHost } && (activity.findViewById<BottomNavigationView>(R.id.bottomNavigation) as BottomNavigationView).selectedItemId == R.id.nav_home)
    }

    @Test
    fun loggedOutStartReachesWelcome() {
        val screens = Launch.screens(Launch.mainActivity())
        assertTrue(screens.map { it.javaClass.simpleName }.toString(), screens.any { it is WelcomeFragment })
    }

    @Test
    fun loggedInStartReachesHomeTab() {
        Launch.logIn()
        val activity = Launch.mainActivity()
        assertHomeTab(activity)
    }

    @Test
    fun refusedConnectionShowsErrorScreenWhoseRetryOpensHomeTab() {
        Launch.logIn()
        // The backend is stopped before the activity starts, so the launch's requests are refused;
        // restart serves the same port and state again, so the retry on the same activity reaches
        // it.
        backend.stop()
        val activity = Launch.mainActivity()
        val error = Launch.screen<ErrorFragment>(activity)
        backend.restart()
        error.binding!!.actionButton.performClick()
        Launch.idle()
        assertHomeTab(activity)
    }

    @Test
    fun refusedTokenLogsOutToWelcome() {
        Launch.logIn()
        // revokeToken replaces the user's token with a new random UUID, so the token kept from
        // login no longer matches and user routes answer 403 INVALID_TOKEN.
        backend.revokeToken(backend.userId("courier@example.com")!!)
        val screens = Launch.screens(Launch.mainActivity())
        assertTrue(screens.map { it.javaClass.simpleName }.toString(), screens.any { it is WelcomeFragment })
    }
}
