package home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.welcome.WelcomeFragment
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

/** J28: the account tab's home menu. */
@RunWith(RobolectricTestRunner::class)
class AccountMenuJobsTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        // A fresh backend for each test, stopped in stop().
        backend = Launch.backend()
    }

    @After
    fun stop() = Launch.stop(backend)

    @Test
    fun accountMenuListsTheEntriesAndLogsOut() {
        Launch.logIn()
        val activity = Launch.mainActivity()
        Launch.tab(activity, R.id.nav_account)
        val text = Launch.screenText(Launch.screen<AccountMenuFragment>(activity).requireView())
        // The regular trips card counts the six trips still to add.
        assertTrue(text.toString(), text.containsAll(listOf("Camille Martin", activity.getString(R.string.badge_category_regular_trips), "6")))

        click(activity, activity.getString(R.string.account_menu_logout))
        val user = backend.users.getValue(backend.userId("courier@example.com")!!)
        // Logging out turns notifications off in the backend.
        assertEquals(false, user.stored.get("receive_notifs").asBoolean)
        assertTrue(Launch.screens(activity).any { it is WelcomeFragment })
    }
}

/** Clicks the shown view that reads [text] (or its nearest parent that takes clicks), the top dialog first. */
internal fun click(activity: MainActivity, text: String) {
    fun find(v: View): View? = when {
        // A hidden view cuts off its whole subtree. The first match, depth first, wins.
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    fun lists(v: View): List<RecyclerView> = if (v is RecyclerView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } }.orEmpty()
    val dialogs = Launch.screens(activity).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
    // Dialogs are reversed so the one on top is searched first, then the activity.
    val roots = dialogs.reversed() + activity.window.decorView
    // A list shows the rows that fit on the screen: scroll it, as a user does, until the row shows.
    var view = roots.firstNotNullOfOrNull(::find) ?: lists(activity.window.decorView).firstNotNullOfOrNull { list ->
        (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { list.scrollToPosition(it); Launch.idle(1); find(list) }
    } ?: throw AssertionError("no '$text' in ${Launch.screenText(activity.window.decorView)}")
    // Walks up to a parent that takes clicks. Reaching the root without one throws a
    // ClassCastException, as the window's parent is not a View.
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
    Launch.idle()
}
