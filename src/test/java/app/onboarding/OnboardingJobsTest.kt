package app.onboarding

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.onboarding.country.CountryFragment
import app.onboarding.phone.RegisterPhoneFragment
import app.onboarding.verifyphone.VerifyPhoneFragment
import app.register.RegisterDoneFragment
import app.register.password.PasswordFragment
import app.terms.CguFragment
import app.dialog.MessageDialog
import app.welcome.WelcomeFragment
import backend.BackendStandIn
import com.garlenex.R
import com.garlenex.ui.MainActivity
import forgotpassword.ForgetPasswordFragment
import home.AccountMenuFragment
import home.click as tapText
import mc.InvitationFragment
import onboarding.email.EmailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import registration.RegisterNameFragment
import signup.SignUpFragment
import start.Launch
import ui.login.LoginFragment

/** J6-J10: the welcome screen, log in, forgot password, sign up and the terms of use, from the logged-out start. */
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
        // Back returns to the welcome screen so that its second button can be tapped.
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
            // Twenty rounds let the log in request and the move to the home tab finish.
            click(cancelButton, 20)
        }
        assertTrue(names(activity), Launch.screens(activity).none { it is LoginFragment })
    }

    /** J8: forgot password carries the typed email over, sends the reset request and confirms it. */
    @Test
    fun forgotPassword() {
        val activity = Launch.mainActivity()
        login(activity).binding!!.run {
            emailInput.setText("courier@example.com")
            // One round is enough, because only the move to the reset screen is awaited.
            click(submitButton, 1)
        }
        Launch.screen<ForgetPasswordFragment>(activity).binding!!.run {
            assertEquals("courier@example.com", input.text.toString())
            // Ten rounds let the reset request reach the backend.
            click(submitButton, 10)
        }
        // This is checked on the backend's stored record, not on screen.
        assertTrue(backend.users.getValue(backend.userId("courier@example.com")!!).stored.has("password_reset_requested"))
        assertTrue(names(activity), Launch.screens(activity).any { it is MessageDialog })
    }

    /** Taps the view as a finger does: down and up on it, so a disabled view takes the touch and does nothing. */
    private fun tap(view: View) {
        // Unlike performClick, a dispatched touch goes through the view's enabled check, so a
        // disabled button ignores it.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        Launch.idle(2)
    }

    /**
     * Signs up from the welcome screen to the phone step: email, the seed's invitation code, password, name and
     * birthdate, then the delivery country that the phone's GPS (location granted, in Paris) finds.
     */
    private fun toPhoneStep(activity: MainActivity): RegisterPhoneFragment {
        val app = RuntimeEnvironment.getApplication()
        // Location is granted before the country step asks for it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        click(Launch.screen<WelcomeFragment>(activity).binding!!.secondaryButton)
        Launch.screen<EmailFragment>(activity).binding!!.run { text.setText("lea@example.com"); click(button, 5) }
        Launch.screen<InvitationFragment>(activity).binding!!.run { editText.setText("SHOP2024"); click(secondButton, 5) }
        // Confirms the dialog shown after the invitation code.
        tapText(activity, activity.getString(R.string.dialog_ok))
        Launch.screen<PasswordFragment>(activity).binding!!.run { input.setText("Secret-123"); click(button) }
        Launch.screen<RegisterNameFragment>(activity).binding!!.run { input.setText("Léa"); secondInput.setText("Dupont"); click(button) }
        // DatePicker months start at 0, so month 4 is stored as 05 below.
        Launch.screen<SignUpFragment>(activity).binding!!.run { picker.updateDate(1995, 4, 20); click(button) }
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val country = Launch.screen<CountryFragment>(activity).binding!!
        // This sends up to 50 fixes and stops acting once the picker shows FR. return@repeat only
        // ends that round, so the remaining rounds do nothing.
        repeat(50) {
            if (country.countryPicker.selectedCountryNameCode == "FR") return@repeat
            shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.8566; longitude = 2.3522; time = System.currentTimeMillis() })
            Launch.idle(1)
        }
        click(country.secondaryButton)
        return Launch.screen(activity)
    }

    /**
     * J9: a new courier signs up with an invitation code; the SMS step can't move on before a code, refuses a wrong
     * one and takes the one sent; the stand-in holds what was typed and the app is logged in as the new courier.
     */
    @Test
    fun signUpWithInvitationCode() {
        val activity = Launch.mainActivity()
        toPhoneStep(activity).binding!!.run {
            countryPicker.setCountryForNameCode("FR")
            // The number is entered without the country prefix, and FR adds +33 to the stored
            // number.
            inputEdit.setText("698765432")
            click(submitButton, 5)
        }
        tapText(activity, activity.getString(R.string.global_ok))
        val id = backend.userId("lea@example.com")!!
        val verify = Launch.screen<VerifyPhoneFragment>(activity).binding!!
        // This uses a real touch, not performClick, because with no code typed the button must not
        // move on.
        tap(verify.primaryButton)
        assertTrue(names(activity), Launch.screens(activity).last() is VerifyPhoneFragment)
        // Typed as a user does: the fields emptied from the last, then one digit each.
        fun type(code: String) {
            (3 downTo 0).forEach { (verify.phoneCodeView.getChildAt(it) as TextView).text = "" }
            code.forEachIndexed { i, digit -> (verify.phoneCodeView.getChildAt(i) as TextView).text = "$digit" }
            Launch.idle(5)
        }
        // This picks a code that is sure to differ from the one sent.
        type(if (backend.phoneCode(id) == "0000") "1111" else "0000")
        val profile = backend.users.getValue(id).profile
        // A wrong code must leave the phone unverified.
        assertFalse(profile.get("verified_phone").asBoolean)
        type(backend.phoneCode(id)!!)
        tapText(activity, activity.getString(R.string.text_continue))
        click(Launch.screen<RegisterDoneFragment>(activity).binding!!.actionButton!!, 10)
        // The sponsor code stored here is the invitation code typed earlier.
        assertEquals("[Léa, Dupont, 1995-05-20, +33698765432, FR, SHOP2024, true]",
            listOf("first_name", "last_name", "birth_date", "telephone", "delivery_country", "sponsor_code", "verified_phone").map { profile.get(it).asString }.toString())
        Launch.tab(activity, R.id.nav_account)
        assertTrue(Launch.screenText(Launch.screen<AccountMenuFragment>(activity).requireView()).contains("Léa Dupont"))
    }

    /** J10: the terms link of the phone step opens the terms of the user's country; accepting returns to the step. */
    @Test
    fun termsOfUse() {
        val activity = Launch.mainActivity()
        click(toPhoneStep(activity).binding!!.titleView)
        val web = Launch.screen<CguFragment>(activity).binding!!.webView
        val url = shadowOf(web).lastLoadedUrl
        // The loaded address is checked exactly, including its query.
        assertEquals("https://www.app-host.example/fr-fr/terms?app_display=1", url)
        // Robolectric's WebView loads nothing: the page's end comes as the loaded page would send it.
        shadowOf(web).webViewClient.onPageFinished(web, url)
        // Accepting must return to the phone step.
        click(Launch.screen<CguFragment>(activity).binding!!.button)
        assertTrue(names(activity), Launch.screens(activity).last() is RegisterPhoneFragment)
    }
}
