/*
 * Shows the wallet transactions as a paged vertical list with a loading footer. When the view is
 * created, it connects voucher taps to the view model and hides the header once the first refresh
 * stops loading. It then submits each page set from the view model for as long as the view exists.
 */
package wallet.transactionslist

import adapters.LoadStateFooterAdapter
import adapters.TransactionsAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentTransactionsListBinding
import app.util.addGridSpacing
import app.util.toggleVisibility
import com.garlenex.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.base.BaseFragment

class TransactionsListFragment :
    BaseFragment<TransactionsListAndroidViewModel, FragmentTransactionsListBinding>(
        TransactionsListAndroidViewModel::class.java,
        FragmentTransactionsListBinding::inflate,
        TRACKING_SCREEN_NAME,
        MATOMO_SCREEN_NAME
    ) {
    companion object Factory {
        private const val TRACKING_SCREEN_NAME = "Ma cagnotte - Transactions"
        private const val MATOMO_SCREEN_NAME = "wallet_transactions"
        fun create(): TransactionsListFragment = TransactionsListFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withBinding {
            val transactionsAdapter = TransactionsAdapter(viewModel::voucherInfoClicked)
            // The wrapping adapter adds a footer row driven by the append load state, and the
            // footer's retry calls back into the paging adapter.
            val transactionsLoadStateAdapter =
                transactionsAdapter.withLoadStateFooter(
                    LoadStateFooterAdapter(
                        transactionsAdapter::retry
                    )
                )
            // Runs on every load state change, so the header is hidden on NotLoading or Error, and
            // nothing here shows it again.
            transactionsAdapter.addLoadStateListener { loadStates ->
                if (loadStates.refresh !is LoadState.Loading) {
                    itemHeader.root.toggleVisibility(false)
                }
            }
            // The concatenated adapter, not the paging one, is set on the list so that the footer
            // row is displayed.
            transactionsList.adapter = transactionsLoadStateAdapter
            transactionsList.addGridSpacing(resources.getDimensionPixelSize(R.dimen.medium2))
            transactionsList.layoutManager = LinearLayoutManager(requireContext())

            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels an unfinished submitData when newer PagingData arrives,
                // and a null flow means nothing is ever submitted.
                viewModel.getPagingTransactions()?.collectLatest {
                    transactionsAdapter.submitData(it)
                }
            }
        }
    }
}
