/*
 * Defines the sealed set of screens in the cashback flow, each forwarding a title resource,
 * optional menu resource, toolbar flag and back-stack flag to Screen.TitledScreen. By default a
 * screen has no menu, shows the toolbar and has the back stack enabled. Objects are argument-free
 * screens, while classes carry what their screen needs, such as a partner, voucher, id, amount,
 * query or barcode. Being sealed lets when-expressions, like CashbackFragment's bottom-navigation
 * check, match subtypes by type.
 */
package cashback.flow

import app.coordinator.Screen
import com.garlenex.R
import com.garlenex.model.models.wallet.CashbackPartner
import com.garlenex.model.models.wallet.CashbackVoucher

/**
 * Cashback Screen - Sealed Class
 */
sealed class CashbackScreen(
    titleRes: Int,
    menuRes: Int? = null,
    showToolbar: Boolean = true,
    backStackEnabled: Boolean = true
) : Screen.TitledScreen(
    titleRes = titleRes,
    menuRes = menuRes,
    isShowToolbar = showToolbar,
    isBackStackEnabled = backStackEnabled
) {

    /**
     * The loading flag is kept on the instance only, so the title and menu resources are the same
     * whatever its value.
     */
    class LoadingScreen(val loading: Boolean = false) : CashbackScreen(
        titleRes = R.string.common_loading,
        menuRes = R.menu.m_actions
        )

    /**
     * Start screen
     */
    object StartScreen : CashbackScreen(
        titleRes = R.string.cashback_title,
        backStackEnabled = false
    )

    /**
     * Blank screen
     */
    object BlankScreen : CashbackScreen(
        titleRes = R.string.cashback_title,
        backStackEnabled = false
    )

    /**
     * Association screen
     */
    data object AssociationScreen : CashbackScreen(
        titleRes = R.string.cashback_association_title
    ) {
        /**
         * Replaces the data object's generated toString, which would otherwise return the object's
         * name.
         */
        override fun toString(): String = "Asso"
    }

    /**
     * Partner vouchers screen
     */
    class PartnerVouchersScreen(
        val partner: CashbackPartner
    ) : CashbackScreen(
        titleRes = R.string.cashback_partner_name,
        menuRes = R.menu.m_close
    )

    /**
     * Voucher detail screen
     */
    class VoucherDetailScreen(
        val partner: CashbackPartner,
        val voucher: CashbackVoucher
    ) : CashbackScreen(
        titleRes = R.string.cashback_voucher_detail_title,
        menuRes = R.menu.m_close
    )

    /**
     * Voucher usage screen
     */
    class VoucherUsageScreen(
        val userVoucherId: String,
        val enabled: Boolean = false
    ) : CashbackScreen(
        titleRes = R.string.cashback_barcode_title
    )

    /**
     * Partner amount screen
     */
    class PartnerAmountScreen(
        val partnerId: String,
        val amount: Double
    ) : CashbackScreen(
        titleRes = R.string.cashback_your_values
    )

    /**
     * Partner Detail screen
     */
    class PartnerDetailScreen(
        val partner: CashbackPartner
    ) : CashbackScreen(
        titleRes = R.string.cashback_partner_detail_title
    )

    /**
     * Partners List screen
     */
    data object PartnersListScreen : CashbackScreen(
        titleRes = R.string.cashback_partners_title,
        menuRes = R.menu.m_close
    ) {
        /**
         * Overrides the generated toString the same way AssociationScreen does.
         */
        override fun toString(): String = "PartnersList"
    }

    /**
     * Search screen
     */
    class SearchScreen(
        val query: String? = null
    ) : CashbackScreen(
        titleRes = R.string.cashback_search_title
    )

    /**
     * Overview screen
     */
    object OverviewScreen : CashbackScreen(
        titleRes = R.string.cashback_overview_title
    )

    /**
     * Barcode screen - Display barcode for merchant scanning
     * Shown in landscape with the bottom navigation hidden
     */
    class BarcodeScreen(
        val barcode: String
    ) : CashbackScreen(
        titleRes = R.string.cashback_barcode_title,
        showToolbar = false
    )
}
