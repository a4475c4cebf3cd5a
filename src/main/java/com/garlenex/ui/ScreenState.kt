/*
 * Describes each app screen slot as an immutable value: whether it is enabled, whether it is drawn
 * as an overlay, and which typed Screen it currently shows. Every subclass fixes the screen type S
 * and builds a fresh fragment for that type through createController. Each also answers withScreen
 * with a new instance of itself, so a slot changes screen by replacement rather than mutation. The
 * companion maps the names used elsewhere onto these subclasses, and several names share one
 * subclass. The overlay flag is always true for the splash, auth and account-status states, comes
 * from the caller for the Iban, profile, upload and transport states, and is false for the rest.
 */
package com.garlenex.ui

import account.AccountFragment
import account.AccountScreen
import app.coordinator.Screen
import app.coordinator.ScreenContainer
import cashback.flow.CashbackFragment
import cashback.flow.CashbackScreen
import accountui.AccountScreenState
import app.navigation.SupportFragment
import app.onboarding.AuthStep
import app.splash.SplashScreen
import app.delivery.DeliveryFragment
import app.delivery.DeliveryScreen
import home.HomeFragment
import home.HomeScreen
import account.iban.IbanHostFragment
import account.iban.IbanScreen
import profile.ProfileHost
import profile.ProfileScreen
import search.SearchHost
import search.SearchScreen
import ui.base.BaseFeatureFragment
import coordinator.UploadFragment
import coordinator.UploadScreen

/** Per-screen container model: the screen, its flags and a factory for its controller. */
sealed class ScreenState<S : Screen>(
    val enabled: Boolean = false,
    val overlay: Boolean = false,
    override val screen: S? = null,
) : ScreenContainer {

    /**
     * Delivery slot, and the bare pattern most subclasses repeat: the constructor forwards enabled
     * and screen, and overlay stays at the base default of false.
     */
    class DeliveryScreenState(
        enabled: Boolean = false,
        screen: DeliveryScreen? = null,
    ) : ScreenState<DeliveryScreen>(enabled, screen = screen) {
        /**
         * Returns a new fragment on every call, so two calls never hand back the same instance.
         */
        override fun createController(): DeliveryFragment { return DeliveryFragment() }
        /**
         * Copies enabled and swaps the screen. The as? cast yields null for any Screen that is not
         * a DeliveryScreen, so passing a HomeScreen gives DeliveryScreenState(enabled, screen =
         * null) instead of throwing.
         */
        override fun withScreen(screen: Screen): ScreenState<*> {
            return DeliveryScreenState(
                enabled = enabled,
                screen = screen as? DeliveryScreen
            )
        }
    }

    /**
     * Reached through the companion name Account, while Home maps to SearchScreenState; callers
     * pick a subclass by those names, not by the class names here.
     */
    class HomeScreenState(
        enabled: Boolean = false,
        screen: HomeScreen? = null,
    ) : ScreenState<HomeScreen>(enabled, screen = screen) {
        override fun createController(): HomeFragment { return HomeFragment() }
        override fun withScreen(screen: Screen): ScreenState<*> {
            return HomeScreenState(
                enabled = enabled,
                screen = screen as? HomeScreen
            )
        }
    }

    class CashbackScreenState(
        enabled: Boolean = false,
        screen: CashbackScreen? = null,
    ) : ScreenState<CashbackScreen>(enabled, screen = screen) {
        override fun createController(): CashbackFragment { return CashbackFragment() }
        override fun withScreen(screen: Screen): ScreenState<*> {
            return CashbackScreenState(
                enabled = enabled,
                screen = screen as? CashbackScreen
            )
        }
    }

    /**
     * Built by both Home and HdScreenState, so those two companion names yield the same kind of
     * slot.
     */
    class SearchScreenState(
        enabled: Boolean = false,
        screen: SearchScreen? = null,
    ) : ScreenState<SearchScreen>(enabled, screen = screen) {
        override fun createController(): SearchHost { return SearchHost() }
        override fun withScreen(screen: Screen): ScreenState<*> {
            return SearchScreenState(
                enabled = enabled,
                screen = screen as? SearchScreen
            )
        }
    }

    /**
     * Passes overlay = true to the base, and the constructor has no overlay parameter, so every
     * auth state is an overlay.
     */
    class AuthScreenState(
        enabled: Boolean = false,
        screen: AuthStep? = null,
    ) : ScreenState<AuthStep>(enabled, overlay = true, screen = screen) {
        /**
         * The controller is app.onboarding.OnboardingHostFragment, written fully qualified, while
         * the screen type is the imported AuthStep.
         */
        override fun createController(): app.onboarding.OnboardingHostFragment { return app.onboarding.OnboardingHostFragment() }
        override fun withScreen(screen: Screen): ScreenState<*> {
            return AuthScreenState(
                enabled = enabled,
                screen = screen as? AuthStep
            )
        }
    }

    /**
     * Built by PreferencesScreenState; it pairs the imported account.AccountScreen with
     * account.AccountFragment.
     */
    class AccountOverviewScreenState(
        enabled: Boolean = false,
        screen: AccountScreen? = null,
    ) : ScreenState<AccountScreen>(enabled, screen = screen) {
        override fun createController(): AccountFragment { return AccountFragment() }
        override fun withScreen(screen: Screen): ScreenState<*> {
            return AccountOverviewScreenState(
                enabled = enabled,
                screen = screen as? AccountScreen
            )
        }
    }

    /**
     * Declared internal, so the companion functions returning it (Support, HelpCenterScreenState,
     * FormScreenState) must be internal too: Kotlin rejects a public function that exposes an
     * internal return type.
     */
    internal class SupportScreenState(
        enabled: Boolean = false,
        screen: app.navigation.Destination? = null,
    ) : ScreenState<app.navigation.Destination>(enabled, screen = screen) {
        override fun createController(): SupportFragment { return SupportFragment() }
        override fun withScreen(screen: Screen): ScreenState<*> {
            return SupportScreenState(
                enabled = enabled,
                screen = screen as? app.navigation.Destination
            )
        }
    }

    /**
     * Uses the app.account.flow types, which are distinct from the imported
     * account.AccountScreen and AccountFragment used by AccountOverviewScreenState. Swapping the
     * imports would change which fragment opens.
     */
    class AccountDetailsScreenState(
        enabled: Boolean = false,
        screen: app.account.flow.AccountScreen? = null,
    ) : ScreenState<app.account.flow.AccountScreen>(enabled, screen = screen) {
        override fun createController(): app.account.flow.AccountFragment { return app.account.flow.AccountFragment() }
        override fun withScreen(screen: Screen): ScreenState<*> {
            return AccountDetailsScreenState(
                enabled = enabled,
                screen = screen as? app.account.flow.AccountScreen
            )
        }
    }

    /**
     * Internal like SupportScreenState and fixed as an overlay. Its screen type is the imported
     * accountui.AccountScreenState, a different declaration from the companion function of the
     * same name that builds this class.
     */
    internal class AccountStatusScreenState(
        enabled: Boolean = false,
        screen: AccountScreenState? = null,
    ) : ScreenState<AccountScreenState>(enabled, overlay = true, screen = screen) {
        override fun createController(): accountui.AccountStatusFragment { return accountui.AccountStatusFragment() }
        override fun withScreen(screen: Screen): ScreenState<*> {
            return AccountStatusScreenState(
                enabled = enabled,
                screen = screen as? AccountScreenState
            )
        }
    }

    /**
     * Uses the same profile.ProfileScreen and ProfileHost types as ProfileScreenState, written
     * fully qualified, but this state never sets overlay and has no overlay parameter.
     */
    class ProfileDetailsScreenState(
        enabled: Boolean = false,
        screen: profile.ProfileScreen? = null,
    ) : ScreenState<profile.ProfileScreen>(enabled, screen = screen) {
        override fun createController(): profile.ProfileHost = profile.ProfileHost()
        override fun withScreen(screen: Screen): ScreenState<*> {
            return ProfileDetailsScreenState(
                enabled = enabled,
                screen = screen as? profile.ProfileScreen
            )
        }
    }

    /**
     * The screen type comes from app.ui.state while the controller comes from
     * com.garlenex.ui.state, so both are written in full.
     */
    class MessageScreenState(
        enabled: Boolean = false,
        screen: app.ui.state.MessageState? = null,
    ) : ScreenState<app.ui.state.MessageState>(enabled, screen = screen) {
        override fun createController(): com.garlenex.ui.state.MessageController = com.garlenex.ui.state.MessageController()
        override fun withScreen(screen: Screen): ScreenState<*> {
            return MessageScreenState(
                enabled = enabled,
                screen = screen as? app.ui.state.MessageState
            )
        }
    }

    /**
     * base is the state the splash sits on top of. It is not a Screen and is not touched by the
     * cast.
     */
    class SplashScreenState(
        enabled: Boolean = false,
        screen: SplashScreen? = null,
        val base: ScreenState<*>? = null
    ) : ScreenState<SplashScreen>(enabled, overlay = true, screen = screen) {
        override fun createController(): app.splash.SplashFragment = app.splash.SplashFragment()
        /**
         * Carries base forward unchanged, so replacing the splash screen keeps the state
         * underneath it; leaving out base = base would reset it to null.
         */
        override fun withScreen(screen: Screen): ScreenState<*> {
            return SplashScreenState(
                enabled = enabled,
                screen = screen as? SplashScreen,
                base = base
            )
        }
    }

    /**
     * The Iban, profile, upload and transport states take overlay as a parameter and pass it to
     * the base, so the same screen can be shown full-size or on top of another.
     */
    class IbanScreenState(
        enabled: Boolean = false,
        overlay: Boolean = false,
        screen: IbanScreen? = null,
    ) : ScreenState<IbanScreen>(enabled, overlay = overlay, screen = screen) {
        override fun createController(): IbanHostFragment { return IbanHostFragment() }
        /**
         * Keeps both enabled and overlay. IbanScreenState(true, overlay = true).withScreen(s)
         * yields an overlay holding s if s is an IbanScreen, and holding null otherwise.
         */
        override fun withScreen(screen: Screen): ScreenState<*> {
            return IbanScreenState(
                enabled = enabled,
                overlay = overlay,
                screen = screen as? IbanScreen
            )
        }
    }

    class ProfileScreenState(
        enabled: Boolean = false,
        overlay: Boolean = false,
        screen: ProfileScreen? = null,
    ) : ScreenState<ProfileScreen>(enabled, overlay = overlay, screen = screen) {
        override fun createController(): ProfileHost = ProfileHost()
        override fun withScreen(screen: Screen): ScreenState<*> {
            return ProfileScreenState(
                enabled = enabled,
                overlay = overlay,
                screen = screen as? ProfileScreen
            )
        }
    }

    /**
     * Badges slot; its withScreen keeps enabled and casts to account.badges.BadgesScreen in the
     * same way as the others.
     */
    class BadgesScreenState(
        enabled: Boolean = false,
        screen: account.badges.BadgesScreen? = null,
    ) : ScreenState<account.badges.BadgesScreen>(enabled, screen = screen) {
        override fun createController(): account.badges.BadgesHostFragment = account.badges.BadgesHostFragment()
        override fun withScreen(screen: Screen): ScreenState<*> {
            return BadgesScreenState(
                enabled = enabled,
                screen = screen as? account.badges.BadgesScreen,
            )
        }
    }

    /**
     * Upload slot, built by both the IdentityScreenState and ReviewScreenState factories, each
     * with overlay false.
     */
    class UploadScreenState(
        enabled: Boolean = false,
        overlay: Boolean = false,
        screen: UploadScreen? = null,
    ) : ScreenState<UploadScreen>(enabled, overlay = overlay, screen = screen) {
        override fun createController(): UploadFragment { return UploadFragment() }
        override fun withScreen(screen: Screen): ScreenState<*> {
            return UploadScreenState(
                enabled = enabled,
                overlay = overlay,
                screen = screen as? UploadScreen
            )
        }
    }

    /**
     * Transport slot, created through CarScreenState.
     */
    class TransportScreenState(
        enabled: Boolean = false,
        overlay: Boolean = false,
        screen: transport.TransportScreen? = null,
    ) : ScreenState<transport.TransportScreen>(enabled, overlay = overlay, screen = screen) {
        override fun createController(): transport.TransportFragment { return transport.TransportFragment() }
        override fun withScreen(screen: Screen): ScreenState<*> {
            return TransportScreenState(
                enabled = enabled,
                overlay = overlay,
                screen = screen as? transport.TransportScreen
            )
        }
    }

    /**
     * Its screen and fragment types come from ui.account, a third pair of account types beside
     * account.* and app.account.flow.*.
     */
    class NorviTixScreenState(
        enabled: Boolean = false,
        screen: ui.account.AccountScreen? = null,
    ) : ScreenState<ui.account.AccountScreen>(enabled, screen = screen) {
        override fun createController(): ui.account.AccountFragment = ui.account.AccountFragment()
        override fun withScreen(screen: Screen): ScreenState<*> {
            return NorviTixScreenState(
                enabled = enabled,
                screen = screen as? ui.account.AccountScreen
            )
        }
    }

    /**
     * Pairs app.screen.StatusScreen with app.screen.AboutFeatureFragment.
     */
    class AboutScreenState(
        enabled: Boolean = false,
        screen: app.screen.StatusScreen? = null,
    ) : ScreenState<app.screen.StatusScreen>(enabled, screen = screen) {
        override fun createController(): app.screen.AboutFeatureFragment = app.screen.AboutFeatureFragment()
        override fun withScreen(screen: Screen): ScreenState<*> {
            // Like the other copies, it keeps enabled and nulls the screen when the cast fails.
            return AboutScreenState(enabled = enabled, screen = screen as? app.screen.StatusScreen)
        }
    }

    /**
     * The names the tabs, the coordinators and the deep links give the states above. Start opens
     * the splash check; Hd is the home tab (the map) a finished splash or a login returns to; Fc is
     * the onboarding a logged-out user is sent to in place of a titled screen.
     */
    companion object {
        /**
         * Only enabled reaches the splash, so its screen and base stay null; setting a base needs
         * the constructor.
         */
        fun Start(enabled: Boolean) = SplashScreenState(enabled)
        /**
         * Home and HdScreenState both build SearchScreenState.
         */
        fun Home(enabled: Boolean) = SearchScreenState(enabled)
        fun Deliveries(enabled: Boolean) = DeliveryScreenState(enabled)
        fun Wallet(enabled: Boolean) = CashbackScreenState(enabled)
        internal fun Support(enabled: Boolean) = SupportScreenState(enabled)
        /**
         * Account builds HomeScreenState, not one of the account-named states.
         */
        fun Account(enabled: Boolean) = HomeScreenState(enabled)
        fun HdScreenState(isVisible: Boolean) = SearchScreenState(isVisible)
        /**
         * FcScreenState and OnboardingScreenState both build AuthScreenState, which is always an
         * overlay.
         */
        fun FcScreenState(enabled: Boolean) = AuthScreenState(enabled)
        fun OnboardingScreenState(enabled: Boolean) = AuthScreenState(enabled)
        fun WalletScreenState(enabled: Boolean) = CashbackScreenState(enabled)
        fun PreferencesScreenState(enabled: Boolean) = AccountOverviewScreenState(enabled)
        /**
         * Shares its name with the imported accountui.AccountScreenState class. In type positions,
         * such as the parameters of AccountVerificationState and AccountDialogScreenState, that
         * name still means the class.
         */
        internal fun AccountScreenState(enabled: Boolean) = AccountStatusScreenState(enabled)
        fun DocumentsScreenState(enabled: Boolean) = AccountDetailsScreenState(enabled)
        fun IdentityScreenState(enabled: Boolean) = UploadScreenState(enabled)
        fun ProfileFormScreenState(enabled: Boolean) = ProfileDetailsScreenState(enabled)
        internal fun HelpCenterScreenState(enabled: Boolean) = SupportScreenState(enabled)
        fun BadgeScreenState(enabled: Boolean) = BadgesScreenState(enabled)
        internal fun ProfileCompletionScreenState(enabled: Boolean) = AccountStatusScreenState(enabled)
        /**
         * Takes no arguments, so enabled and overlay are both false and screen is null.
         */
        fun ReviewScreenState() = UploadScreenState()
        /**
         * displayLoading becomes the enabled flag and destination the starting screen, so
         * FormScreenState(true, d) equals SupportScreenState(true, d).
         */
        internal fun FormScreenState(displayLoading: Boolean, destination: app.navigation.Destination) =
            SupportScreenState(displayLoading, destination)
        /**
         * Sets only the screen, so enabled keeps its default of false; AccountDialogScreenState
         * below also sets enabled.
         */
        internal fun AccountVerificationState(screen: AccountScreenState) = AccountStatusScreenState(screen = screen)
        internal fun AccountDialogScreenState(enabled: Boolean, dialogState: AccountScreenState) =
            AccountStatusScreenState(enabled, dialogState)
        /**
         * These factories pass only enabled, so the Address, Car and Confirmation states get
         * overlay false; an overlay needs the constructor.
         */
        fun AddressScreenState(enabled: Boolean) = ProfileScreenState(enabled)
        fun CarScreenState(enabled: Boolean) = TransportScreenState(enabled)
        fun ConfirmationScreenState(enabled: Boolean) = IbanScreenState(enabled)
    }

    /**
     * Each subclass narrows the return type to its own fragment, which must be a
     * BaseFeatureFragment over the same S.
     */
    abstract fun createController(): BaseFeatureFragment<*, S>
    /**
     * Returns ScreenState<*> because the given screen may be of any type. The result's screen is
     * null when that type does not match this subclass's S.
     */
    abstract fun withScreen(screen: Screen): ScreenState<*>
}
