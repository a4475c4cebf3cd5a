/*
 * Drives the courier's deliveries screens end to end under Robolectric, against a local backend
 * that is started before each test and stopped after it. Each test first seeds a delivery's
 * history by posting its events, and sometimes a validation code, over HTTP with the logged-in
 * courier's token. It then opens the app on a tab or a deep link and lets it run while simulated
 * GPS fixes arrive. Finally it checks either the text on screen or what the backend stored: the
 * delivery's status, its rating, or a support request. The tests seed first, then open the app,
 * then idle at a place.
 */
package app.delivery

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.delivery2.BarcodeReferenceFragment
import app.rate.RateDeliveryFragment
import com.garlenex.model.models.user.Secrets
import backend.BackendStandIn
import backend.now
import backend.num
import backend.obj
import backend.stamp
import backend.str
import com.garlenex.R
import com.garlenex.ui.MainActivity
import delivery.ongoingdetail.OnGoingDeliveryDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import home.click
import zendesk.support.Support
import start.Launch
import talvovo.DeliveryRateFragment
import ui.delivery.reference.OngoingReferenceFragment
import java.net.HttpURLConnection
import java.net.URL

/** J15-J20: the deliveries tab, the courier's running and finished deliveries. */
@RunWith(RobolectricTestRunner::class)
class DeliveryJobsTest {
    /**
     * Replaced in startBackend for every test; the helpers read its url and its stored deliveries.
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = Launch.backend()
    }

    @After
    fun stop() = Launch.stop(backend)

    /** Lets the app run while the phone's GPS, with location granted, reports (lat, lng). */
    private fun idleAt(lat: Double = 48.8566, lng: Double = 2.3522, rounds: Int = 20) {
        // Both location permissions are granted on the shadow application, so the app's location
        // code sees them as held before any fix is fed.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Each round sends a fresh fix stamped with the current time and then runs the app one
        // idle step, so code that waits for a location gets one; the defaults give 20 fixes at the
        // default point.
        repeat(rounds) {
            shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat; longitude = lng; time = System.currentTimeMillis()
            })
            Launch.idle(1)
        }
    }

    /** Logs the courier in and sends, as the courier's earlier sessions did, the delivery's events (and code). */
    private fun courierWith(id: String, vararg events: String, code: String? = null) {
        // The login result is cast to Secrets and its access token must be non-null; the token
        // goes in the auth_key header of every post.
        val token = (Launch.logIn() as Secrets).accessToken!!
        // Local helper that sends one JSON POST to a backend path and fails the test unless the
        // response code is 200.
        fun post(path: String, body: String) = (URL(backend.url + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("auth_key", token); setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
            assertEquals(200, responseCode)
        }
        // Each event is posted in its own request, in the order given, so the backend sees the
        // delivery move through them as listed.
        events.forEach { post("deliveries/$id/event", """{"event":"$it"}""") }
        // A code is validated only after all the events; BOOKED plus a code is what the tests that
        // open finished deliveries pass.
        code?.let { post("deliveries/$id/validate", """{"code":"$it"}""") }
    }

    /** Opens the deliveries tab and taps the courier's running delivery, where the phone is at (lat, lng). */
    private fun openDetail(lat: Double, lng: Double): MainActivity {
        // One round runs before the activity starts, so a fix already exists; the full set of
        // rounds follows once the tab is open.
        idleAt(lat, lng, rounds = 1)
        val activity = Launch.mainActivity()
        Launch.tab(activity, R.id.nav_deliveries)
        idleAt(lat, lng)
        // Taps the view that shows the global OK string; callers then look up the detail screen
        // after the next idle.
        click(activity, activity.getString(R.string.global_ok))
        idleAt(lat, lng)
        return activity
    }

    @Test
    fun j15_ongoingDeliveriesListTheBookedOne() {
        // Only d1 is booked, so the list must show its market and CMD-1001 and must not contain
        // CMD-1003.
        courierWith("d1", "BOOKED")
        val activity = Launch.mainActivity()
        Launch.tab(activity, R.id.nav_deliveries)
        idleAt()
        val text = Launch.screenText(activity.window.decorView).toString()
        assertTrue(text, text.contains("Marché Bastille") && text.contains("CMD-1001") && !text.contains("CMD-1003"))
    }

    @Test
    fun j16_ongoingDetailValidatesAndCreditsTheWallet() {
        // These six events take d1 up to arrival at the client; the backend then holds status 5,
        // as j16_aWrongCodeIsRefusedOnScreen asserts after the same events.
        courierWith("d1", "BOOKED", "GOING_TO_DRIVE", "ARRIVED_AT_DRIVE", "SHOW_REFERENCE", "GOING_TO_CLIENT", "ARRIVED_AT_CLIENT")
        idleAt(48.8556, 2.3590, rounds = 1)
        // The deep link opens the running delivery's detail directly by its internal reference,
        // with no tab navigation.
        val activity = Launch.mainActivity("garlenex://deliveries/current/?delivery_internal_reference=CMD-1001")
        idleAt(48.8556, 2.3590)
        val detail = Launch.screen<OnGoingDeliveryDetailFragment>(activity)
        // On this screen priceText shows the internal reference, so that is what the assertion
        // compares.
        assertEquals("CMD-1001", detail.binding!!.priceText.text.toString())
        val code = detail.binding!!.deliveryView.code!!
        "1234".forEachIndexed { i, c -> (0 until code.childCount).map(code::getChildAt).filterIsInstance<EditText>()[i].setText(c.toString()) }
        // The four code fields are filled one digit each just before this idle; the idle gives the
        // validation time to reach the backend.
        idleAt(48.8556, 2.3590)
        // Status 6 after the right code, one step above the 5 held before validation.
        assertEquals(6, backend.deliveries.getValue("d1").get("status").asInt)
        Launch.tab(activity, R.id.nav_wallet)
        idleAt()
        val wallet = Launch.screenText(activity.window.decorView).toString()
        // The regex accepts a dot or a comma, because the formatted amount's decimal separator
        // depends on the locale.
        assertTrue(wallet, Regex("6[.,]50").containsMatchIn(wallet))
    }

    @Test
    fun j16_aWrongCodeIsRefusedOnScreen() {
        courierWith("d1", "BOOKED", "GOING_TO_DRIVE", "ARRIVED_AT_DRIVE", "SHOW_REFERENCE", "GOING_TO_CLIENT", "ARRIVED_AT_CLIENT")
        val activity = openDetail(48.8556, 2.3590)
        val code = Launch.screen<OnGoingDeliveryDetailFragment>(activity).binding!!.deliveryView.code!!
        "9999".forEachIndexed { i, c -> (0 until code.childCount).map(code::getChildAt).filterIsInstance<EditText>()[i].setText(c.toString()) }
        // Four rounds, fewer than the default, are enough for the refusal text to show.
        idleAt(48.8556, 2.3590, rounds = 4)
        val text = Launch.screenText(activity.window.decorView).toString()
        assertTrue(text, text.contains(activity.getString(R.string.error_dialog_invalid_value)))
        // The status is still 5, so a wrong code leaves the stored delivery unchanged.
        assertEquals(5, backend.deliveries.getValue("d1").get("status").asInt)
    }

    @Test
    fun j17_orderReferenceAndBarcodeAtTheDrive() {
        courierWith("d1", "BOOKED", "GOING_TO_DRIVE")
        // withdrawal_start is set five minutes in the past on the stored delivery before the app
        // loads it.
        backend.deliveries.getValue("d1").addProperty("withdrawal_start", stamp(now().minusMinutes(5)))
        val activity = openDetail(48.8532, 2.3691)
        // The detail's next button leads to the order-reference screen, whose label and image are
        // checked next.
        Launch.screen<OnGoingDeliveryDetailFragment>(activity).binding!!.deliveryView.binding!!.nextButton.performClick()
        idleAt(48.8532, 2.3691)
        val reference = Launch.screen<OngoingReferenceFragment>(activity).binding!!
        assertEquals("4815", reference.label.text.toString())
        assertTrue(reference.image.drawable != null)
        // Tapping the reference card opens the barcode screen, which must show the same label.
        reference.card.performClick()
        idleAt(48.8532, 2.3691)
        assertEquals("4815", Launch.screen<BarcodeReferenceFragment>(activity).binding!!.labelText.text.toString())
    }

    /**
     * Depth-first list of a view and all its descendants, each parent before its children; a view
     * that is not a group yields only itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Collects the text of the activity window plus the windows of open dialog fragments, because
     * a dialog draws in its own window and is absent from the activity's decor view.
     */
    private fun shownText(a: MainActivity) = (listOf(a.window.decorView) + Launch.screens(a).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }).flatMap { Launch.screenText(it) }

    @Test
    fun j19_rateAFinishedDelivery() {
        // The BOOKED event followed by a code gives a finished delivery, which the deep link then
        // opens for rating.
        courierWith("d1", "BOOKED", code = "1234")
        val activity = Launch.mainActivity("garlenex://deliveries/finished/rate/?delivery_id=d1")
        idleAt()
        val rate = Launch.screen<RateDeliveryFragment>(activity).binding!!
        // Sending with no rating set must bring up the empty-rating error, found in either the
        // window or a dialog.
        rate.button.performClick()
        idleAt()
        assertTrue(shownText(activity).toString(), shownText(activity).contains(activity.getString(R.string.give_rate_err_empty_rating)))
        rate.ratingBar.rating = 4f
        // The first EditText under input receives the comment, since input itself is a container.
        views(rate.input).filterIsInstance<EditText>().first().setText("Kind client")
        rate.button.performClick()
        idleAt()
        // The second button on the follow-up screen ends the flow; the rating is then read back
        // from the backend.
        Launch.screen<DeliveryRateFragment>(activity).binding!!.secondButton.performClick()
        idleAt()
        val rating = backend.deliveries.getValue("d1").obj("rating")!!
        // A zero tolerance works here because 4f converts exactly to 4.0.
        assertEquals(4.0, rating.num("rate")!!, 0.0)
        assertEquals("Kind client", rating.str("comment"))
    }

    @Test
    fun j20_reportAProblemThroughTheSupportForm() {
        courierWith("d1", "BOOKED", "GOING_TO_DRIVE", "ARRIVED_AT_DRIVE")
        val activity = openDetail(48.8532, 2.3691)
        val help = Launch.screen<OnGoingDeliveryDetailFragment>(activity).binding!!.secondRecyclerView
        // Position 2 is scrolled into view so its item is laid out and can be found by its text.
        help.scrollToPosition(2)
        Launch.idle(2)
        views(help).first { it is TextView && it.text == activity.getString(R.string.resource_badges) }.performClick()
        idleAt(48.8532, 2.3691)
        // Compose content is reached through the ViewRootForTest views in the tree; their
        // semantics nodes, with merging on, carry the set-text and click actions.
        fun nodes() = views(activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        // Types the message into the first node that accepts text, through its SetText action, as
        // a keyboard would.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Two bags are missing"))
        idleAt(48.8532, 2.3691, rounds = 2)
        val send = activity.getString(R.string.Send)
        // Clicks the node whose text list includes the Send string.
        nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == send } == true }.config[SemanticsActions.OnClick].action!!()
        idleAt(48.8532, 2.3691)
        // The last request recorded by the support provider must hold the typed description and
        // the delivery's reference in its subject.
        val request = Support.INSTANCE.provider()!!.requestProvider()!!.requests.last()
        assertEquals("Two bags are missing", request.description)
        assertTrue(request.subject!!.contains("CMD-1001"))
    }

    @Test
    fun j18_finishedDeliveriesHistory() {
        // This finished delivery is then expected in the history that the deep link opens.
        courierWith("d1", "BOOKED", code = "1234")
        val activity = Launch.mainActivity("garlenex://deliveries/finished")
        idleAt()
        val text = Launch.screenText(activity.window.decorView).toString()
        assertTrue(text, text.contains("CMD-1001"))
    }
}
