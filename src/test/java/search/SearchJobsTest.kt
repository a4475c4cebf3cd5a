/*
 * Robolectric tests of the home tab's map of deliveries. Location permission is granted and the
 * GPS reports the centre of Paris. openMap() validates the courier's documents, logs in, and idles
 * both before and after the main activity starts, so the location is sent and the pages load. The
 * tests read the pager's pages and check the order of the deliveries, the shown tip, locked
 * booking, the booking flow, the stored location, picking a delivery country, and sharing the app.
 */
package search

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.talroza.DeliveryDetailFragment
import app.ui.country.RequiredInformationsBottomSheet
import backend.BackendStandIn
import backend.num
import backend.obj
import com.google.android.material.button.MaterialButton
import com.hbb20.CountryCodePicker
import com.garlenex.R
import com.garlenex.ui.MainActivity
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
import home.click
import start.Launch
import ui.search.map.MapDeliveriesAdapter
import ui.search.map.MapFragment

/** J3, J11-J14: the home tab, the map of the deliveries around the courier. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = Launch.backend()
    }

    @After
    fun stop() = Launch.stop(backend)

    /** Lets the app run while the phone's GPS, with location granted, reports the centre of Paris. */
    private fun idleInParis(rounds: Int = 20) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Each round reports a new fix stamped with the current time and then idles once, so
        // location requests made at any point get a recent fix.
        repeat(rounds) {
            shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 48.8566; longitude = 2.3522; time = System.currentTimeMillis()
            })
            Launch.idle(1)
        }
    }

    /** Logs the seed courier in, with the documents that allow booking, and opens the map. */
    private fun openMap(): MainActivity {
        val id = backend.userId("courier@example.com")!!
        // These three statuses are the documents this test treats as allowing booking; without
        // them the pages stay locked.
        listOf("iban", "shopper_policy", "id_card_garlenex").forEach { backend.setDocumentStatus(id, it, "VALIDATED") }
        Launch.logIn()
        idleInParis(5)
        return Launch.mainActivity().also { idleInParis() }
    }

    /**
     * The pager's first child is its RecyclerView. The holder at a position is cast to PageHolder,
     * which fails if that page is not bound.
     */
    private fun page(map: MapFragment, position: Int) =
        ((map.binding!!.pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) as MapDeliveriesAdapter.PageHolder).binding

    @Test
    fun j11_mapListsTheOpenDeliveriesAroundNearestFirst() {
        val map = Launch.screen<MapFragment>(openMap())
        val text = Launch.screenText(map.binding!!.pager)
        // indexOf gives -1 for a missing name, so the check needs all three names present and
        // their indexes ascending, nearest first.
        val drives = listOf("Cave Saint-Paul", "Marché Bastille", "Fleurs du Champ").map(text::indexOf)
        assertTrue(text.toString(), drives.all { it >= 0 } && drives == drives.sorted())
        // A delivery elsewhere in the seed must not be listed among those around.
        assertTrue(text.toString(), text.none { it == "Épicerie Bellecour" })
    }

    @Test
    fun j11_aDeliveryWithoutATipShowsNoTip() {
        backend.deliveries.getValue("d3").remove("tips")
        val map = Launch.screen<MapFragment>(openMap())
        // d3 is expected on the first page; with no tips field it shows "0.00 Euros".
        assertEquals("0.00 Euros", page(map, 0).headerBinding.fifthText.text.toString())
    }

    @Test
    fun j11_documentsLeftToSendAreListedAndTheDeliveriesStayClosed() {
        // The courier logs in without the validated documents, so the identity is listed as still
        // to send.
        Launch.logIn()
        idleInParis(5)
        val activity = Launch.mainActivity().also { idleInParis() }
        val map = Launch.screen<MapFragment>(activity)
        val documents = Launch.screenText(map.binding!!.completionDocuments)
        assertTrue(documents.toString(), documents.contains(activity.getString(R.string.identity_submission)))
        assertFalse(page(map, 0).button.isEnabled)
    }

    @Test
    fun j12_bookADeliveryFromTheMap() {
        val activity = openMap()
        val map = Launch.screen<MapFragment>(activity)
        page(map, 0).button.performClick()
        idleInParis()
        val detail = Launch.screen<DeliveryDetailFragment>(activity)
        assertEquals("Book this delivery", detail.binding!!.button.text.toString())
        detail.binding!!.button.performClick()
        idleInParis()
        // Once booked, the delivery leaves the map's list and shows on the deliveries tab.
        assertTrue(map.deliveryAdapter.currentList.none { it.drive?.driveName == "Cave Saint-Paul" })
        Launch.tab(activity, R.id.nav_deliveries)
        idleInParis()
        assertTrue(Launch.screenText(activity.window.decorView).toString().contains("Cave Saint-Paul"))
    }

    /**
     * Returns the view and all its descendants, depth first, with the parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun j3_theLocationReachesTheBackend() {
        openMap()
        val location = backend.users.getValue(backend.userId("courier@example.com")!!).stored.obj("location")!!
        // Compared within 1e-6 degrees, so rounding during the request passes.
        assertEquals(48.8566, location.num("latitude")!!, 1e-6)
        assertEquals(2.3522, location.num("longitude")!!, 1e-6)
    }

    @Test
    fun j13_courierWithoutDeliveryCountryPicksOne() {
        val courier = backend.users.getValue(backend.userId("courier@example.com")!!)
        courier.profile.remove("delivery_country")
        val activity = openMap()
        val sheet = Launch.screen<RequiredInformationsBottomSheet>(activity).dialog!!.window!!.decorView
        // The picker's list, on a tap on a country, selects it so.
        views(sheet).filterIsInstance<CountryCodePicker>().first().setCountryForNameCode("BE")
        // The first visible button confirms the picked country, and the confirm dialog then saves
        // it.
        views(sheet).filterIsInstance<MaterialButton>().first { it.isShown }.performClick()
        Launch.idle()
        click(activity, activity.getString(R.string.confirm))
        idleInParis()
        assertEquals("BE", courier.profile.get("delivery_country").asString)
        assertTrue(Launch.screens(activity).none { it is RequiredInformationsBottomSheet })
    }

    @Test
    fun j14_shareTheApp() {
        val activity = openMap()
        // The toolbar used is the first one whose menu holds the share item.
        val toolbar = views(activity.window.decorView).filterIsInstance<Toolbar>().first { it.menu.findItem(R.id.searchShare) != null }
        toolbar.menu.performIdentifierAction(R.id.searchShare, 0)
        Launch.idle()
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text must end with the app's web address.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://www.deliveryapp.example"))
    }
}
