package cashback.flow

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ConcatAdapter
import app.cashback.vouchers.CashbackVouchersFragment
import app.payout.PayoutFragment
import app.util.formatCurrency
import association.AssociationFragment
import backend.BackendStandIn
import backend.json
import cashback.partners.CashbackPartnersFragment
import cashback.terms.PartnerTermsFragment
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
import ui.wallet.bank.WalletFragment
import wallet.transactionslist.TransactionsListFragment

/** J21-J24 and J25's partner terms: the wallet tab (feature cashback.flow), from the app's start, logged in as the seed courier. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    private lateinit var backend: BackendStandIn
    private val user get() = backend.users[backend.userId("courier@example.com")]!!

    @Before
    fun startBackend() {
        backend = Launch.backend()
    }

    @After
    fun stop() = Launch.stop(backend)

    /** Earnings as finished deliveries would credit them. */
    private fun earn(vararg amounts: Double) = amounts.forEachIndexed { i, a -> user.record("DELIVERY", a, "internal_reference" to "CMD-$i") }

    private fun walletTab(): MainActivity {
        Launch.logIn()
        return Launch.mainActivity().also { Launch.tab(it, R.id.nav_wallet) }
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun roots(a: MainActivity) = listOf(a.window.decorView) + Launch.screens(a).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

    private fun shownText(a: MainActivity) = roots(a).flatMap { Launch.screenText(it) }

    /** Taps the shown view with that label (dialogs last, so on top), or its nearest clickable parent. */
    private fun tap(a: MainActivity, label: String) {
        val v = roots(a).flatMap(::views).last { it.isShown && it is TextView && it.text.toString() == label }
        generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        Launch.idle()
    }

    private fun click(v: View) {
        v.performClick()
        Launch.idle()
    }

    /** Vouchers screen of the first partner, reached through the cashback card and its tutorial sheet. */
    private fun vouchers(a: MainActivity): CashbackVouchersFragment {
        click(Launch.screen<WalletFragment>(a).binding!!.callButton)
        tap(a, a.getString(R.string.cashback_tutorial_partners_button))
        val partners = Launch.screen<CashbackPartnersFragment>(a).binding!!.list
        click(partners.findViewHolderForAdapterPosition(0)!!.itemView)
        return Launch.screen(a)
    }

    @Test
    fun j21WalletShowsBalanceCashbackAndRecentTransactions() {
        earn(12.5, 20.0)
        val a = walletTab()
        val wallet = Launch.screen<WalletFragment>(a)
        val text = Launch.screenText(wallet.requireView())
        assertTrue(text.toString(), formatCurrency(32.5, true) in text)
        assertTrue(text.toString(), "+ ${formatCurrency(12.5, true)}" in text && "+ ${formatCurrency(20.0, true)}" in text)
        assertTrue(wallet.binding!!.callButton.isShown && wallet.binding!!.callButton.isEnabled)
    }

    @Test
    fun j22TransactionHistoryLoadsPageAfterPage() {
        earn(*DoubleArray(20) { it + 1.0 })
        val a = walletTab()
        click(Launch.screen<WalletFragment>(a).binding!!.nextButton)
        val list = Launch.screen<TransactionsListFragment>(a).binding!!.transactionsList
        val transactions = (list.adapter as ConcatAdapter).adapters[0]
        val firstPage = transactions.itemCount
        list.scrollToPosition(firstPage - 1)
        Launch.idle()
        assertEquals(firstPage + 5, transactions.itemCount)
    }

    @Test
    fun j23CashOutToTheBankAfterConfirming() {
        earn(30.0)
        val id = backend.userId("courier@example.com")!!
        listOf("iban", "shopper_policy", "id_card_garlenex", "id_card_mango").forEach { backend.setDocumentStatus(id, it, "VALIDATED") }
        user.stored.add("iban", json("iban" to "FR7630006000011234567890189"))
        val a = walletTab()
        click(Launch.screen<WalletFragment>(a).binding!!.cancelButton)
        Launch.screen<PayoutFragment>(a).binding!!.run {
            amountInput.setText("20")
            Launch.idle()
            click(confirmButton)
        }
        tap(a, a.getString(R.string.validate))
        assertEquals(10.0, user.balance, 0.0)
        assertEquals("BANK_TRANSFER", user.transactions[0].get("type").asString)
        tap(a, a.getString(R.string.button_ok))
        assertTrue(Launch.screens(a).none { it is PayoutFragment })
    }

    @Test
    fun payoutRefusedAboveBalanceAndForAnAccountNotVerified() {
        earn(30.0)
        val a = walletTab()
        // Documents not sent: the account is blocked, no payout screen opens.
        click(Launch.screen<WalletFragment>(a).binding!!.cancelButton)
        assertTrue(Launch.screens(a).none { it is PayoutFragment })
        assertTrue(shownText(a).toString(), a.getString(R.string.account_is_blocked_exclamation_marks) in shownText(a))
        // More than the balance: an error and no way to confirm (donation form, as the same form checks both).
        val b = Launch.mainActivity("garlenex://wallet/donation")
        click(Launch.screen<AssociationFragment>(b).binding!!.actionButton)
        Launch.screen<PayoutFragment>(b).binding!!.run {
            amountInput.setText("31")
            Launch.idle()
            assertTrue(errorText.isShown && !confirmButton.isEnabled)
        }
    }

    @Test
    fun j24DonateToAnAssociation() {
        earn(30.0)
        Launch.logIn()
        val a = Launch.mainActivity("garlenex://wallet/donation")
        val association = Launch.screen<AssociationFragment>(a)
        assertTrue("Les Restos du Quartier" in Launch.screenText(association.requireView()))
        click(association.binding!!.actionButton)
        Launch.screen<PayoutFragment>(a).binding!!.run {
            amountInput.setText("5")
            Launch.idle()
            click(confirmButton)
        }
        tap(a, a.getString(R.string.validate))
        assertEquals(25.0, user.balance, 0.0)
        assertEquals("Les Restos du Quartier", user.transactions[0].getAsJsonObject("infos").get("association_name").asString)
    }

    @Test
    fun j25PartnerTermsFromTheVouchers() {
        earn(30.0)
        val a = walletTab()
        click(vouchers(a).binding!!.emptyText)
        val terms = Launch.screen<PartnerTermsFragment>(a)
        val shown = Launch.screenText(terms.requireView())
        assertTrue(shown.toString(), "Where can I use the voucher?" in shown && terms.binding!!.list.adapter!!.itemCount == 2)
    }
}
