/*
 * Routes deep links and explicit navigation requests to feature screens, each shown as a fragment
 * created from a ScreenState. A map pairs each deep-link matcher with a template state; a matching
 * URI is resolved to a screen, copied into that state and wrapped in a splash state before
 * navigation. A local stack of state/fragment pairs mirrors the activity's fragment back stack.
 * setActivity must be called first, since every fragment-manager operation silently does nothing
 * while no activity is attached.
 */
package com.garlenex.ui

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import account.AccountDeepLinks
import account.badges.BadgeDeepLinks
import account.iban.IbanDeepLinks
import accountui.EmptyUploadSource
import app.account.flow.DocumentDeepLinkResolver
import app.coordinator.DeepLinkMatcher
import app.coordinator.FeatureNavigator as Navigator
import app.delivery.DeliveryUriHandler
import app.navigation.SupportDeepLinks
import app.onboarding.OnboardingDeepLinkHandler
import app.screen.EmptyUriHandler
import app.splash.NoAttachments
import app.ui.state.AccountStateDeepLinks
import app.util.Padding
import app.util.peekOrNull
import app.util.popBackStackSafely
import app.util.replaceFragment
import cashback.flow.WalletDeepLinks
import coordinator.EmptyUriSource
import profile.DeepLinkHandler
import search.SearchDeepLinks
import transport.EmptyPhotoSource
import ui.base.BaseFeatureFragment
import util.AppLogger
import java.util.Stack

internal class FeatureNavigator(
    splashCoordinatorDeeplinks: NoAttachments,
    onboardingCoordinatorDeeplinks: OnboardingDeepLinkHandler,
    walletCoordinatorDeeplinks: WalletDeepLinks,
    searchCoordinatorDeeplinks: SearchDeepLinks,
    ibanCoordinatorDeeplinks: IbanDeepLinks,
    deliveryCoordinatorDeeplinks: DeliveryUriHandler,
    preferencesCoordinatorDeeplinks: AccountDeepLinks,
    accountCoordinatorDeeplinks: AccountStateDeepLinks,
    documentsCoordinatorDeeplinks: DocumentDeepLinkResolver,
    identityCoordinatorDeeplinks: EmptyUriSource,
    aboutCoordinatorDeeplinks: EmptyUriHandler,
    profileFormCoordinatorDeeplinks: DeepLinkHandler,
    helpCenterCoordinatorDeeplinks: SupportDeepLinks,
    norviTixCoordinatorDeeplinks: ui.account.AccountDeepLinks,
    badgeCoordinatorDeeplinks: BadgeDeepLinks,
    profileCompletionCoordinatorDeeplinks: EmptyUploadSource,
    transportCoordinatorDeeplinks: EmptyPhotoSource,
) : Navigator<ScreenState<*>> {

    /**
     * Iteration follows insertion order, so when several matchers accept a URI, handleDeeplink
     * uses the one listed first.
     */
    private val features = mapOf<DeepLinkMatcher, ScreenState<*>>(
        splashCoordinatorDeeplinks to ScreenState.SplashScreenState(true),
        onboardingCoordinatorDeeplinks to ScreenState.OnboardingScreenState(true),
        searchCoordinatorDeeplinks to ScreenState.SearchScreenState(true),
        walletCoordinatorDeeplinks to ScreenState.WalletScreenState(true),
        ibanCoordinatorDeeplinks to ScreenState.IbanScreenState(true),
        deliveryCoordinatorDeeplinks to ScreenState.DeliveryScreenState(true),
        preferencesCoordinatorDeeplinks to ScreenState.PreferencesScreenState(true),
        searchCoordinatorDeeplinks to ScreenState.SearchScreenState(true),
        accountCoordinatorDeeplinks to ScreenState.AccountScreenState(true),
        documentsCoordinatorDeeplinks to ScreenState.DocumentsScreenState(true),
        identityCoordinatorDeeplinks to ScreenState.IdentityScreenState(true),
        aboutCoordinatorDeeplinks to ScreenState.AboutScreenState(true),
        profileFormCoordinatorDeeplinks to ScreenState.ProfileFormScreenState(true),
        helpCenterCoordinatorDeeplinks to ScreenState.HelpCenterScreenState(true),
        norviTixCoordinatorDeeplinks to ScreenState.NorviTixScreenState(true),
        badgeCoordinatorDeeplinks to ScreenState.BadgeScreenState(true),
        profileCompletionCoordinatorDeeplinks to ScreenState.ProfileCompletionScreenState(true),
        transportCoordinatorDeeplinks to ScreenState.TransportScreenState(true),
    )

    /**
     * Pushed by navigate, popped by popFeature and emptied by reset; it holds the fragments but is
     * never read to decide navigation.
     */
    private val backStack = Stack<Pair<ScreenState<*>, BaseFeatureFragment<*, *>>>()

    private var activity: AppCompatActivity? = null

    /**
     * Handles back presses: it only pops when more than one fragment entry exists, so the first
     * screen is never popped here. With a depth of 1 it returns false without touching either
     * stack.
     */
    override fun hasFeature(): Boolean {
        return if (backStackDepth > 1) {
            popFeature()
        } else false
    }

    /**
     * Reads the fragment manager's entry count rather than the local stack, and yields 0 while no
     * activity is attached.
     */
    val backStackDepth: Int
        get() = currentFragmentManager()?.backStackEntryCount ?: 0

    override fun navigate(feature: ScreenState<*>, callback: Padding?) {
        if (backStack.isNotEmpty()) {
            if (backStack.isEmpty()) return
            val top = backStack.peekOrNull()
            if (top != null && feature::class.java == Pair::class.java) {
                return
            }
        }

        // A fresh fragment is created on every call, so navigating to the same state twice stacks
        // two fragments.
        val controller = feature.createController()
        backStack.push(feature to controller)
        commitFeature(controller, feature, callback)
    }

    fun currentFragmentManager(): FragmentManager? = activity?.supportFragmentManager

    private fun commitFeature(
        controller: BaseFeatureFragment<*, *>,
        feature: ScreenState<*>,
        callback: Padding?
    ) {
        controller.bindFeature(feature)

        // Only the first transaction, made while the back stack is empty, gets the START name;
        // reset later pops back to it inclusively. With no activity attached, nothing is
        // committed, but the pair was already pushed onto the local stack.
        currentFragmentManager()?.replaceFragment(
            fragment = controller,
            tag = if (backStackDepth == 0) START_TRANSACTION_NAME else null
        )
    }

    /**
     * Clears the local stack first, then drops every fragment entry down to and including the
     * START entry.
     */
    override fun reset() {
        while (backStack.isNotEmpty()) {
            backStack.pop()
        }

        // popBackStackImmediate throws IllegalStateException once the activity's state is saved,
        // so the failure is logged instead of crashing.
        try {
            currentFragmentManager()?.popBackStackImmediate(START_TRANSACTION_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (e: IllegalStateException) {
            AppLogger.logException(e)
        }
    }

    /**
     * Of the map entries whose matcher accepts the URI, only the first is used. If nothing
     * matches, or the matcher cannot resolve a screen, the link is dropped silently.
     */
    fun handleDeeplink(enabled: Boolean, uri: Uri) {
        val possibleScreens = features
            .filter { (matcher, _) -> matcher.matches(uri) }

        val matchedFeature = possibleScreens.entries.firstOrNull()
            ?: return

        val screen = matchedFeature.key.resolveScreen(uri) ?: return
        val screenState = (matchedFeature.value.withScreen(screen))
        // The resolved state is opened through a splash state carrying it as base, instead of
        // being navigated to directly.
        navigate(ScreenState.SplashScreenState(true, base = screenState))
    }

    /**
     * Keeps both stacks in step; the local pop happens even if the fragment-manager pop fails. It
     * returns false when no activity is attached.
     */
    private fun popFeature(): Boolean {
        val r = currentFragmentManager()?.popBackStackSafely()
        if (backStack.isNotEmpty()) {
            backStack.pop()
        }
        return r ?: false
    }

    fun setActivity(activity: AppCompatActivity?) {
        this.activity = activity
    }

    companion object {
        // Name of the first back-stack entry; reset() pops back to it.
        private const val START_TRANSACTION_NAME = "START"
    }
}
