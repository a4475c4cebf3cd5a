/*
 * Shows the wallet summary screen (balance, pending-amount tip, IBAN verification card, cashback
 * button and transaction list) from LiveData on the fragment's view model and the shared view
 * model. onViewCreated registers every observer before asking the view model to fetch amounts,
 * cashback and transactions. Observers only toggle and fill views, while clicks call back into the
 * view model. The bankSelected flag, taken from the creation argument, lets a later canProceed
 * emission open cashback once without a tap.
 */
package ui.wallet.bank

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventName
import app.util.addGridSpacing
import app.util.formatCurrency
import app.util.observeAndClear
import app.util.observeNonNull
import app.util.toggleVisibility
import fenvetia.FenveTiaSheet
import com.garlenex.R
import app.binding.ConstraintScrollBinding
import com.garlenex.model.models.userFile.DocumentStatus
import app.delivery3.CashbackState
import app.delivery3.DocumentsUiState
import app.delivery3.TransactionItem
import app.delivery3.WalletState
import app.dialog.MessageDialog
import ui.base.BaseFragment

class WalletFragment : BaseFragment<BankAndroidViewModel, ConstraintScrollBinding>(
    BankAndroidViewModel::class.java,
    ConstraintScrollBinding::inflate,
    "Ma cagnotte - R\u00e9sum\u00e9",
    "wallet"
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an arguments bundle, bankSelected stays false, so cashback is never opened
        // automatically.
        viewModel.bankSelected = arguments?.getBoolean(GO_TO_CASHBACK) ?: false
    }

    override fun onCustomMenuItem(itemId: Int): Boolean {
        // Reruns account-status handling with the latest shared status. Nothing happens while that
        // value is null, yet the item is still reported as handled.
        sharedViewModel.accountStatusLiveData.value?.let {
            viewModel.handleAccountStatus(it)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // data
        sharedViewModel.accountStatusLiveData.observeNonNull(viewLifecycleOwner, ::onAccountStatus)
        viewModel.walletAmountsLiveData.observeNonNull(viewLifecycleOwner, ::onWalletAmounts)
        viewModel.transactionsLiveData.observeNonNull(viewLifecycleOwner, ::onTransactions)
        // An empty-transactions signal shows the disclaimer and hides the list, the same end state
        // as an empty list reaching onTransactions.
        viewModel.refreshTrigger.observeAndClear(viewLifecycleOwner) { showEmptyTransactions() }
        viewModel.cashbackLiveData.observeNonNull(viewLifecycleOwner, ::onCashback)
        viewModel.canProceed.observeNonNull(viewLifecycleOwner, ::onCanGoToCashback)
        // ui
        withBinding {
            tipView.setOnClickListener {
                MessageDialog.Builder(requireContext())
                    .setTitleRes(R.string.wallet_balance)
                    .setDescriptionRes(R.string.wallet_balance_description)
                    .addFilledButtonRes(R.string.ok) { it.dismissAllowingStateLoss() }
                    .create()
                    .show(childFragmentManager, "")
            }
            cancelButton.setOnClickListener {
                appSettings.track(requireContext(), EventName.WalletPayout)
                // Payout passes through the view model's account check before checkout. The button
                // is enabled only after onWalletAmounts saw a positive amount.
                viewModel.checkAccountThenCheckout()
            }
            callButton.setOnClickListener {
                requestCashback()
            }
            smsCardView.setOnClickListener {
                sharedViewModel.accountStatusLiveData.value?.let { viewModel.handleAccountStatus(it) }
            }
            nextButton.setOnClickListener {
                viewModel.openTransactionsList()
            }

            labelView.text = formatCurrency(null, true)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.addGridSpacing(resources.getDimensionPixelSize(R.dimen.spacing8))
        }
        // The fetches come after all observers above are registered.
        viewModel.fetchWalletAmounts()
        viewModel.fetchCashback()
        viewModel.fetchTransactions()
    }

    private fun onAccountStatus(state: DocumentsUiState) = withBinding {
        // Example: ibanStatus PENDING picks verification_ongoing and shows the card. Any status
        // other than NOT_SENT or PENDING gives null, which hides the card and leaves its old text
        // unchanged.
        val textId = when (state.summary.ibanStatus) {
            DocumentStatus.NOT_SENT -> R.string.not_verified
            DocumentStatus.PENDING -> R.string.verification_ongoing
            else -> null
        }
        smsCardView.toggleVisibility(textId != null)
        textId?.let { phoneView.setText(it) }
    }

    private fun onCanGoToCashback(canGoToCashback: Boolean) {
        // Clearing bankSelected afterwards means a later true from canProceed does not open
        // cashback a second time.
        if (canGoToCashback && viewModel.bankSelected) {
            requestCashback()
            viewModel.bankSelected = false
        }
    }

    private fun onCashback(cashbackData: CashbackState) = withBinding {
        callButton.toggleVisibility(cashbackData.available)
        // Example: available=true with isWalletEnabled() false shows the label. If cashback is
        // unavailable, both the label and the button are hidden.
        labelText.toggleVisibility(cashbackData.available && viewModel.isWalletEnabled().not())
    }

    private fun requestCashback() {
        appSettings.track(requireContext(), EventName.WalletCashback)
        // With the wallet enabled, cashback opens directly. Otherwise the partners sheet is shown,
        // the label is hidden and the wallet is refreshed.
        if (viewModel.isWalletEnabled()) {
            viewModel.openCashback()
        } else {
            FenveTiaSheet.newInstance(navigateToPartnersList = true).show(childFragmentManager, null)
            withBinding { labelText.toggleVisibility(false) }
            viewModel.refreshWallet()
        }
    }

    private fun showEmptyTransactions() = withBinding {
        disclaimerView.toggleVisibility(true)
        disclaimerView.setText(R.string.no_your_wallet_transactions)
        scrollView.toggleVisibility(false)
    }

    private fun onTransactions(list: List<TransactionItem>) = withBinding {
        // For an empty list, the previous adapter is kept but its scroll view is hidden. A
        // non-empty list always gets a fresh adapter wired to openVoucherInfo.
        disclaimerView.toggleVisibility(list.isEmpty())
        scrollView.toggleVisibility(list.isNotEmpty())
        if (list.isNotEmpty()) {
            recyclerView.adapter = TransactionAdapter(list, viewModel::openVoucherInfo)
        }
    }

    private fun onWalletAmounts(walletState: WalletState) = withBinding {
        labelView.text = walletState.amountText

        tipView.toggleVisibility(walletState.hasWaitingText)
        tipView.text = walletState.waitingText

        // Example: hasPositiveAmount false dims the content to 0.6 alpha and disables both the
        // payout and cashback buttons. A value of true restores full alpha and enables them.
        val isEnable = walletState.hasPositiveAmount
        contentView.alpha = when {
            isEnable -> 1f
            else -> 0.6f
        }
        cancelButton.isEnabled = isEnable
        callButton.isEnabled = isEnable
    }

    companion object {

        private const val GO_TO_CASHBACK = "GO_TO_CASHBACK"

        /**
         * Stores the flag under GO_TO_CASHBACK, where onCreate reads it back.
         */
        fun newInstance(goToCashback: Boolean): WalletFragment = WalletFragment().apply {
            arguments = bundleOf(GO_TO_CASHBACK to goToCashback)
        }
    }
}
