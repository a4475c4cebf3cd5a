package home

import android.view.View
import androidx.fragment.app.DialogFragment
import app.badges.BadgesFragment
import backend.BackendStandIn
import com.garlenex.R
import com.garlenex.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Launch
import transport.TransportFragment
import ui.badges.BadgeInfoSheet

/** J37, J40: the account tab's menu and the features it opens, as the seed courier reaches them. */
@RunWith(RobolectricTestRunner::class)
class AccountToolsJobsTest {
    private lateinit var backend: BackendStandIn
    private lateinit var activity: MainActivity
    private val courier get() = backend.users.getValue(backend.userId("courier@example.com")!!)

    @Before
    fun start() {
        backend = Launch.backend()
        Launch.logIn()
        activity = Launch.mainActivity()
        Launch.tab(activity, R.id.nav_account)
    }

    @After
    fun stop() = Launch.stop(backend)

    private fun text(res: Int) = activity.getString(res)

    /** The views shown: the screens' own and their dialogs' windows, innermost last. */
    private fun roots(): List<View> = Launch.screens(activity).mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView ?: it.view }

    private fun shown() = roots().flatMap(Launch::screenText)

    @Test
    fun transportMeansSavesTheSizesOfTheChosenVehicle() {
        click(activity, text(R.string.account_menu_transport))
        click(activity, text(app.R.string.transport_type_van_name))
        Launch.screen<TransportFragment>(activity).requireView().findViewById<View>(R.id.action_button)!!.performClick()
        Launch.idle()
        click(activity, text(2131953419)) // extra large: a van carries every size by default, this one is left out
        Launch.screen<TransportFragment>(activity).requireView().findViewById<View>(R.id.action_button)!!.performClick()
        Launch.idle()
        val capacity = courier.profile.getAsJsonArray("transport_capacities").single().asJsonObject
        assertEquals("VAN", capacity.get("type").asString)
        assertEquals(listOf("S", "M", "L"), capacity.getAsJsonArray("sizes").map { it.asString })
    }

    @Test
    fun badgesShowCategoriesAndABadgeDetailSheet() {
        click(activity, text(R.string.account_menu_badges))
        val categories = shown()
        assertTrue(categories.toString(), text(R.string.badge_category_first_times) in categories)
        click(activity, text(R.string.badge_category_first_times))
        click(activity, text(R.string.badge_name_welcome))
        val sheet = Launch.screen<BadgeInfoSheet>(activity).binding!!
        assertEquals(text(R.string.badge_category_first_times), sheet.titleText.text.toString())
        assertTrue(Launch.screens(activity).any { it is BadgesFragment })
    }
}
