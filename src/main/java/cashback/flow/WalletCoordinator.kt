/*
 * Runs the cashback part of the wallet feature on top of the back stack kept by ScreenCoordinator.
 * The nested factory builds each view model with lambdas that call back into this coordinator to
 * push, pop, reset or finish the flow. Those lambdas only change the stack; turning a screen into
 * a visible page happens in onScreenShown, which calls either the wallet navigator or, for the two
 * IBAN screens, the feature navigator. Button clicks arrive through handleAction, which routes
 * them according to whichever screen is on top of the stack.
 */
package cashback.flow

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import account.iban.IbanScreen
import app.cashback.VoucherPhoneVerificationViewModel
import app.cashback.vouchers.VouchersListViewModel
import app.coordinator.FeatureNavigator
import app.coordinator.ScreenCoordinator
import app.payout.PayoutAndroidViewModel
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.repository.WalletRepository
import app.util.cast
import app.util.peekOrNull
import app.util.popUntil
import association.AssociationViewModel
import cashback.checkout.CashbackCheckoutViewModel
import cashback.intro.IntroViewModel
import cashback.partners.PartnersListAndroidViewModel
import cashback.terms.PartnerTermsViewModel
import cashback.voucher.VoucherDetailsViewModel
import fenvetia.CashbackViewModel
import com.garlenex.ui.ScreenState
import ui.wallet.bank.BankAndroidViewModel
import wallet.transactionslist.TransactionsListAndroidViewModel
import com.garlenex.R

/**
 * Only walletHostFragment and featureNavigator go to the base class; the repositories and the
 * wallet navigator are kept so the factory and the screen mapping below can use them.
 */
class WalletCoordinator(val application: Application,
                        val userRepository: UserRepository,
                        val appRepository: AppRepository,
                        val userFileRepository: UserFileRepository,
                        val walletRepository: WalletRepository,
                        val walletNavigator: CashbackNavigator,
                        walletHostFragment: CashbackFragment,
                        featureNavigator: FeatureNavigator<ScreenState<*>>)
    : ScreenCoordinator<CashbackScreen>(walletHostFragment, featureNavigator) {
    /**
     * The no-argument loading screen starts the flow; the cashback deep link instead resolves to
     * LoadingScreen(true).
     */
    override val defaultScreen: CashbackScreen.LoadingScreen
            = CashbackScreen.LoadingScreen()

    /**
     * A getter, so every access builds a new factory; each one holds this coordinator, so its
     * callbacks always act on this instance's back stack.
     */
    override val viewModelFactory: WalletViewModelFactory
            get() = WalletViewModelFactory(this, application, userRepository, appRepository, userFileRepository, walletRepository)

    class WalletViewModelFactory(val coordinator: WalletCoordinator,
                                 val application: Application,
                                 val userRepository: UserRepository,
                                 val appRepository: AppRepository,
                                 val userFileRepository: UserFileRepository,
                                 val walletRepository: WalletRepository)
        : ViewModelProvider.Factory {
        // The fromRoot or refreshBackStack flag that a view model passes to its callback is
        // forwarded unchanged as the first argument of pushScreen or pop. The else branch yields
        // null, and the result then goes through the project's cast helper to T.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Matching uses Class equality, so only these exact classes are recognised and a
            // subclass asked for by its own class falls through to else.
            return when (modelClass) {
                // ibanNotSend and ibanClicked push StartScreen and BlankScreen. onScreenShown
                // turns those into IBAN confirm and plain IBAN states on the feature navigator, so
                // both leave this flow rather than open a wallet page.
                BankAndroidViewModel::class.java ->
                    BankAndroidViewModel(application = application,
                            userRepository = userRepository,
                            appRepository = appRepository,
                            userFileRepository = userFileRepository,
                            walletRepository = walletRepository,
                            onLogout = { coordinator.resetFeature() },
                            ibanNotSend = { fromRoot -> coordinator.pushScreen(fromRoot, CashbackScreen.StartScreen) },
                            ibanClicked = { fromRoot -> coordinator.pushScreen(fromRoot, CashbackScreen.BlankScreen) },
                            onCheckoutClicked = { fromRoot -> coordinator.pushScreen(fromRoot, CashbackScreen.SearchScreen()) },
                            onCashbackClicked = { fromRoot -> coordinator.pushScreen(fromRoot, CashbackScreen.PartnersListScreen) },
                            onTransactionsListClicked = { fromRoot -> coordinator.pushScreen(fromRoot, CashbackScreen.OverviewScreen) },
                            onVoucherInfoClicked = { fromRoot, info -> coordinator.pushScreen(fromRoot, CashbackScreen.VoucherUsageScreen(info.id)) })
                // The hashtag becomes the query of a SearchScreen, which onScreenShown opens as
                // the search text; going back from that screen finishes the flow (see
                // dispatchScreen).
                AssociationViewModel::class.java ->
                    AssociationViewModel(application = application,
                            userRepository = userRepository,
                            appRepository = appRepository,
                            userFileRepository = userFileRepository,
                            walletRepository = walletRepository,
                            onLogout = { coordinator.resetFeature() },
                            onPayoutClicked = { fromRoot, hashTag -> coordinator.pushScreen(fromRoot, CashbackScreen.SearchScreen(hashTag)) })
                // The flag from onPayoutFinished is handed straight to pop.
                PayoutAndroidViewModel::class.java ->
                    PayoutAndroidViewModel(application = application,
                            userRepository = userRepository,
                            appRepository = appRepository,
                            userFileRepository = userFileRepository,
                            walletRepository = walletRepository,
                            onLogout = { coordinator.resetFeature() },
                            onPayoutFinished = { refreshBackStack -> coordinator.pop(refreshBackStack) })
                // Pushes a VoucherUsageScreen with only the id, unlike checkout and phone
                // verification, which also pass true.
                TransactionsListAndroidViewModel::class.java ->
                    TransactionsListAndroidViewModel(application = application,
                            userRepository = userRepository,
                            appRepository = appRepository,
                            userFileRepository = userFileRepository,
                            walletRepository = walletRepository,
                            onLogout = { coordinator.resetFeature() },
                            onVoucherInfoClicked = { fromRoot, info -> coordinator.pushScreen(fromRoot, CashbackScreen.VoucherUsageScreen(info.id)) })
                // This view model gets no walletRepository and no logout callback; its only
                // navigation is to the partners list.
                CashbackViewModel::class.java ->
                    CashbackViewModel(application = application,
                            userRepository = userRepository,
                            appRepository = appRepository,
                            userFileRepository = userFileRepository,
                            onNavigateToPartnersList = { fromRoot -> coordinator.pushScreen(fromRoot, CashbackScreen.PartnersListScreen) })
                // Picking a partner pushes that partner's vouchers screen; back pops with the flag
                // the view model supplies.
                PartnersListAndroidViewModel::class.java ->
                    PartnersListAndroidViewModel(application = application,
                            userRepository = userRepository,
                            appRepository = appRepository,
                            userFileRepository = userFileRepository,
                            walletRepository = walletRepository,
                            onLogout = { coordinator.resetFeature() },
                            onPartnerClicked = { fromRoot, partner -> coordinator.pushScreen(fromRoot, CashbackScreen.PartnerVouchersScreen(partner)) },
                            onBackClicked = { refreshBackStack -> coordinator.pop(refreshBackStack) })
                // Supplies three routes: a voucher detail keyed by partner and voucher ids, the
                // partner terms page, and a pop back to the partners list.
                VouchersListViewModel::class.java ->
                    VouchersListViewModel(application = application,
                            userRepository = userRepository,
                            appRepository = appRepository,
                            userFileRepository = userFileRepository,
                            walletRepository = walletRepository,
                            onLogout = { coordinator.resetFeature() },
                            onVoucherSelected = { fromRoot, partnerId, voucherId -> coordinator.pushScreen(fromRoot, CashbackScreen.VoucherDetailScreen(partnerId, voucherId)) },
                            onShowTerms = { fromRoot, partnerId -> coordinator.pushScreen(fromRoot, CashbackScreen.PartnerDetailScreen(partnerId)) },
                            onBackToPartners = { refreshBackStack -> coordinator.pop(refreshBackStack) })
                // Only logout and back are wired here, so the terms page can return to the
                // previous screen but not open any other.
                PartnerTermsViewModel::class.java ->
                    PartnerTermsViewModel(application = application,
                            userRepository = userRepository,
                            appRepository = appRepository,
                            userFileRepository = userFileRepository,
                            walletRepository = walletRepository,
                            onLogout = { coordinator.resetFeature() },
                            onBack = { refreshBackStack -> coordinator.pop(refreshBackStack) })
                // The application is passed under the name app. onBackToWallet ignores fromRoot
                // and calls finishFlow. onShowUserVoucher pushes VoucherUsageScreen(id, true);
                // dispatchScreen treats a usage screen whose enabled flag is true as ending the
                // flow, so going back from that voucher returns to the start.
                CashbackCheckoutViewModel::class.java ->
                    CashbackCheckoutViewModel(app = application,
                            userRepository = userRepository,
                            appRepository = appRepository,
                            userFileRepository = userFileRepository,
                            walletRepository = walletRepository,
                            onLogout = { coordinator.resetFeature() },
                            onShowTerms = { fromRoot, partnerId -> coordinator.pushScreen(fromRoot, CashbackScreen.PartnerDetailScreen(partnerId)) },
                            onShowUserVoucher = { fromRoot, userVoucherId -> coordinator.pushScreen(fromRoot, CashbackScreen.VoucherUsageScreen(userVoucherId, true)) },
                            onBackToWallet = { fromRoot -> coordinator.finishFlow() },
                            onCodeNeeded = { fromRoot, partnerId, voucherAmount -> coordinator.pushScreen(fromRoot, CashbackScreen.PartnerAmountScreen(partnerId, voucherAmount)) })
                // Shares the voucher-usage and back-to-wallet wiring with checkout, so both exits
                // end up at the same places.
                VoucherPhoneVerificationViewModel::class.java ->
                    VoucherPhoneVerificationViewModel(application = application,
                            userRepository = userRepository,
                            appRepository = appRepository,
                            userFileRepository = userFileRepository,
                            walletRepository = walletRepository,
                            onLogout = { coordinator.resetFeature() },
                            onShowUserVoucher = { fromRoot, userVoucherId -> coordinator.pushScreen(fromRoot, CashbackScreen.VoucherUsageScreen(userVoucherId, true)) },
                            onBackToWallet = { fromRoot -> coordinator.finishFlow() })
                // Zooming passes only voucher.barcode to BarcodeScreen, which onScreenShown opens
                // through the navigator's barcode scan.
                VoucherDetailsViewModel::class.java ->
                    VoucherDetailsViewModel(application = application,
                            userRepository = userRepository,
                            appRepository = appRepository,
                            userFileRepository = userFileRepository,
                            walletRepository = walletRepository,
                            onLogout = { coordinator.resetFeature() },
                            onShowTerms = { fromRoot, partnerId -> coordinator.pushScreen(fromRoot, CashbackScreen.PartnerDetailScreen(partnerId)) },
                            onZoomBarcode = { fromRoot, voucher -> coordinator.pushScreen(fromRoot, CashbackScreen.BarcodeScreen(voucher.barcode)) })
                // Like CashbackViewModel it gets no walletRepository; finishing the intro pops
                // with its fromRoot flag instead of calling finishFlow.
                IntroViewModel::class.java ->
                    IntroViewModel(application = application,
                            userRepository = userRepository,
                            appRepository = appRepository,
                            userFileRepository = userFileRepository,
                            onFinishWallet = { fromRoot -> coordinator.pop(fromRoot) })
                else -> null
            }.cast()
        }
    };

    /**
     * Example: SearchScreen("x") or VoucherUsageScreen(id, true) calls finishFlow. Any other
     * screen is left to the wallet navigator's own back handling, and the stack here is not
     * changed.
     */
    override fun dispatchScreen(animated: Boolean, screen: CashbackScreen) {
        // leaving a search or a finished voucher usage ends the flow
        if (screen is CashbackScreen.SearchScreen
                || (screen is CashbackScreen.VoucherUsageScreen && screen.enabled))
            finishFlow()
        else
            walletNavigator.handleBackPress()
    }

    /**
     * Called from the checkout and phone-verification callbacks. The stack is trimmed before
     * onScreenChanged runs, so that callback sees the loading screen as the top.
     */
    fun finishFlow() {
        // The screens above the loading screen that starts the flow are dropped, so the back
        // stack returns to its start, as the navigator does below.
        backStack.popUntil { it is CashbackScreen.LoadingScreen }
        // With no loading screen on it the stack empties. In that case no screen-change callback
        // fires, and only the navigator is reset.
        backStack.peekOrNull()?.let { screen ->
            onScreenChanged(screen)
        }
        // The navigator returns to its start whatever is left on the back stack.
        walletNavigator.popToStart()
    }

    /**
     * Each screen type leads to exactly one navigator call. PartnersListScreen opens the
     * navigator's cashback info, and OverviewScreen opens its partners list. The last two branches
     * call the feature navigator with false as the first IBAN state argument.
     */
    override fun onScreenShown(screen: CashbackScreen) {
        // For example, the cashback deep link's LoadingScreen(true) becomes
        // openCashbackSetup(enabled = true).
        when (screen) {
            is CashbackScreen.LoadingScreen ->
                walletNavigator.openCashbackSetup(enabled = screen.loading)
            is CashbackScreen.SearchScreen ->
                walletNavigator.openSearch(text = screen.query)
            is CashbackScreen.AssociationScreen ->
                walletNavigator.openMainScreen()
            is CashbackScreen.PartnersListScreen ->
                walletNavigator.openCashbackInfo()
            is CashbackScreen.PartnerVouchersScreen ->
                walletNavigator.openPartnerDetail(partner = screen.partner)
            is CashbackScreen.PartnerDetailScreen ->
                walletNavigator.openPartnerById(screen.partner)
            is CashbackScreen.VoucherDetailScreen ->
                walletNavigator.openVoucherDetail(partner = screen.partner, voucher = screen.voucher)
            is CashbackScreen.PartnerAmountScreen ->
                walletNavigator.openPartnerAmount(partnerId = screen.partnerId, value = screen.amount)
            is CashbackScreen.OverviewScreen ->
                walletNavigator.openPartnersList()
            is CashbackScreen.VoucherUsageScreen ->
                walletNavigator.openVoucherUsage(screen.userVoucherId)
            is CashbackScreen.BarcodeScreen ->
                walletNavigator.openBarcodeScan(barcode = screen.barcode)
            is CashbackScreen.StartScreen ->
                featureNavigator.navigate(ScreenState.IbanScreenState(false, screen = IbanScreen.ConfirmScreen))
            is CashbackScreen.BlankScreen ->
                featureNavigator.navigate(ScreenState.IbanScreenState(false))
        }
    }

    /**
     * Returns true only when the top screen is LoadingScreen, PartnersListScreen,
     * PartnerVouchersScreen or VoucherDetailScreen, and does so whether or not viewId matched
     * anything. Every other screen, and an empty stack, where peekOrNull gives null and the else
     * branch runs, returns false.
     */
    override fun handleAction(animated: Boolean, viewId: Int): Boolean {
        when (backStack.peekOrNull()) {
            is CashbackScreen.LoadingScreen -> {
                // On the loading screen, bottom_button pushes BlankScreen, which leads to the IBAN
                // page. Any other id does nothing but is still reported as handled.
                onPrimaryAction(animated, viewId)
            }
            is CashbackScreen.StartScreen -> {
                return false
            }
            is CashbackScreen.BlankScreen -> {
                return false
            }
            is CashbackScreen.SearchScreen -> {
                return false
            }
            is CashbackScreen.AssociationScreen -> {
                return false
            }
            is CashbackScreen.PartnersListScreen -> {
                // The three screens that use this branch share one secondary handler, so
                // btn_scan_code refreshes the navigator's screens on each of them.
                onSecondaryAction(viewId)
            }
            is CashbackScreen.PartnerVouchersScreen -> {
                onSecondaryAction(viewId)
            }
            is CashbackScreen.PartnerDetailScreen -> {
                return false
            }
            is CashbackScreen.VoucherDetailScreen ->
                onSecondaryAction(viewId)
            is CashbackScreen.PartnerAmountScreen -> {
                return false
            }
            is CashbackScreen.OverviewScreen -> {
                return false
            }
            is CashbackScreen.VoucherUsageScreen -> {
                return false
            }
            is CashbackScreen.BarcodeScreen -> {
                return false
            }
            else ->
                return false
        }
        // Reached only by the four branches that don't return early.
        return true
    }

    /**
     * The animated flag fills the same first argument of pushScreen that the view model callbacks
     * fill with fromRoot.
     */
    fun onPrimaryAction(animated: Boolean, viewId: Int) {
        when (viewId) {
            R.id.bottom_button ->
                pushScreen(animated, CashbackScreen.BlankScreen)
        }
    }

    /**
     * Ids other than btn_scan_code do nothing here.
     */
    fun onSecondaryAction(viewId: Int) {
        when (viewId) {
            R.id.btn_scan_code ->
                walletNavigator.refreshCurrentScreens()
        }
    }
}
