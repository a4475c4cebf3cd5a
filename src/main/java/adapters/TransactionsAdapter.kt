/*
 * Shows a paged list of wallet transactions, turning separator items into header rows and every
 * other item into a transaction card wired to the show-voucher callback. getItemViewType picks the
 * row kind from the item at a position, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts the holder back to that kind.
 */
package adapters

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.HeaderViewHolder
import app.ui.holder.TransactionViewHolder
import com.garlenex.model.models.wallet.VoucherTransaction
import wallet.transactionslist.TransactionListItem

/**
 * Paged wallet history: date headers and transaction cards.
 */
class TransactionsAdapter(
    private val onShowVoucherClicked: (VoucherTransaction) -> Unit
) : PagingDataAdapter<TransactionListItem, RecyclerView.ViewHolder>(DIFF) {

    /**
     * peek reads the item without telling Paging about the access, so no page load is triggered
     * from here; a null placeholder counts as a transaction row.
     */
    override fun getItemViewType(position: Int): Int =
        if (peek(position) is TransactionListItem.SeparatorItem) TYPE_HEADER else TYPE_TRANSACTION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_HEADER) HeaderViewHolder.from(parent) else TransactionViewHolder.from(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is TransactionListItem.SeparatorItem -> (holder as HeaderViewHolder).bind(item)
            is TransactionListItem.TransactionItem ->
                (holder as TransactionViewHolder).bind(item.transaction, onShowVoucherClicked)
            // A placeholder that has not loaded yet leaves the holder as it was.
            null -> Unit
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_TRANSACTION = 1

        /**
         * Both checks compare by reference, so an item counts as unchanged only when the new page
         * holds the very same object.
         */
        private val DIFF = object : DiffUtil.ItemCallback<TransactionListItem>() {
            override fun areItemsTheSame(oldItem: TransactionListItem, newItem: TransactionListItem) =
                oldItem === newItem

            override fun areContentsTheSame(oldItem: TransactionListItem, newItem: TransactionListItem) =
                oldItem === newItem
        }
    }
}
