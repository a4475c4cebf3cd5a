package app.notifications

import android.content.Intent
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

/** J4: push notifications (Braze receiver) open the app's deep links. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = Launch.backend()
    }

    @After
    fun stop() = Launch.stop(backend)

    private fun push(action: String, category: String) {
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent(action).setPackage(RuntimeEnvironment.getApplication().packageName)
                .putExtra("extra", bundleOf("custom_category" to category))
        )
        Launch.idle()
    }

    @Test
    fun openedPushOpensCurrentDeliveries() {
        Launch.logIn()
        push("com.braze.push.intent.NOTIFICATION_OPENED", "current_errands")
        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("garlenex://deliveries/current", link.dataString)
        val activity = Launch.mainActivity(link.dataString)
        assertEquals(R.id.nav_deliveries, activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId)
        assertTrue(Launch.screens(activity).any { it is DeliveryFragment })
    }
}
