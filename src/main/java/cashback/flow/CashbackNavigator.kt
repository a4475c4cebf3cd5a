package cashback.flow

import app.cashback.vouchers.CashbackVouchersFragment
import app.coordinator.FeatureNavigator
import app.payout.PayoutFragment
import app.util.popBackStackSafely
import app.util.replaceFragment
import association.AssociationFragment
import app.cashback.CashbackVerifyFragment
import cashback.barcode.BarcodeFragment
import cashback.checkout.CashbackCheckoutFragment
import cashback.partners.CashbackPartnersFragment
import cashback.terms.PartnerTermsFragment
import cashback.voucher.CashbackVoucherFragment
import com.garlenex.model.models.wallet.CashbackPartner
import com.garlenex.model.models.wallet.CashbackVoucher
import com.garlenex.ui.ScreenState
import ui.base.BackPressHandler
import ui.wallet.bank.WalletFragment
import wallet.transactionslist.TransactionsListFragment

/**
 * Cashback Navigator - handles navigation within the Cashback feature
 */
class CashbackNavigator(
    fragment: CashbackFragment,
    featureNavigator: FeatureNavigator<ScreenState<*>>
) : BackPressHandler(fragment, featureNavigator){
    fun openMainScreen() {
        // Replace with AssociationFragment
        fragment.childFragmentManager.replaceFragment(AssociationFragment.newInstance())
    }
    
    /**
     * Returns to the back stack entry tagged "start", the tag given by openCashbackSetup.
     */
    fun popToStart() {
        // Pop to start screen
        fragment.childFragmentManager.popBackStackSafely("start")
    }
    
    /**
     * Open cashback setup screen above the start screen
     * - If the feature is enabled: added on top of the stack
     * - Otherwise: replaces the current screen
     */
    fun openCashbackSetup(enabled: Boolean) {
       // When the feature is enabled the wallet is added on top so the start entry stays beneath
       // it; otherwise it replaces the current screen, still under the "start" parent id.
       if(fragment.isFeatureEnabled){
           fragment.childFragmentManager.replaceFragment(
               WalletFragment.newInstance(enabled),
               null,
               "start"
           )
       } else {
           fragment.childFragmentManager.replaceFragment(
               fragment = WalletFragment.newInstance(enabled),
               tag = "start"
           )
       }
    }
    
    /**
     * Open voucher detail screen
     */
    fun openVoucherDetail(
        partner: CashbackPartner,
        voucher: CashbackVoucher
    ) {
        // Open CashbackCheckoutFragment
        fragment.childFragmentManager.replaceFragment(
            CashbackCheckoutFragment.newInstance(partner, voucher)
        )
    }
    
    /**
     * Notifies the top fragment of the child stack when it is the partners,
     * vouchers or checkout screen
     */
    fun refreshCurrentScreens() {
        // Call showInfoSheet on current CashbackPartnersFragment if visible
        fragment.childFragmentManager.fragments.lastOrNull()?.let { topFragment ->
            if (topFragment is CashbackPartnersFragment) {
                // Only a partners fragment on top gets the info sheet.
                topFragment.showInfoSheet()
            }
        }

        // Call showInfoDialog on current CashbackVouchersFragment if visible
        fragment.childFragmentManager.fragments.lastOrNull()?.let { topFragment ->
            if (topFragment is CashbackVouchersFragment) {
                // A vouchers fragment on top gets a dialog rather than a sheet.
                topFragment.showInfoDialog()
            }
        }

        // Call showInfoSheet on current CashbackCheckoutFragment if visible
        fragment.childFragmentManager.fragments.lastOrNull()?.let { topFragment ->
            if (topFragment is CashbackCheckoutFragment) {
                // A checkout fragment on top gets its info sheet.
                topFragment.showInfoSheet()
            }
        }
    }
    
    /**
     * Open partner by ID
     */
    fun openPartnerById(partner: CashbackPartner) {
        // Open CashbackPartnerFragment with the partner's id
        fragment.childFragmentManager.replaceFragment(
            PartnerTermsFragment.newInstance(partner.id)
        )
    }
    
    /**
     * Opens the partners fragment, not a separate info screen.
     */
    fun openCashbackInfo() {
        fragment.childFragmentManager.replaceFragment(CashbackPartnersFragment.newInstance())
    }
    
    /**
     * The text may be null and goes to the payout fragment unchanged.
     */
    fun openSearch(text: String?) {
        // Navigate to payout fragment with the given text
        fragment.childFragmentManager.replaceFragment(PayoutFragment.newInstance(text))
    }

    /**
     * Opens the transactions list fragment, not a partners fragment.
     */
    fun openPartnersList() {
        fragment.childFragmentManager.replaceFragment(TransactionsListFragment.create())
    }
    
    /**
     * Open barcode fragment
     */
    fun openBarcodeScan(barcode: String) {
        // The barcode string is handed to the fragment as is.
        fragment.childFragmentManager.replaceFragment(BarcodeFragment.newInstance(barcode))
    }
    fun openVoucherUsage(userVoucherId: String) {
        fragment.childFragmentManager.replaceFragment(CashbackVoucherFragment.newInstance(userVoucherId))
    }

    /**
     * The value is passed through with the partner id.
     */
    fun openPartnerAmount(partnerId: String, value: Double) {
        fragment.childFragmentManager.replaceFragment(CashbackVerifyFragment.newInstance(partnerId, value))
    }

    /**
     * Opens the vouchers fragment for this partner.
     */
    fun openPartnerDetail(partner: CashbackPartner) {
        fragment.childFragmentManager.replaceFragment(CashbackVouchersFragment.newInstance(partner))
    }

    companion object
}
