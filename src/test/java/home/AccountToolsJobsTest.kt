package home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

    private fun find(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the text shown (the innermost screen first), as a user taps the row or button holding it. */
    private fun tap(text: String) {
        val found = roots().reversed().firstNotNullOfOrNull { find(it, text) }
            ?: error("'$text' not shown: ${roots().flatMap(Launch::screenText)}")
        generateSequence<View>(found) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        Launch.idle()
    }

    private fun shown() = roots().flatMap(Launch::screenText)

    @Test
    fun transportMeansSavesTheSizesOfTheChosenVehicle() {
        tap(text(R.string.account_menu_transport))
        tap(text(app.R.string.transport_type_van_name))
        Launch.screen<TransportFragment>(activity).requireView().findViewById<View>(R.id.action_button)!!.performClick()
        Launch.idle()
        tap(text(2131953419)) // extra large: a van carries every size by default, this one is left out
        Launch.screen<TransportFragment>(activity).requireView().findViewById<View>(R.id.action_button)!!.performClick()
        Launch.idle()
        val capacity = courier.profile.getAsJsonArray("transport_capacities").single().asJsonObject
        assertEquals("VAN", capacity.get("type").asString)
        assertEquals(listOf("S", "M", "L"), capacity.getAsJsonArray("sizes").map { it.asString })
    }

    @Test
    fun badgesShowCategoriesAndABadgeDetailSheet() {
        tap(text(R.string.account_menu_badges))
        val categories = shown()
        assertTrue(categories.toString(), text(R.string.badge_category_first_times) in categories)
        tap(text(R.string.badge_category_first_times))
        tap(text(R.string.badge_name_welcome))
        val sheet = Launch.screen<BadgeInfoSheet>(activity).binding!!
        assertEquals(text(R.string.badge_category_first_times), sheet.titleText.text.toString())
        assertTrue(Launch.screens(activity).any { it is BadgesFragment })
    }
}
