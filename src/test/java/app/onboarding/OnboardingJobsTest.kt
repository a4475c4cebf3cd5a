package app.onboarding

import android.view.View
import app.welcome.WelcomeFragment
import backend.BackendStandIn
import com.garlenex.ui.MainActivity
import onboarding.email.EmailFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Launch
import ui.login.LoginFragment

/** J6, J7: the welcome screen and log in, from the logged-out start. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = Launch.backend()
    }

    @After
    fun stop() = Launch.stop(backend)

    private fun names(activity: MainActivity) = Launch.screens(activity).map { it.javaClass.simpleName }.toString()

    /** Few rounds: the form screens redraw every frame under Robolectric, which makes long idles very slow. */
    private fun click(view: View, rounds: Int = 2) {
        view.performClick()
        Launch.idle(rounds)
    }

    /** Opens the login screen from the welcome screen's log in button. */
    private fun login(activity: MainActivity): LoginFragment {
        click(Launch.screen<WelcomeFragment>(activity).binding!!.primaryButton)
        return Launch.screen(activity)
    }

    /** J6: log in opens the login screen; back, then sign up opens the first sign-up step (email). */
    @Test
    fun welcomeOpensLogInAndSignUp() {
        val activity = Launch.mainActivity()
        login(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        Launch.idle(2)
        click(Launch.screen<WelcomeFragment>(activity).binding!!.secondaryButton, 1)
        assertTrue(names(activity), Launch.screens(activity).last() is EmailFragment)
    }

    /** J7: the courier logs in with email and password and leaves onboarding for the home tab. */
    @Test
    fun logInWithEmailAndPassword() {
        val activity = Launch.mainActivity()
        login(activity).binding!!.run {
            emailInput.setText("courier@example.com")
            nameInput.setText("password1")
            click(cancelButton, 5)
        }
        assertTrue(names(activity), Launch.screens(activity).none { it is LoginFragment })
    }
}
