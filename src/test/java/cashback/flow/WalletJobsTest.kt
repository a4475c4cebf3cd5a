/*
 * Runs the wallet tab's journeys end to end under Robolectric, logged in as the seed courier
 * against a backend started for every test. Tests credit earnings or store documents, an IBAN or a
 * mandate on the backend user, then open the wallet through the tab or a deep link. They move
 * through the screens by clicking bound views or tapping shown labels. Each test checks what the
 * backend then holds (balance, transactions, vouchers, IBAN, document status) and what is shown.
 * Window and dialog views are gathered together, so labels inside dialogs can be found and tapped.
 */
package cashback.flow

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ConcatAdapter
import app.cashback.CashbackVerifyFragment
import app.cashback.vouchers.CashbackVouchersFragment
import app.iban.IbanFormFragment
import app.iban.info.IbanInfoFragment
import app.payout.PayoutFragment
import app.profile.documents.DocumentsFragment
import app.util.formatCurrency
import association.AssociationFragment
import backend.BackendStandIn
import backend.json
import backend.obj
import backend.str
import cashback.checkout.CashbackCheckoutFragment
import cashback.partners.CashbackPartnersFragment
import cashback.terms.PartnerTermsFragment
import cashback.voucher.CashbackVoucherFragment
import com.garlenex.R
import com.garlenex.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Launch
import ui.debitMandate.DebitMandateFragment
import ui.wallet.bank.WalletFragment
import wallet.ibanverification.IbanPhoneVerificationFragment
import wallet.transactionslist.TransactionsListFragment

/** J21-J27: the wallet tab (feature cashback.flow), from the app's start, logged in as the seed courier. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    /**
     * Replaced in startBackend for every test.
     */
    private lateinit var backend: BackendStandIn
    /**
     * A getter, so every read looks the courier up again in the current test's backend.
     */
    private val user get() = backend.users[backend.userId("courier@example.com")]!!

    @Before
    fun startBackend() {
        backend = Launch.backend()
    }

    @After
    fun stop() = Launch.stop(backend)

    /** Earnings as finished deliveries would credit them. */
    private fun earn(vararg amounts: Double) = amounts.forEachIndexed { i, a -> user.record("DELIVERY", a, "internal_reference" to "CMD-$i") }

    /**
     * Logs in first, so the activity starts already authenticated, then switches to the wallet
     * tab.
     */
    private fun walletTab(): MainActivity {
        Launch.logIn()
        return Launch.mainActivity().also { Launch.tab(it, R.id.nav_wallet) }
    }

    /**
     * Depth-first list of a view and all its descendants, each parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The activity window first, then the windows of open dialog fragments, which draw outside the
     * activity's decor view.
     */
    private fun roots(a: MainActivity) = listOf(a.window.decorView) + Launch.screens(a).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

    private fun shownText(a: MainActivity) = roots(a).flatMap { Launch.screenText(it) }

    /** Taps the shown view with that label (dialogs last, so on top), or its nearest clickable parent. */
    private fun tap(a: MainActivity, label: String) {
        // Taking the last shown match puts views from dialogs, listed after the window, ahead of
        // those beneath them.
        val v = roots(a).flatMap(::views).last { it.isShown && it is TextView && it.text.toString() == label }
        // Walks up from the label through its parents to the first view with a click listener;
        // first throws if no such view exists.
        generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        Launch.idle()
    }

    private fun click(v: View) {
        v.performClick()
        Launch.idle()
    }

    /** Vouchers screen of the first partner, reached through the cashback card and its tutorial sheet. */
    private fun vouchers(a: MainActivity): CashbackVouchersFragment {
        // The cashback card opens a tutorial sheet, whose partners button leads to the partners
        // list.
        click(Launch.screen<WalletFragment>(a).binding!!.callButton)
        tap(a, a.getString(R.string.cashback_tutorial_partners_button))
        val partners = Launch.screen<CashbackPartnersFragment>(a).binding!!.list
        // The first partner's row is opened by its view holder, which is only present once the
        // list has laid it out.
        click(partners.findViewHolderForAdapterPosition(0)!!.itemView)
        return Launch.screen(a)
    }

    @Test
    fun j21WalletShowsBalanceCashbackAndRecentTransactions() {
        // Two earnings give a balance of 12.5 + 20.0 = 32.5, and each also appears as its own
        // signed line.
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
        // Twenty earnings of 1.0 through 20.0, more than the first page of the history shows.
        earn(*DoubleArray(20) { it + 1.0 })
        val a = walletTab()
        click(Launch.screen<WalletFragment>(a).binding!!.nextButton)
        val list = Launch.screen<TransactionsListFragment>(a).binding!!.transactionsList
        // Adapter 0 of the ConcatAdapter holds the transactions, and its item count grows as pages
        // load.
        val transactions = (list.adapter as ConcatAdapter).adapters[0]
        val firstPage = transactions.itemCount
        // Scrolling to the last loaded item makes the list load the next page.
        list.scrollToPosition(firstPage - 1)
        Launch.idle()
        // The next page adds five items.
        assertEquals(firstPage + 5, transactions.itemCount)
    }

    @Test
    fun j23CashOutToTheBankAfterConfirming() {
        earn(30.0)
        val id = backend.userId("courier@example.com")!!
        // With these four documents validated and an IBAN stored, the payout button opens the
        // payout screen instead of a blocked notice.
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
        // A payout of 20 from 30 leaves 10.
        assertEquals(10.0, user.balance, 0.0)
        // Transaction 0 is the newest one, the bank transfer just made.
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
        // With no documents validated, the payout screen does not open and the account-blocked
        // message is shown.
        assertTrue(Launch.screens(a).none { it is PayoutFragment })
        assertTrue(shownText(a).toString(), a.getString(R.string.account_is_blocked_exclamation_marks) in shownText(a))
        // More than the balance: an error and no way to confirm (donation form, as the same form checks both).
        val b = Launch.mainActivity("garlenex://wallet/donation")
        click(Launch.screen<AssociationFragment>(b).binding!!.actionButton)
        Launch.screen<PayoutFragment>(b).binding!!.run {
            amountInput.setText("31")
            Launch.idle()
            // 31 exceeds the balance of 30, so the error is shown and confirm stays disabled.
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
        // Donating 5 from 30 leaves 25; the newest transaction names the association in its infos.
        assertEquals(25.0, user.balance, 0.0)
        assertEquals("Les Restos du Quartier", user.transactions[0].getAsJsonObject("infos").get("association_name").asString)
    }

    /** Types a code into a code view's fields as the keyboard does, after emptying them. */
    private fun typeCode(code: ViewGroup, digits: String) {
        // Every child of the code view is cast to EditText and fails the test if one is not.
        val fields = (0 until code.childCount).map { code.getChildAt(it) as EditText }
        // Fields are emptied from the last one back, as deleting with the keyboard does, before
        // digits go in from the first.
        fields.reversed().forEach { it.setText("") }
        digits.forEachIndexed { i, c -> fields[i].setText("$c") }
        Launch.idle()
    }

    /** A code the stand-in did not send. */
    private fun wrong(code: String) = "%04d".format((code.toInt() + 1) % 10000)

    @Test
    fun j25BuyAVoucherWithTheBalanceAndShareIt() {
        earn(30.0)
        val a = walletTab()
        vouchers(a).binding!!.run {
            // Picks the first voucher offer, then confirms it.
            click(items.findViewHolderForAdapterPosition(0)!!.itemView)
            click(confirmButton)
        }
        Launch.screen<CashbackCheckoutFragment>(a).binding!!.run {
            // The checkbox must be ticked before the action button sends the purchase and a code
            // is texted.
            checkBox.isChecked = true
            Launch.idle()
            click(actionButton)
        }
        // Read after checkout, when the backend has sent the code for this purchase.
        val sent = backend.phoneCode(user.id)!!
        typeCode(Launch.screen<CashbackVerifyFragment>(a).binding!!.phoneCode, wrong(sent))
        // A wrong code neither creates a voucher nor touches the balance.
        assertTrue(user.vouchers.isEmpty() && user.balance == 30.0)
        typeCode(Launch.screen<CashbackVerifyFragment>(a).binding!!.phoneCode, sent)
        // The right code creates exactly one voucher, and the balance falls below 30.
        val voucher = user.vouchers.values.single()
        assertTrue(user.balance < 30.0)
        tap(a, a.getString(R.string.layout_cashback_validation_view))
        val shown = Launch.screen<CashbackVoucherFragment>(a).binding!!
        // The voucher's barcode from the backend must appear on the voucher screen.
        assertTrue(voucher.str("barcode")!! in Launch.screenText(shown.root) && shown.firstVoucher.isShown)
        click(shown.actionButton)
        // Sharing starts a chooser that wraps an ACTION_SEND intent.
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }

    @Test
    fun j26IbanInfoShowsTheMandateStatus() {
        // IBAN, mandate and a PENDING document status are stored before the app loads, so the info
        // screen shows the mandate as not signed.
        user.stored.add("iban", json("iban" to "FR7630006000011234567890189"))
        user.stored.add("mandate", json("id" to "m1", "redirect_url" to "${backend.url}mandates/m1"))
        backend.setDocumentStatus(user.id, "iban", "PENDING")
        val a = walletTab()
        click(Launch.screen<WalletFragment>(a).binding!!.smsCardView)
        val pending = Launch.screen<IbanInfoFragment>(a).binding!!
        val text = Launch.screenText(pending.root)
        assertTrue(text.toString(), listOf(a.getString(R.string.iban_owner_label), "Camille Martin", "FR7630006000011234567890189", a.getString(R.string.mandate_not_signed)).all { it in text })
        // Signing left for later: the mandate screen, then back to the info.
        click(pending.secondButton)
        // Looking the screen up confirms the mandate screen opened.
        Launch.screen<DebitMandateFragment>(a)
        a.onBackPressedDispatcher.onBackPressed()
        Launch.idle()
        assertTrue(Launch.screens(a).none { it is DebitMandateFragment } && Launch.screen<IbanInfoFragment>(a).requireView().isShown)
        // The mandate signed at the bank: reopened from the account's documents, the info no longer asks for it.
        backend.setDocumentStatus(user.id, "iban", "VALIDATED")
        // A new activity, so the documents and the IBAN info load again with the VALIDATED status.
        val b = Launch.mainActivity()
        Launch.tab(b, R.id.nav_account)
        tap(b, b.getString(R.string.profile_shopper_documents))
        // Scrolls to the last row, so the IBAN entry is laid out and can be tapped.
        Launch.screen<DocumentsFragment>(b).binding!!.recyclerView.run { scrollToPosition(adapter!!.itemCount - 1) }
        Launch.idle(1)
        tap(b, b.getString(R.string.iban))
        val validated = Launch.screen<IbanInfoFragment>(b).binding!!
        // With the IBAN validated, the info shows fourthText and hides fifthText and the mandate
        // button.
        assertTrue(validated.fourthText.isShown && !validated.fifthText.isShown && !validated.secondButton.isShown)
    }

    @Test
    fun j27EnterAnIbanConfirmBySmsAndSignTheMandate() {
        val a = walletTab()
        click(Launch.screen<WalletFragment>(a).binding!!.smsCardView)
        // Fills the form's four fields, submits, and idles briefly.
        fun submit(iban: String) = Launch.screen<IbanFormFragment>(a).binding!!.run {
            thirdInput.setText(iban)
            firstInput.setText("1 rue de la Paix")
            secondInput.setText("Paris")
            fourthInput.setText("75002")
            submitButton.performClick()
            Launch.idle(4) // less than the error bar's time on screen
        }
        // Back on the form: the wallet again.
        Launch.screen<IbanFormFragment>(a)
        a.onBackPressedDispatcher.onBackPressed()
        Launch.idle()
        assertTrue(Launch.screens(a).none { it is IbanFormFragment } && Launch.screen<WalletFragment>(a).requireView().isShown)
        click(Launch.screen<WalletFragment>(a).binding!!.smsCardView)
        // A truncated IBAN is refused on screen, and nothing is stored on the backend.
        submit("FR76 3000 6000")
        assertTrue(shownText(a).toString(), a.getString(R.string.Please_provide_a_valid_IBAN) in shownText(a))
        assertTrue(user.stored.obj("iban") == null)
        // A full IBAN with spaces is accepted; the backend then holds it without the spaces.
        submit("FR76 3000 6000 0112 3456 7890 189")
        Launch.idle()
        // The texted code is typed into the verification view, and the dialog's OK leads on to the
        // mandate.
        typeCode(Launch.screen<IbanPhoneVerificationFragment>(a).binding!!.phoneCodeView, backend.phoneCode(user.id)!!)
        tap(a, a.getString(R.string.ok))
        val mandate = Launch.screen<DebitMandateFragment>(a).binding!!
        click(mandate.signButton)
        // Launch.signMandate completes the signing in the mandate web view; afterwards the IBAN
        // document reads VALIDATED and the wallet is shown again.
        Launch.signMandate(mandate.sepaMandateWebView)
        assertEquals("FR7630006000011234567890189", user.stored.obj("iban")!!.str("iban"))
        assertEquals("VALIDATED", user.docs["iban"])
        assertTrue(Launch.screens(a).none { it is DebitMandateFragment } && Launch.screen<WalletFragment>(a).requireView().isShown)
    }

    @Test
    fun j25PartnerTermsFromTheVouchers() {
        earn(30.0)
        val a = walletTab()
        // On the vouchers screen, tapping emptyText opens the partner's terms.
        click(vouchers(a).binding!!.emptyText)
        val terms = Launch.screen<PartnerTermsFragment>(a)
        val shown = Launch.screenText(terms.requireView())
        // The terms list holds exactly two items, and its text includes the question on where the
        // voucher can be used.
        assertTrue(shown.toString(), "Where can I use the voucher?" in shown && terms.binding!!.list.adapter!!.itemCount == 2)
    }
}
