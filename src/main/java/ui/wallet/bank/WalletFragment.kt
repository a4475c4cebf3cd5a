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
import com.garlenex.databinding.FragmentBankBinding
import com.garlenex.model.models.userFile.DocumentStatus
import com.garlenex.viewModels.AccountStatusData
import com.garlenex.viewModels.CashbackData
import app.delivery3.TransactionItem
import com.garlenex.viewModels.WalletAmountsData
import me.MessageDialog
import ui.base.BaseFragment

class WalletFragment : BaseFragment<BankAndroidViewModel, FragmentBankBinding>(
    vm = BankAndroidViewModel::class.java,
    bindingInflater = FragmentBankBinding::inflate,
    title = "Ma cagnotte - R\u00e9sum\u00e9",
    screenName = "wallet"
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument is treated as false, so the fragment opens on the summary without
        // jumping to cashback.
        viewModel.setBankSelected(arguments?.getBoolean(GO_TO_CASHBACK) ?: false)
    }

    override fun onMenuItemSelected(menuItemId: Int): Boolean {
        mainViewModel.accountStatusLiveData.value?.let {
            viewModel.handleAccountStatus(it)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // data
        mainViewModel.accountStatusLiveData.observeNonNull(viewLifecycleOwner, ::onAccountStatus)
        viewModel.walletAmountsLiveData.observeNonNull(viewLifecycleOwner, ::onWalletAmounts)
        viewModel.transactionsLiveData.observeNonNull(viewLifecycleOwner, ::onTransactions)
        // The refresh trigger is cleared once handled, so a rotation does not show the empty state
        // again.
        viewModel.refreshTrigger.observeAndClear(viewLifecycleOwner) { showEmptyTransactions() }
        viewModel.cashbackLiveData.observeNonNull(viewLifecycleOwner, ::onCashback)
        viewModel.canGoToCashback.observeNonNull(viewLifecycleOwner, ::onCanGoToCashback)
        // ui
        withBinding {
            walletWaiting.setOnClickListener {
                MessageDialog.Builder(requireContext())
                    .title(R.string.wallet_balance)
                    .message(R.string.wallet_balance_description)
                    .positiveButton(R.string.ok) { it.dismissAllowingStateLoss() }
                    .build()
                    .show(childFragmentManager, "")
            }
            cancelButton.setOnClickListener {
                analytics.track(requireContext(), EventName.WalletPayout)
                viewModel.checkAccountThenCheckout()
            }
            cashback.setOnClickListener {
                requestCashback()
            }
            errorNoIban.setOnClickListener {
                mainViewModel.accountStatusLiveData.value?.let { viewModel.handleAccountStatus(it) }
            }
            confirmButton.setOnClickListener {
                viewModel.openTransactionsList()
            }

            // The header starts with a formatted null amount until wallet amounts arrive.
            headerText.text = formatCurrency(null, true)
            transactionsList.layoutManager = LinearLayoutManager(context)
            transactionsList.addGridSpacing(resources.getDimensionPixelSize(R.dimen.spacing8))
        }
        // Fetches run after the observers are attached so that every result reaches the views.
        viewModel.fetchWalletAmounts()
        viewModel.fetchCashback()
        viewModel.fetchTransactions()
    }

    private fun onAccountStatus(state: AccountStatusData) = withBinding {
        // Only NOT_SENT and PENDING show the banner; any other status hides it.
        val textId = when (state.summary.status) {
            DocumentStatus.NOT_SENT -> R.string.not_verified
            DocumentStatus.PENDING -> R.string.verification_ongoing
            else -> null
        }
        errorNoIban.toggleVisibility(visible = textId != null)
        textId?.let { errorNoIbanText.setText(it) }
    }

    private fun onCanGoToCashback(canGoToCashback: Boolean) {
        // The flag is cleared after the first jump so that later true values from canGoToCashback,
        // such as after returning to this screen, do not reopen cashback.
        if (canGoToCashback && viewModel.isBankSelected()) {
            requestCashback()
            viewModel.setBankSelected(false)
        }
    }

    private fun onCashback(cashbackData: CashbackData) = withBinding {
        cashback.toggleVisibility(visible = cashbackData.isAvailable)
        // The badge shows only while cashback is available and the wallet is still disabled,
        // pointing the user to the tutorial.
        cashbackBadge.toggleVisibility(visible = cashbackData.isAvailable && viewModel.isWalletEnabled().not())
    }

    private fun requestCashback() {
        analytics.track(requireContext(), EventName.WalletCashback)
        // When the wallet is not yet enabled, the tutorial sheet is shown instead, the badge is
        // hidden at once, and the wallet is refreshed so later state reflects the change.
        if (viewModel.isWalletEnabled()) {
            viewModel.openCashback()
        } else {
            FenveTiaSheet.newInstance(isCashback = true).show(childFragmentManager, null)
            withBinding { cashbackBadge.toggleVisibility(visible = false) }
            viewModel.refreshWallet()
        }
    }

    private fun showEmptyTransactions() = withBinding {
        noTransaction.toggleVisibility(true)
        noTransaction.setText(R.string.no_your_wallet_transactions)
        lastTransactionsScrollView.toggleVisibility(false)
    }

    private fun onTransactions(list: List<TransactionItem>) = withBinding {
        noTransaction.toggleVisibility(list.isEmpty())
        lastTransactionsScrollView.toggleVisibility(list.isNotEmpty())
        // The adapter is replaced only for a non-empty list; an empty list keeps the old adapter
        // behind the hidden scroll view.
        if (list.isNotEmpty()) {
            transactionsList.adapter = TransactionAdapter(list, viewModel::voucherInfoClicked)
        }
    }

    private fun onWalletAmounts(walletState: WalletAmountsData) = withBinding {
        headerText.text = walletState.amountText

        walletWaiting.toggleVisibility(visible = walletState.hasWaitingText())
        walletWaiting.text = walletState.waitingText

        // Payout and cashback are enabled only for a positive balance; otherwise the form is
        // dimmed to 60% opacity.
        val isEnable = walletState.hasPositiveAmount()
        formLayout.alpha = when {
            isEnable -> 1f
            else -> 0.6f
        }
        cancelButton.isEnabled = isEnable
        cashback.isEnabled = isEnable
    }

    companion object {

        private const val GO_TO_CASHBACK = "GO_TO_CASHBACK"

        /**
         * The flag travels in the arguments bundle so it survives the fragment being recreated.
         */
        fun newInstance(goToCashback: Boolean): WalletFragment = WalletFragment().apply {
            arguments = bundleOf(GO_TO_CASHBACK to goToCashback)
        }
    }
}
