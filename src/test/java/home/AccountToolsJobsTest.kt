package home

import android.content.Intent
import android.view.View
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import app.badges.BadgesFragment
import app.elnevex.DataCopyFragment
import app.terms.CguFragment
import app.ui.norvitix.NorviTixListFragment
import app.welcome.WelcomeFragment
import backend.BackendStandIn
import com.garlenex.R
import com.garlenex.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.timepicker.MaterialTimePicker
import norvitix.form.NorviTixFormFragment
import norvitix.form.SearchAddressBottomSheet
import obladex.OblaDexFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.referral.ProfileInvitationFragment
import start.Launch
import transport.TransportFragment
import ui.badges.BadgeInfoSheet

/** J37-J44: the account tab's menu and the features it opens, as the seed courier reaches them. */
@RunWith(RobolectricTestRunner::class)
class AccountToolsJobsTest {
    /**
     * An empty rule sets no content, so it only finds Compose nodes the activity already shows, as
     * in the notification test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var backend: BackendStandIn
    private lateinit var activity: MainActivity
    private val courier get() = backend.users.getValue(backend.userId("courier@example.com")!!)

    @Before
    fun start() {
        backend = Launch.backend()
        // The courier has delivered an order: the referral code is offered from the first one on.
        backend.deliveries.getValue("d1").addProperty("status", 6)
        backend.owners["d1"] = backend.userId("courier@example.com")!!
        // Logging in comes before the activity is launched, so it opens as the signed-in courier.
        Launch.logIn()
        activity = Launch.mainActivity()
        Launch.tab(activity, R.id.nav_account)
    }

    @After
    fun stop() = Launch.stop(backend)

    private fun text(res: Int) = activity.getString(res)

    /** The views shown: the screens' own and their dialogs' windows, innermost last. */
    private fun roots(): List<View> = Launch.screens(activity).mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView ?: it.view }

    /**
     * The texts of all shown screens and dialogs in one flat list.
     */
    private fun shown() = roots().flatMap(Launch::screenText)

    /**
     * Clicks the view, then idles so the screen it leads to is in place before the next lookup.
     */
    private fun tap(view: View) {
        view.performClick()
        Launch.idle()
    }

    /**
     * A missing badge counts as no dot.
     */
    private fun accountDot() = (activity.findViewById<BottomNavigationView>(R.id.bottomNavigation) as BottomNavigationView).getBadge(R.id.nav_account)?.isVisible == true

    @Test
    fun transportMeansSavesTheSizesOfTheChosenVehicle() {
        click(activity, text(R.string.account_menu_transport))
        click(activity, text(app.R.string.transport_type_van_name))
        // The first press saves the van choice and moves on to the sizes.
        Launch.screen<TransportFragment>(activity).requireView().findViewById<View>(R.id.action_button)!!.performClick()
        Launch.idle()
        click(activity, text(2131953419)) // extra large: a van carries every size by default, this one is left out
        Launch.screen<TransportFragment>(activity).requireView().findViewById<View>(R.id.action_button)!!.performClick()
        Launch.idle()
        // Exactly one capacity is saved, for the chosen vehicle.
        val capacity = courier.profile.getAsJsonArray("transport_capacities").single().asJsonObject
        assertEquals("VAN", capacity.get("type").asString)
        // With the largest size left out, only S, M and L remain on the van.
        assertEquals(listOf("S", "M", "L"), capacity.getAsJsonArray("sizes").map { it.asString })
    }

    @Test
    fun regularTripsAreAddedWithTheAddressSearchAndDeleted() {
        click(activity, text(R.string.badge_category_regular_trips))
        // With no trip yet, the info sheet is shown first.
        assertTrue(Launch.screens(activity).any { it is OblaDexFragment }) // the info sheet, over no trip yet
        click(activity, text(R.string.add_trip))
        tap(form().submitButton)
        assertTrue(courier.trips.isEmpty()) // an empty form is refused
        assertTrue(form().passwordInput.isFocused) // and its start address takes the focus
        // The form's passwordInput holds the start address and emailInput the end address, each
        // filled through the search sheet.
        fun addTrip(from: String, to: String) {
            address(form().passwordInput, from)
            address(form().emailInput, to)
            tap(form().submitButton)
        }
        addTrip("Rue de Rivoli", "Rue Cler")
        // After a saved trip, neither the info sheet nor the form is left open.
        assertFalse(Launch.screens(activity).toString(), Launch.screens(activity).any { it is OblaDexFragment || it is NorviTixFormFragment })
        // The list's action button reopens the form for a second trip.
        tap(Launch.screen<NorviTixListFragment>(activity).binding!!.actionButton)
        addTrip("Place de la Bastille", "Place Bellecour")
        // Trips are stored in the order added, so the end zip codes read the first trip's, then
        // the second's.
        assertEquals(listOf("75007", "69002"), courier.trips.map { it.getAsJsonObject("end_address").get("zip_code").asString })
        assertFalse(Launch.screens(activity).any { it is OblaDexFragment })
        val list = Launch.screen<NorviTixListFragment>(activity).binding!!.tutorialList
        // The icon on the first row offers deletion, and confirming it leaves one trip of the two.
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.icon))
        click(activity, text(R.string.button_delete))
        assertEquals(1, courier.trips.size)
    }

    private fun form() = Launch.screen<NorviTixFormFragment>(activity).binding!!

    /**
     * Tapping a field opens the search sheet; after the idle the results for query are listed, and
     * the first one is chosen.
     */
    private fun address(field: View, query: String) {
        tap(field)
        val sheet = Launch.screen<SearchAddressBottomSheet>(activity).binding!!
        sheet.inputEdit.setText(query)
        Launch.idle()
        tap(sheet.listView.findViewHolderForAdapterPosition(0)!!.itemView)
    }

    @Test
    fun regularTripFormNamesTheFieldItMisses() {
        click(activity, text(R.string.badge_category_regular_trips))
        click(activity, text(R.string.add_trip))
        fun refused(message: Int) {
            // Each press is expected to save no trip and to name the first field still missing.
            form().submitButton.performClick()
            Launch.idle(3) // a snackbar shows its message for under three seconds
            assertTrue(courier.trips.isEmpty())
            val shown = Launch.screenText(activity.window.decorView) // the snackbar's message among the texts shown
            assertTrue(shown.toString(), text(message) in shown)
        }
        refused(R.string.start_address_error)
        address(form().passwordInput, "Rue de Rivoli")
        refused(R.string.end_address_error)
        address(form().emailInput, "Rue Cler")
        // Once the hours are asked for, they become required too, so a third refusal follows.
        tap(form().switchMaterial) // with the hours asked for, each one missing is named
        refused(R.string.add_regular_trip_error)
        // Confirming the picker with its default time fills one hour, and the error then names the
        // other.
        tap(form().confirmInput)
        val picker = Launch.screens(activity).filterIsInstance<MaterialTimePicker>().last()
        tap(picker.requireDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button))
        refused(R.string.add_regular_trip_second_error)
    }

    @Test
    fun notificationPreferenceReachesTheBackendThroughTheWorkerAndBackReturnsToTheMenu() {
        click(activity, text(R.string.notifications_title))
        // The first enabled clickable node is the preference that starts switched on, so one tap
        // turns it off.
        compose.onAllNodes(isEnabled() and hasClickAction()).onFirst().performClick() // "around me", on in the seed
        Launch.idle()
        activity.onBackPressedDispatcher.onBackPressed()
        // The longer idle lets the queued worker send the preference before the stored value is
        // read.
        Launch.idle(40)
        // Back from the preferences returns to the menu rather than closing the activity.
        assertFalse(activity.isFinishing)
        assertTrue(Launch.screens(activity).any { it is AccountMenuFragment && it.isVisible })
        // The backend holds the switched-off value, false.
        assertEquals(false, courier.stored.getAsJsonObject("notifications").get("around_me").asBoolean)
    }

    @Test
    fun badgeCategoriesPlayTheUnlocksClearTheTabDotAndShowADetailSheet() {
        // The dot on the account tab stays until every unlocked badge has been seen.
        click(activity, text(R.string.account_menu_badges))
        val categories = shown()
        assertTrue(categories.toString(), text(R.string.badge_category_first_times) in categories)
        assertTrue(accountDot()) // the welcome and first referral badges, not seen yet
        click(activity, text(R.string.badge_category_first_times)) // the unlock plays; at its end the badge is seen
        assertTrue(accountDot()) // the first referral's badge is still to see
        click(activity, text(R.string.badge_category_referrals))
        // Seeing the referrals category clears the last unseen badge, and with it the dot.
        assertFalse(accountDot())
        click(activity, text(R.string.badge_category_first_times))
        click(activity, text(R.string.badge_name_welcome))
        val sheet = Launch.screen<BadgeInfoSheet>(activity).binding!!
        // The detail sheet is titled with the badge's category, and the badges screen stays below
        // it.
        assertEquals(text(R.string.badge_category_first_times), sheet.titleText.text.toString())
        assertTrue(Launch.screens(activity).any { it is BadgesFragment })
    }

    @Test
    fun referralCodeIsShownAndShared() {
        click(activity, text(R.string.account_menu_referral))
        val screen = Launch.screen<ProfileInvitationFragment>(activity).binding!!
        // The code shown and the one shared must both equal the courier's stored invitation code.
        val code = courier.profile.get("invitation_code").asString
        assertEquals(code, screen.valueA.text.toString())
        tap(screen.actionButton)
        // The share goes through a chooser, whose EXTRA_INTENT carries the share intent with the
        // code as its text.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(code, share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aboutShowsTheVersionTheTermsAndTheLicencePagesAndBackReturnsToTheMenu() {
        click(activity, text(R.string.account_menu_about))
        // The version line starts with the version label and ends with the version text.
        assertTrue(shown().toString(), shown().any { it.startsWith(text(R.string.version)) && it.endsWith("5.25.1 (603812)") })
        click(activity, text(R.string.delivery3_menu_cgu))
        val terms = Launch.screen<CguFragment>(activity).binding!!.webView
        // The terms load from any https host, on the terms path with app_display=1.
        assertTrue(shadowOf(terms).lastLoadedUrl, shadowOf(terms).lastLoadedUrl.matches(Regex("https://.+/terms\\?app_display=1")))
        activity.onBackPressedDispatcher.onBackPressed()
        Launch.idle()
        click(activity, text(R.string.licences))
        click(activity, text(R.string.literal_licence_gson_name))
        // A licence opens its project page in another app, through the started intent's data.
        assertEquals("https://github.com/google/gson", shadowOf(activity).nextStartedActivity.data.toString())
        // Back from the licences, then from the about screen: the account menu.
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); Launch.idle() }
        // The activity stays open after both backs, with the account menu visible again.
        assertFalse(activity.isFinishing)
        assertTrue(Launch.screens(activity).any { it is AccountMenuFragment && it.isVisible })
    }

    @Test
    fun dataCopyRequestReachesTheBackendEachTime() {
        click(activity, text(R.string.account_menu_about))
        click(activity, text(R.string.profile_about_copy))
        // Asked twice, each request shows the confirmation dialog, which is dismissed before the
        // next.
        repeat(2) {
            tap(Launch.screen<DataCopyFragment>(activity).binding!!.button)
            assertTrue(shown().toString(), text(R.string.dialog_data_copy_title) in shown())
            click(activity, text(R.string.ok))
        }
        assertEquals(2, courier.stored.getAsJsonArray("data_copies").size())
    }

    @Test
    fun accountDeletionIsCancelledOrConfirmed() {
        click(activity, text(R.string.account_menu_about))
        click(activity, text(R.string.profile_about_infos_delete))
        // Cancelling leaves the courier's record in place.
        click(activity, text(R.string.cancel))
        assertTrue(courier.id in backend.users)
        click(activity, text(R.string.profile_about_infos_delete))
        click(activity, text(R.string.dialog_delete_account_confirm))
        // Confirming removes the account, so its email no longer resolves to an id.
        assertEquals(null, backend.userId("courier@example.com"))
        click(activity, text(R.string.validate))
        // Validating the final dialog leads to the welcome screen.
        assertTrue(Launch.screens(activity).any { it is WelcomeFragment })
    }
}
