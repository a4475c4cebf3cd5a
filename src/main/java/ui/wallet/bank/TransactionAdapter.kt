/*
 * Shows a fixed list of transaction items in a RecyclerView, building rows via
 * TransactionViewHolder.from and giving each bound row the same voucher callback.
 */
package ui.wallet.bank

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.TransactionViewHolder
import com.garlenex.model.models.wallet.VoucherTransaction
import app.delivery3.TransactionItem

class TransactionAdapter(
    private val transactions: List<TransactionItem>,
    private val onShowVoucherClicked: (VoucherTransaction) -> Unit
) : RecyclerView.Adapter<TransactionViewHolder>() {

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        // Position indexes straight into the constructor list, which is never replaced, so new
        // data needs a new adapter.
        holder.bind(transactions[position], onShowVoucherClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        return TransactionViewHolder.from(parent)
    }

    override fun getItemCount(): Int = transactions.size
}
