/*
 * Drives MainActivity under Robolectric through the Launch helpers, against a backend that is
 * started before each test and stopped after it. The first test logs in and checks that the stored
 * user gained an Android device, a locale and the OneSignal player id. It then checks that a
 * second start restores the session and enables the tabs. The other two tests reach the
 * rate-the-app prompt, one through a payout and one through a five-star delivery rating, and check
 * that five stars launch a Play Store URL.
 */
package com.garlenex.ui

import backend.BackendStandIn
import backend.arr
import com.garlenex.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.payout.PayoutFragment
import backend.json
import backend.str
import app.rate.RateDeliveryFragment
import g5.Logger
import talvovo.DeliveryRateFragment
import ui.wallet.bank.WalletFragment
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
import start.Launch

/** J1 boot and session restore, J5 rate-the-app prompt. */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {
    /**
     * Replaced in startBackend before every test, so each test reads its own backend's users.
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        // Launch.backend also sets the baseURL system properties, so it must run before any
        // activity or login.
        backend = Launch.backend()
    }

    @After
    fun stop() = Launch.stop(backend)

    /**
     * The !! throws if the email has no user, and getValue throws if the id has no record.
     */
    private fun stored(email: String = "courier@example.com") = backend.users.getValue(backend.userId(email)!!)

    /**
     * The wallet tab's enabled flag serves as the sign that a logged-in session is loaded.
     */
    private fun tabsEnabled(activity: MainActivity) =
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.menu.findItem(R.id.nav_wallet).isEnabled

    @Test
    fun loginSendsDeviceLocaleAndPlayerIdAndSessionIsRestoredOnNextStart() {
        // Only exceptions logged after this count is taken are checked, because the Logger
        // singleton may already hold earlier ones.
        val failuresBefore = Logger.getInstance().exceptions.size
        // The player id OneSignal's server gave this device when it registered earlier, kept in OneSignal's own storage.
        RuntimeEnvironment.getApplication().getSharedPreferences("OneSignal", Context.MODE_PRIVATE).edit()
            .putString("GT_PLAYER_ID", "player-7f3c").commit()
        val first = Launch.mainActivity()
        assertFalse(tabsEnabled(first))
        Launch.logIn()
        // Sixty idle rounds of a 100 ms sleep each, about 6 s of real time, let the post-login job
        // finish.
        Launch.idle(60)
        val user = stored()
        // single() fails if the backend recorded no device or more than one.
        assertEquals("android", user.stored.arr("devices").single().asJsonObject.get("os_platform").asString)
        assertTrue(user.profile.toString(), user.profile.has("user_locale"))
        // The job ran to its end (Firebase is set up): nothing failed on the way, and the stand-in holds the player id.
        assertEquals(emptyList<Throwable>(), Logger.getInstance().exceptions.drop(failuresBefore))
        assertEquals("player-7f3c", user.profile.str("one_signal_token"))
        // After finishing, the next mainActivity call gets no logIn, so its enabled tabs can only
        // come from the saved session.
        first.finish()
        // Next start: the saved session is read back, the user is fetched and the tabs open.
        assertTrue(tabsEnabled(Launch.mainActivity()))
    }

    /**
     * Because last wins and the activity's window comes after the dialogs, a match in the activity
     * outranks one in a dialog; no match throws NoSuchElementException.
     */
    private fun clickText(activity: MainActivity, text: String) {
        val roots = Launch.screens(activity).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView } +
            activity.window.decorView
        roots.flatMap(::views).filterIsInstance<TextView>().last { it.isShown && it.text.toString() == text }.performClick()
        Launch.idle()
    }

    /**
     * Pre-order depth-first list of the view and all of its descendants.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The rate-the-app prompt is shown; five stars there open the store's page of the app. */
    private fun fiveStarsInPromptOpenTheStore(activity: MainActivity) {
        val prompt = Launch.screen<RatingDialogFragment>(activity)
        // The rating is set directly, not by a touch; single() requires exactly one RatingBar in
        // the dialog.
        views(prompt.dialog!!.window!!.decorView).filterIsInstance<RatingBar>().single().rating = 5f
        Launch.idle()
        // nextStartedActivity takes the next recorded launch; the !! fails if that intent carries
        // no data URI.
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("https://play.google.com/store/apps/details"))
    }

    @Test
    fun payoutOpensRatingPromptAndAHighRatingOpensTheStore() {
        val id = backend.userId("courier@example.com")!!
        // All four document statuses are set before login, so the session the app loads already
        // sees them validated.
        listOf("iban", "shopper_policy", "id_card_garlenex", "id_card_mango").forEach { backend.setDocumentStatus(id, it, "VALIDATED") }
        // A 20.0 delivery is recorded, so the 10 requested below stays within what was earned.
        stored().apply { record("DELIVERY", 20.0); stored.add("iban", json("iban" to "FR7630006000011234567890189")) }
        Launch.logIn()
        val activity = Launch.mainActivity()
        Launch.tab(activity, R.id.nav_wallet)
        Launch.screen<WalletFragment>(activity).binding!!.cancelButton.performClick()
        Launch.idle()
        Launch.screen<PayoutFragment>(activity).binding!!.apply { amountInput.setText("10") }.confirmButton.performClick()
        Launch.idle()
        // Each clickText call idles after its click, so "Ok" is looked up only after "Validate"
        // has been handled.
        clickText(activity, "Validate")
        clickText(activity, "Ok")
        fiveStarsInPromptOpenTheStore(activity)
    }

    @Test
    fun highDeliveryRatingOpensRatingPromptAndAHighRatingOpensTheStore() {
        // The courier delivered d1 earlier.
        backend.owners["d1"] = backend.userId("courier@example.com")!!
        backend.deliveries.getValue("d1").addProperty("status", 6)
        Launch.logIn()
        // The deep link opens the rating screen for d1 directly at start.
        val activity = Launch.mainActivity("garlenex://deliveries/finished/rate/?delivery_id=d1")
        Launch.screen<RateDeliveryFragment>(activity).binding!!.apply { ratingBar.rating = 5f }.button.performClick()
        Launch.idle()
        Launch.screen<DeliveryRateFragment>(activity).binding!!.secondButton.performClick()
        Launch.idle()
        clickText(activity, "Next")
        // has_rate on the backend shows the rating reached it before the app prompt is checked.
        assertTrue(backend.deliveries.getValue("d1").get("has_rate").asBoolean)
        fiveStarsInPromptOpenTheStore(activity)
    }
}
