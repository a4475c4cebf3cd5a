/*
 * Checks that opening a Braze push leads to the right deep link and screen. push broadcasts the
 * SDK's intent to the app's own package, and Robolectric records the activity that the receiver
 * starts. The test then launches the main activity with that link and checks either the selected
 * tab or the map's current delivery. A backend runs for each test. The map test also validates the
 * courier's documents and feeds Paris GPS fixes both before the push and after opening the link.
 */
package app.notifications

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.core.os.bundleOf
import app.delivery.DeliveryFragment
import backend.BackendStandIn
import com.garlenex.R
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import ui.search.map.MapFragment

/** J4: push notifications (Braze receiver) open the app's deep links. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    /**
     * Replaced in startBackend for every test; the map test reads user ids from it and sets
     * document statuses on it.
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = Launch.backend()
    }

    @After
    fun stop() = Launch.stop(backend)

    /** A Braze push as the SDK broadcasts it: its extras, all strings, in the "extra" bundle. */
    private fun push(action: String, category: String, vararg extras: Pair<String, String>) {
        // setPackage keeps the broadcast inside the app, so only the app's own receiver gets it;
        // the extras bundle carries custom_category plus any extra pairs.
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent(action).setPackage(RuntimeEnvironment.getApplication().packageName)
                .putExtra("extra", bundleOf("custom_category" to category, *extras))
        )
        // Idling lets the receiver handle the broadcast and start its activity before the test
        // reads it.
        Launch.idle()
    }

    @Test
    fun openedPushOpensCurrentDeliveries() {
        Launch.logIn()
        push("com.braze.push.intent.NOTIFICATION_OPENED", "current_errands")
        // Reads the activity that the receiver started; its data is the deep link for the push's
        // category.
        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("garlenex://deliveries/current", link.dataString)
        val activity = Launch.mainActivity(link.dataString)
        assertEquals(R.id.nav_deliveries, activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId)
        assertTrue(Launch.screens(activity).any { it is DeliveryFragment })
    }

    @Test
    fun openedNewErrandsPushOpensTheMapOnThatDelivery() {
        val id = backend.userId("courier@example.com")!!
        // The three documents are marked VALIDATED before login, so the account the app loads
        // already has them.
        listOf("iban", "shopper_policy", "id_card_garlenex").forEach { backend.setDocumentStatus(id, it, "VALIDATED") }
        Launch.logIn()
        idleInParis()
        push("com.braze.push.intent.NOTIFICATION_OPENED", "new_errands", "id_errand" to "d1")
        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("garlenex://search?delivery_id=d1", link.dataString)
        val activity = Launch.mainActivity(link.dataString)
        // Fixes arrive again after the link opens, so the map has a location while it loads
        // deliveries.
        idleInParis()
        val map = Launch.screen<MapFragment>(activity)
        // The pager's current page must be the adapter item whose deliveryId is d1, the delivery
        // named in the push.
        assertEquals("d1", map.deliveryAdapter.currentList[map.binding!!.pager.currentItem].deliveryId)
    }

    /** Lets the app run while the phone's GPS, with location granted, reports the centre of Paris. */
    private fun idleInParis() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Twenty rounds, each a fresh fix at the centre of Paris followed by one idle step.
        repeat(20) {
            shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 48.8566; longitude = 2.3522; time = System.currentTimeMillis()
            })
            Launch.idle(1)
        }
    }
}
