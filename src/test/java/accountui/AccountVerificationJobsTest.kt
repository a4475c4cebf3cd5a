package accountui

import android.widget.EditText
import app.galnerex.GalneRexFragment
import app.iban.IbanFormFragment
import backend.BackendStandIn
import com.garlenex.R
import com.garlenex.ui.MainActivity
import explanation.ExplanationFragment
import explanation.ExplanationType
import home.click
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Launch
import ui.debitMandate.DebitMandateFragment
import ui.search.map.MapFragment
import wallet.ibanverification.IbanPhoneVerificationFragment

/** J36: account verification guidance, from the map's missing-document rows or the `account` link a refused-profile push carries. */
@RunWith(RobolectricTestRunner::class)
class AccountVerificationJobsTest {
    private lateinit var backend: BackendStandIn
    /**
     * Looked up afresh on each read, so assertions see the backend's latest document states; it
     * fails if the test user is absent.
     */
    private val user get() = backend.users.getValue(backend.userId("courier@example.com")!!)

    @Before
    fun start() {
        backend = Launch.backend()
    }

    @After
    fun stop() = Launch.stop(backend)

    /** The explanation shown: its title, as the user reads it. */
    private fun explained(activity: MainActivity) = Launch.screen<ExplanationFragment>(activity).binding!!.description.text.toString()

    /** From the charter's explanation: on to the charter, accepted there. */
    private fun acceptCharter(activity: MainActivity) {
        // Idling after each click lets fragment transactions finish before the next screen is
        // looked up.
        Launch.screen<ExplanationFragment>(activity).binding!!.next.performClick()
        Launch.idle()
        Launch.screen<GalneRexFragment>(activity).binding!!.actionButton.performClick()
        Launch.idle()
        assertEquals("VALIDATED", user.docs["shopper_policy"])
    }

    @Test
    fun mapRowExplainsTheCharterThenTheNextMissingStep() {
        // With no document validated, the charter row leads first to the charter's explanation.
        Launch.logIn()
        val activity = Launch.mainActivity()
        click(activity, activity.getString(R.string.shopper_policy_submission))
        assertEquals(activity.getString(ExplanationType.GalneRex.titleRes), explained(activity))
        acceptCharter(activity)
        // With the charter accepted, the identity is what the status still misses.
        assertEquals(activity.getString(ExplanationType.Identity2.titleRes), explained(activity))
    }

    @Test
    fun accountLinkGuidesThroughTheLastMissingStepThenLeaves() {
        // Identity and IBAN are validated before login, so the charter is the only step left.
        user.docs["id_card_garlenex"] = "VALIDATED"
        user.docs["iban"] = "VALIDATED"
        Launch.logIn()
        // Launched through the account link rather than from a map row.
        val activity = Launch.mainActivity("garlenex://account")
        assertEquals(activity.getString(ExplanationType.GalneRex.titleRes), explained(activity))
        acceptCharter(activity)
        // Nothing left to verify: the guidance, opened by the link over the splash, leaves for the home screen.
        assertTrue(Launch.screens(activity).none { it is GalneRexFragment } && Launch.screen<MapFragment>(activity).requireView().isShown)
    }

    @Test
    fun mapRowsLeadBackOrThroughTheCharterTheSmsCodeAndTheSignedMandateBackToTheMap() {
        // Only the identity is validated, so the charter and the IBAN remain.
        user.docs["id_card_garlenex"] = "VALIDATED"
        Launch.logIn()
        val activity = Launch.mainActivity()
        // Back on the IBAN row's first step: the map again.
        click(activity, activity.getString(R.string.terms_signing))
        assertEquals(activity.getString(ExplanationType.Iban2.titleRes), explained(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        Launch.idle()
        // The map must be shown again, not merely present, after back.
        assertTrue(Launch.screens(activity).none { it is ExplanationFragment } && Launch.screen<MapFragment>(activity).requireView().isShown)
        // The charter row: the charter, then the IBAN, the second step missing.
        click(activity, activity.getString(R.string.shopper_policy_submission))
        acceptCharter(activity)
        assertEquals(activity.getString(ExplanationType.Iban2.titleRes), explained(activity))
        Launch.screen<ExplanationFragment>(activity).binding!!.next.performClick()
        Launch.idle()
        val form = Launch.screen<IbanFormFragment>(activity).binding!!
        // Typed with spaces; the stored IBAN below has none.
        form.thirdInput.setText("FR76 3000 6000 0112 3456 7890 189")
        form.firstInput.setText("1 rue de Rivoli")
        form.secondInput.setText("Paris")
        form.fourthInput.setText("75001")
        form.submitButton.performClick()
        Launch.idle()
        val code = Launch.screen<IbanPhoneVerificationFragment>(activity).binding!!.phoneCodeView
        // One digit goes into each box of the code view, in order.
        backend.phoneCode(user.id)!!.forEachIndexed { i, digit -> (code.getChildAt(i) as EditText).setText("$digit") }
        Launch.idle()
        click(activity, activity.getString(R.string.ok))
        assertEquals("FR7630006000011234567890189", user.stored.getAsJsonObject("iban").get("iban").asString)
        // The IBAN stays pending after the code until the mandate is signed.
        assertEquals("PENDING", user.docs["iban"])
        val mandate = Launch.screen<DebitMandateFragment>(activity).binding!!
        mandate.signButton.performClick()
        Launch.idle()
        Launch.signMandate(mandate.sepaMandateWebView)
        // Signing validates it, the last missing step.
        assertEquals("VALIDATED", user.docs["iban"])
        // Nothing left to verify: back on the map the guidance was opened over.
        assertTrue(Launch.screens(activity).none { it is DebitMandateFragment } && Launch.screen<MapFragment>(activity).requireView().isShown)
    }
}
