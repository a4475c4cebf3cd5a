package app.delivery

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.EditText
import com.garlenex.model.models.user.Secrets
import backend.BackendStandIn
import com.garlenex.R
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
import start.Launch
import java.net.HttpURLConnection
import java.net.URL

/** J15, J16, J18: the deliveries tab, the courier's running and finished deliveries. */
@RunWith(RobolectricTestRunner::class)
class DeliveryJobsTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = Launch.backend()
    }

    @After
    fun stop() = Launch.stop(backend)

    /** Lets the app run while the phone's GPS, with location granted, reports (lat, lng). */
    private fun idleAt(lat: Double = 48.8566, lng: Double = 2.3522, rounds: Int = 20) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        repeat(rounds) {
            shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat; longitude = lng; time = System.currentTimeMillis()
            })
            Launch.idle(1)
        }
    }

    /** Logs the courier in and sends, as the courier's earlier sessions did, the delivery's events (and code). */
    private fun courierWith(id: String, vararg events: String, code: String? = null) {
        val token = (Launch.logIn() as Secrets).accessToken!!
        fun post(path: String, body: String) = (URL(backend.url + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("auth_key", token); setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
            assertEquals(200, responseCode)
        }
        events.forEach { post("deliveries/$id/event", """{"event":"$it"}""") }
        code?.let { post("deliveries/$id/validate", """{"code":"$it"}""") }
    }

    @Test
    fun j15_ongoingDeliveriesListTheBookedOne() {
        courierWith("d1", "BOOKED")
        val activity = Launch.mainActivity()
        Launch.tab(activity, R.id.nav_deliveries)
        idleAt()
        val text = Launch.screenText(activity.window.decorView).toString()
        assertTrue(text, text.contains("Marché Bastille") && text.contains("CMD-1001") && !text.contains("CMD-1003"))
    }

    @Test
    fun j16_ongoingDetailValidatesAndCreditsTheWallet() {
        courierWith("d1", "BOOKED", "GOING_TO_DRIVE", "ARRIVED_AT_DRIVE", "SHOW_REFERENCE", "GOING_TO_CLIENT", "ARRIVED_AT_CLIENT")
        val activity = Launch.mainActivity("garlenex://deliveries/current/?delivery_internal_reference=CMD-1001")
        idleAt(48.8556, 2.3590)
        val detail = Launch.screen<OnGoingDeliveryDetailFragment>(activity)
        assertEquals("CMD-1001", detail.binding!!.priceText.text.toString())
        val code = detail.binding!!.deliveryView.code!!
        "1234".forEachIndexed { i, c -> (0 until code.childCount).map(code::getChildAt).filterIsInstance<EditText>()[i].setText(c.toString()) }
        idleAt(48.8556, 2.3590)
        Launch.tab(activity, R.id.nav_wallet)
        idleAt()
        val wallet = Launch.screenText(activity.window.decorView).toString()
        assertTrue(wallet, Regex("6[.,]50").containsMatchIn(wallet))
    }

    @Test
    fun j18_finishedDeliveriesHistory() {
        courierWith("d1", "BOOKED", code = "1234")
        val activity = Launch.mainActivity("garlenex://deliveries/finished")
        idleAt()
        val text = Launch.screenText(activity.window.decorView).toString()
        assertTrue(text, text.contains("CMD-1001"))
    }
}
