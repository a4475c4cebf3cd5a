package app.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.ui.helpcenter.HelpCenterFormFragment
import backend.BackendStandIn
import com.garlenex.R
import com.garlenex.model.models.user.Secrets
import com.garlenex.services.FirebaseMessagingServiceImpl
import com.garlenex.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import home.click
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Launch
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO
import zendesk.chat.Chat
import zendesk.classic.messaging.MessagingActivity
import zendesk.support.Support
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity

/** J45-J49: the support tab (help centre, problems, contact form, chat, FAQ) against the Zendesk stand-in. */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {
    private lateinit var backend: BackendStandIn
    private lateinit var activity: MainActivity
    /**
     * Looked up on every read, so both setup and teardown reach the provider as it is at that
     * moment.
     */
    private val chat get() = Chat.INSTANCE.providers()!!.chatProvider()

    @Before
    fun start() {
        backend = Launch.backend()
    }

    @After
    fun stop() {
        // Set back to online because chatOfflineHidesTheChatButton turns it off, and later tests
        // expect the chat button.
        chat.accountOnline = true
        Launch.stop(backend)
    }

    private fun text(res: Int) = activity.getString(res)

    /** Logs the seed courier (delivering in France) in, books [running] as earlier sessions did, opens the support tab. */
    private fun openSupport(vararg running: String, deepLink: String? = null) {
        // The access token from logging in is reused as the auth_key header of the direct HTTP
        // calls below.
        val token = (Launch.logIn() as Secrets).accessToken!!
        running.forEach { id ->
            (URL("${backend.url}deliveries/$id/event").openConnection() as HttpURLConnection).run {
                requestMethod = "POST"; doOutput = true
                setRequestProperty("auth_key", token); setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write("""{"event":"BOOKED"}""".toByteArray()) }
                assertEquals(200, responseCode)
            }
        }
        activity = Launch.mainActivity(deepLink)
        // With a deep link the link picks the screen, so the tab is only selected when there is
        // none.
        if (deepLink == null) Launch.tab(activity, R.id.nav_support)
    }

    /** The semantics nodes of the shown Compose screens, merged as a user sees and taps them. */
    private fun nodes(): List<SemanticsNode> {
        // A hidden view is dropped with its whole subtree, and a Compose root is taken as a whole
        // without looking inside it.
        fun roots(v: View): List<RootForTest> = when {
            !v.isShown -> emptyList()
            v is RootForTest -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Passing true asks for the merged tree, so a card's child texts appear on the one
        // clickable node that holds them.
        return roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    /**
     * A node without a Text property yields an empty list rather than failing.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun shown() = nodes().flatMap { it.texts() }

    /**
     * The first node whose texts include label and that has a click action; when none matches, the
     * error lists every text shown.
     */
    private fun node(label: String) = nodes().firstOrNull { label in it.texts() && SemanticsActions.OnClick in it.config }
        ?: error("No \"$label\" to tap in ${shown()}")

    /** Taps the Compose control that reads [label], which must be enabled. */
    private fun tap(label: String) {
        val node = node(label)
        // A disabled control fails the test with its label as the message instead of being tapped.
        assertFalse(label, SemanticsProperties.Disabled in node.config)
        // The click action is invoked directly, then the idle lets recomposition and navigation
        // settle before the next lookup.
        node.config[SemanticsActions.OnClick].action!!()
        Launch.idle()
    }

    /** Builds the screen the app last started, as the system would. */
    private fun <T : Activity> started(type: Class<T>, from: Activity = activity): T =
        Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().get().also { Launch.idle() }

    /**
     * The home screen must hold the two problem titles and the FAQ and chat labels, in any order,
     * since containsAll is used.
     */
    @Test
    fun j45_helpCentreHomeListsTheProblemsTheFaqAndTheChat() {
        openSupport()
        val home = shown()
        val expected = listOf(R.string.help_center_delivery_title, R.string.help_center_payment_title,
            R.string.help_center_home_faq_button_label, R.string.help_center_home_chat_button_label).map(::text)
        assertTrue(home.toString(), home.containsAll(expected))
    }

    @Test
    fun chatOfflineHidesTheChatButton() {
        // Turned off before openSupport so the home screen is built with the chat account offline.
        chat.accountOnline = false
        openSupport()
        assertTrue(shown().toString(), text(R.string.help_center_payment_title) in shown())
        assertFalse(shown().toString(), text(R.string.help_center_home_chat_button_label) in shown())
    }

    @Test
    fun j46_lateProblemShowsArticlesInTheUsersLanguageAndCallsAndChatsAboutThePickedDelivery() {
        // Books d1 and d2 so the late-problem screen offers two running deliveries to choose from.
        openSupport("d1", "d2")
        tap(text(R.string.help_center_delivery_title))
        tap(text(R.string.help_center_delivery_late_title))
        // The article titles shown are the French ones, and the English title must be absent.
        assertTrue(shown().toString(), "Ma livraison est en retard" in shown() && "My delivery is late" !in shown())
        // The courier swipes to the second running delivery and picks it.
        nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(1)
        Launch.idle()
        // Each interval follows its own title on the card: the pick-up hours the withdrawal time, the drop-off hours the delivery time.
        val card = node("Fleurs du Champ").texts()
        val d2 = backend.deliveries.getValue("d2")
        // Characters 11 to 15 of each stored timestamp are its HH:mm part, so a start of
        // "yyyy-MM-ddT09:00..." and an end of "...T12:30..." give "09:00 - 12:30".
        fun hours(key: String) = "${d2.get("${key}_start").asString.substring(11, 16)} - ${d2.get("${key}_end").asString.substring(11, 16)}"
        // The card shows titles in upper case, so the hours are the text right after the
        // upper-cased title.
        fun after(title: Int) = card[card.indexOf(text(title).uppercase()) + 1]
        assertEquals(hours("withdrawal"), after(R.string.help_center_problem_withdrawal_time_title))
        assertEquals(hours("delivery"), after(R.string.help_center_problem_delivery_time_icon_title))
        tap("Fleurs du Champ")
        tap(text(R.string.help_center_contact_actions_client_phone_number))
        // Calling the client is checked through the dial intent the app starts, not a real call.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+33622222222", dial.dataString)
        tap(text(R.string.help_center_contact_actions_generic))
        // Chatting about the picked delivery opens the Zendesk messaging screen.
        started(MessagingActivity::class.java)
        val path = Chat.INSTANCE.providers()!!.profileProvider().visitorPath.map { it.title }
        // The last two visitor path entries name the delivery, then the problem, in that order.
        assertEquals(listOf("Delivery CMD-1002", text(R.string.help_center_delivery_late_title)), path.takeLast(2))
    }

    @Test
    fun j47_contactFormSendsTheDetailsAndTwoPhotos() {
        openSupport()
        tap(text(R.string.help_center_delivery_title))
        tap(text(R.string.help_center_delivery_damaged_title))
        tap(text(R.string.help_center_contact_actions_pending_timer_message))
        val send = text(R.string.Send)
        // With the details still empty, Send is present but disabled.
        assertTrue("empty details are refused", SemanticsProperties.Disabled in node(send).config)
        // The details field is taken as the first enabled node that accepts text.
        nodes().first { SemanticsActions.SetText in it.config && SemanticsProperties.Disabled !in it.config }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("The bag tore on the stairs"))
        Launch.idle()
        // The add-photo label carries the current count, so the first tap looks for it with 0 of 4
        // and the second with 1 of 4.
        repeat(2) { count ->
            tap(text(R.string.Add_picture).replace("{{COUNT}}", "$count").replace("{{MAX}}", "4"))
            // The picker answers with the photo the courier chose.
            val photo = File.createTempFile("photo", ".png").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
            // Answers the picker the app just started with RESULT_OK and a file Uri, as the system
            // picker would.
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            Launch.idle()
        }
        tap(send)
        // The last request the support provider received is the one this form sent.
        val request = Support.INSTANCE.provider()!!.requestProvider().requests.last()
        assertEquals(text(R.string.help_center_delivery_damaged_title), request.subject)
        assertEquals("The bag tore on the stairs", request.description)
        assertEquals(2, request.attachments.size)
        click(activity, text(R.string.got_it))
        Launch.idle()
        // After the confirmation, the contact form is no longer among the screens.
        assertTrue(Launch.screens(activity).none { it is HelpCenterFormFragment })
    }

    @Test
    fun j48_chatOpensAndAnAgentPushAddsAMessageAndTheSupportBadge() {
        // The chat deep link opens the chat directly, so no tab is selected.
        openSupport(deepLink = "garlenex://support/chat")
        val messaging = started(MessagingActivity::class.java)
        // A missing badge counts as not shown.
        fun badge() = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.getBadge(R.id.nav_support)?.isVisible == true
        assertFalse(badge())
        val push = RemoteMessage.Builder("support").addData("chat_type", "message").addData("author", "Léa").addData("message", "We are on it").build()
        // The push is delivered by creating the messaging service and calling onMessageReceived on
        // it directly.
        Robolectric.buildService(FirebaseMessagingServiceImpl::class.java).create().get().onMessageReceived(push)
        Launch.idle()
        val conversation = Launch.screenText(messaging.window.decorView)
        // The agent's message appears in the open conversation as author, colon, then text.
        assertTrue(conversation.toString(), conversation.any { it.endsWith("Léa: We are on it") })
        assertTrue(badge())
    }

    @Test
    fun j49_faqListsTheHelpCentreArticlesAndOpensOne() {
        openSupport()
        tap(text(R.string.help_center_home_faq_button_label))
        val faq = started(HelpCenterActivity::class.java)
        val titles = Launch.screenText(faq.window.decorView)
        // The FAQ lists exactly these three article titles in this order.
        assertEquals(listOf("Ma livraison est en retard", "Le colis est abîmé", "Quand suis-je payé ?"), titles)
        val list = faq.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ListView
        // Position and id 2 pick the third row, the payment article.
        list.performItemClick(list.getChildAt(2), 2, 2)
        val article = started(ViewArticleActivity::class.java, faq)
        assertEquals("Quand suis-je payé ?", article.title.toString())
        assertTrue(Launch.screenText(article.window.decorView).single().startsWith("Vos gains arrivent"))
    }
}
