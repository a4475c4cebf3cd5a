package app.onboarding

import android.view.View
import app.dialog.MessageDialog
import app.welcome.WelcomeFragment
import backend.BackendStandIn
import com.garlenex.ui.MainActivity
import forgotpassword.ForgetPasswordFragment
import onboarding.email.EmailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Launch
import ui.login.LoginFragment

/** J6-J8: the welcome screen, log in and forgot password, from the logged-out start. */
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

    /** Few rounds where no request runs: while some screens animate, each idle round draws many slow frames under Robolectric. */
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

    /** J8: forgot password carries the typed email over, sends the reset request and confirms it. */
    @Test
    fun forgotPassword() {
        val activity = Launch.mainActivity()
        login(activity).binding!!.run {
            emailInput.setText("courier@example.com")
            click(submitButton, 1)
        }
        Launch.screen<ForgetPasswordFragment>(activity).binding!!.run {
            assertEquals("courier@example.com", input.text.toString())
            click(submitButton, 10)
        }
        assertTrue(backend.users.getValue(backend.userId("courier@example.com")!!).stored.has("password_reset_requested"))
        assertTrue(names(activity), Launch.screens(activity).any { it is MessageDialog })
    }
}
