/*
 * Carries out support navigation for a SupportFragment. Home, problem and form screens are child
 * fragments swapped in the fragment's child manager, while articles, the help center, chat and
 * phone calls leave the fragment through intents. The home fragment is added under the start name
 * so that openStart can pop back to it. Articles, the help center and chat launch through the
 * fragment's activity launcher only when the host is a SupportFragment.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import app.coordinator.FeatureNavigator
import app.helpcenter.problem.HelpCenterProblemFragment
import app.problem.SelectedDelivery
import ui.base.BackPressHandler
import app.ui.helpcenter.HelpCenterFormFragment
import app.util.popBackStackSafely
import app.util.replaceFragment
import com.garlenex.R
import com.garlenex.ui.ScreenState
import ui.helpCenter.home.HelpCenterHomeFragment
import zendesk.chat.Chat
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.PreChatFormFieldStatus
import zendesk.chat.VisitorPath
import zendesk.classic.messaging.MessagingActivity
import zendesk.support.guide.ArticleConfiguration
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity

@Suppress("DEPRECATION")
class SupportNavigator(
    fragment: SupportFragment,
    featureNavigator: FeatureNavigator<ScreenState<*>>
) : BackPressHandler(fragment, featureNavigator) {
    /**
     * This is both the tag the home fragment is added under and the entry that openStart pops back
     * to.
     */
    private companion object {
        const val START_SCREEN = "start"
    }

    fun openArticle(articleId: Long) {
        val intent = ViewArticleActivity
            .builder(articleId)
            .withContactUsButtonVisible(false)
            .intent(fragment.requireActivity())
        // The activity starts only if the host is a SupportFragment with a launcher; otherwise the
        // call does nothing.
        @Suppress("DEPRECATION")
        (fragment as? SupportFragment)?.startActivityLauncher?.launch(intent)
    }

    fun openStart() {
        // Pops child fragments back to the START_SCREEN entry that openSupport records.
        fragment.childFragmentManager.popBackStackSafely(START_SCREEN)
    }

    fun dialPhone(phoneNumber: String) {
        // ACTION_DIAL only fills the dialer with the number; the user still has to place the call.
        fragment.startActivity(
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        )
    }

    @Suppress("DEPRECATION")
    fun openChat(problemName: String?, selectedDelivery: SelectedDelivery?) {
        // The pre-chat form stays enabled while its name, email, phone and department fields are
        // hidden; transcripts and the offline form are off.
        val configuration: ChatConfiguration = ChatConfiguration.builder()
            .withNameFieldStatus(PreChatFormFieldStatus.HIDDEN)
            .withEmailFieldStatus(PreChatFormFieldStatus.HIDDEN)
            .withPhoneFieldStatus(PreChatFormFieldStatus.HIDDEN)
            .withDepartmentFieldStatus(PreChatFormFieldStatus.HIDDEN)
            .withPreChatFormEnabled(true)
            .withTranscriptEnabled(false)
            .withOfflineFormEnabled(false)
            .build()
        val intent = MessagingActivity.k()
            .o(ChatEngine.engine())
            .m(R.string.support)
            .l(R.drawable.hyper_base_ic_42)
            .p(2131951826)
            .j(fragment.requireActivity(), configuration)
        // A chosen delivery is tracked as a visitor path titled with its internal reference and
        // linked by its id. If providers or the profile provider is null, nothing is tracked.
        selectedDelivery?.let {
            val deliveryWebLink = "https://v2.pro.delivery-portal.example/delivery/${it.id}"
            Chat.INSTANCE.providers()?.profileProvider()
                ?.trackVisitorPath(VisitorPath.create("Delivery ${it.internalReference}", deliveryWebLink), null)
        }
        // The problem name is tracked as its own visitor path after the delivery, so both are sent
        // when both are given.
        problemName?.let {
            Chat.INSTANCE.providers()?.profileProvider()?.trackVisitorPath(VisitorPath.create(it), null)
        }
        @Suppress("DEPRECATION") (fragment as? SupportFragment)?.startActivityLauncher?.launch(intent)
    }

    fun openHelpCenter() {
        // The category id is read from a string resource and parsed as a Long; a non-numeric value
        // makes toLong throw NumberFormatException.
        val category = fragment.resources.getString(
            R.string.help_center_first_screen_categories_id
        ).toLong()
        val configuration = ArticleConfiguration.Builder()
            .withContactUsButtonVisible(false)
            .config()
        val intent = HelpCenterActivity
            .builder()
            .withShowConversationsMenuButton(false)
            .withContactUsButtonVisible(false)
            .withArticlesForCategoryIds(category)
            .intent(fragment.requireActivity(), configuration)
        @Suppress("DEPRECATION")
        (fragment as? SupportFragment)?.startActivityLauncher?.launch(intent)
    }

    /**
     * The form fragment receives the problem name and the delivery reference, and either may be
     * null.
     */
    fun openTicket(problemName: String?, deliveryInternalReference: String?) {
        fragment.childFragmentManager.replaceFragment(
            HelpCenterFormFragment.newInstance(
                problemName = problemName,
                deliveryInternalRef = deliveryInternalReference,
            )
        )
    }

    fun openSupport(startChat: Boolean, startFaq: Boolean) {
        // Both branches add the same fragment under the start name; when the feature is enabled,
        // it is shown without animation.
        if (fragment.isFeatureEnabled) fragment.childFragmentManager.replaceFragment(
            fragment = HelpCenterHomeFragment.newInstance(startChat),
            anim = null,
            tag = START_SCREEN,
        ) else fragment.childFragmentManager.replaceFragment(
            fragment = HelpCenterHomeFragment.newInstance(startChat),
            tag = START_SCREEN,
        )
        // With startFaq, the help center activity is launched on top of the home fragment that was
        // just added.
        if (startFaq) openHelpCenter()
    }

    /**
     * The previously selected delivery is handed to the new problem fragment as previousDelivery,
     * and it may be null.
     */
    fun openProblem(problemId: String, selectedDelivery: SelectedDelivery?) {
        fragment.childFragmentManager.replaceFragment(
            HelpCenterProblemFragment.newInstance(
                problemId = problemId,
                previousDelivery = selectedDelivery,
            )
        )
    }
}
