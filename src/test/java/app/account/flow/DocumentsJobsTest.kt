package app.account.flow

import android.app.Activity
import android.view.KeyEvent
import android.widget.Button
import androidx.fragment.app.DialogFragment
import app.documents.nationalid.NationalIdFormFragment
import app.galnerex.GalneRexFragment
import app.profile.documents.DocumentsFragment
import backend.BackendStandIn
import com.garlenex.R
import com.ixsafen.android.sdk.capture.IxsafenCaptureActivity
import country.documents.DocumentCountryFragment
import home.click
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Launch

/** J32 to J35: my documents, reached from the account menu, and the screens its items open. */
@RunWith(RobolectricTestRunner::class)
class DocumentsJobsTest {
    private lateinit var backend: BackendStandIn
    private val id by lazy { backend.userId("courier@example.com")!! }
    private val user get() = backend.users.getValue(id)

    @Before
    fun start() {
        backend = Launch.backend()
    }

    @After
    fun stop() = Launch.stop(backend)

    private fun documents() = Launch.accountEntry(R.string.profile_shopper_documents)

    @Test
    fun documentsShowEachStatus() {
        backend.setDocumentStatus(id, "id_card_garlenex", "PENDING")
        val activity = documents()
        // A pending identity shows its timeline and opens its status dialog.
        click(activity, activity.getString(R.string.garlenex_doc_pending_status_desc))
        val text = Launch.screenText(Launch.screen<DocumentsFragment>(activity).requireView())
        assertTrue(text.toString(), text.any { it.startsWith(activity.getString(R.string.garlenex_doc_pending_status)) })
        val dialog = Launch.screens(activity).filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView
        assertTrue(activity.getString(R.string.doc_pending_status_desc) in Launch.screenText(dialog))
        click(activity, activity.getString(R.string.ok))
    }

    @Test
    fun uploadIdentityDocument() {
        val activity = documents()
        click(activity, activity.getString(R.string.doc_not_sent_status_desc))
        click(activity, activity.getString(R.string.document_type_id_card))
        val country = Launch.screen<DocumentCountryFragment>(activity).binding!!
        country.primaryPicker.setCountryForNameCode("BE")
        country.submitButton.performClick()
        Launch.idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        val capture = Robolectric.buildActivity(IxsafenCaptureActivity::class.java, started.intent).setup().get()
        (capture.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup)
            .getChildAt(1).let { (it as Button).performClick() }
        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
        shadowOf(activity).receiveResult(started.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
        Launch.idle()
        assertEquals("PENDING", user.docs["id_card_garlenex"])
        assertEquals(2, user.stored.getAsJsonObject("id_documents").size())
        // OK on the confirmation leads back to the documents, the identity now pending.
        click(activity, activity.getString(R.string.ok))
        val text = Launch.screenText(Launch.screen<DocumentsFragment>(activity).requireView())
        assertTrue(text.toString(), activity.getString(R.string.garlenex_doc_pending_status_desc) in text)
    }

    @Test
    fun nationalIdNumber() {
        user.profile.addProperty("delivery_country", "BE")
        val activity = documents()
        // The national ID row comes third, after the charter and the identity.
        val list = Launch.screen<DocumentsFragment>(activity).binding!!.recyclerView
        list.scrollToPosition(2)
        Launch.idle(1)
        val row = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertTrue(Launch.screenText(row).none { "{{" in it }) // no placeholder left unfilled
        row.performClick()
        Launch.idle()
        val form = Launch.screen<NationalIdFormFragment>(activity).binding!!
        // Typed key by key through the mask, a slip after a separator taken back with the delete key.
        "850".forEach { form.maskedInput.append(it.toString()) }
        form.maskedInput.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        "073003328".forEach { form.maskedInput.append(it.toString()) }
        // Its submit button opens no confirmation under the test yet (left for the report): the form and mask are checked.
        assertEquals("85.07.30-033.28", form.maskedInput.text.toString())
    }

    @Test
    fun acceptShopperCharter() {
        val activity = documents()
        click(activity, activity.getString(R.string.shopper_charter_title))
        val charter = Launch.screen<GalneRexFragment>(activity).binding!!
        val page = shadowOf(charter.webView)
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.endsWith("/shopper-policy?app_display=1"))
        assertEquals(0, page.reloadInvocations) // the page is loaded once, not loaded and at once reloaded
        charter.actionButton.performClick()
        Launch.idle()
        assertEquals("VALIDATED", user.docs["shopper_policy"])
    }
}
