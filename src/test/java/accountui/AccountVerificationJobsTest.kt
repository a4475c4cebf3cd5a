package accountui

import backend.BackendStandIn
import explanation.ExplanationFragment
import explanation.ExplanationType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Launch

/** J36: account verification guidance, opened by the `account` link a refused-profile push carries. */
@RunWith(RobolectricTestRunner::class)
class AccountVerificationJobsTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = Launch.backend()
    }

    @After
    fun stop() = Launch.stop(backend)

    @Test
    fun accountLinkExplainsTheMissingIban() {
        Launch.logIn()
        val activity = Launch.mainActivity("garlenex://account")
        val explanation = Launch.screen<ExplanationFragment>(activity).binding!!
        assertEquals(activity.getString(ExplanationType.Iban2.titleRes), explanation.description.text.toString())
        assertEquals(activity.getString(ExplanationType.Iban2.messageRes), explanation.title.text.toString())
    }
}
