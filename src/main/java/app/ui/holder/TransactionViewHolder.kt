/*
 * Shows one transaction as a card: from inflates the card layout, and bind fills its texts,
 * colours the amount and wires the voucher action. The shown-voucher callback is reached through
 * the button or the whole card only when the item is a voucher and its info holds a
 * VoucherTransaction.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActionCardBinding
import app.delivery3.TransactionItem
import app.util.getThemeColor
import app.util.toggleVisibility
import app.util2.capitalize
import com.garlenex.R
import com.garlenex.model.models.wallet.VoucherTransaction

class TransactionViewHolder(private val binding: ActionCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun from(parent: ViewGroup): TransactionViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ActionCardBinding.inflate(layoutInflater, parent, false)
            return TransactionViewHolder(binding)
        }
    }

    fun bind(
        transaction: TransactionItem,
        onShowVoucherClicked: (VoucherTransaction) -> Unit
    ) {
        val context = binding.root.context
        with(binding) {
            text1.setText(transaction.valueResId)
            text4.text = transaction.timeText
            // A null detail leaves the field with null text rather than keeping the text of an
            // earlier bind.
            text2.text = transaction.detail?.capitalize()

            val viewData = transaction.display
            text3.run {
                // amountColor is turned into a colour through getThemeColor on the card's context
                // before it is applied.
                setTextColor(context.getThemeColor(viewData.amountColor))
                text = viewData.amount
            }

            button.toggleVisibility(transaction.isVoucher)
            // Holders are reused, so a card once bound to a voucher would keep its click handler
            // unless it is cleared here.
            root.setOnClickListener(null)

            if (transaction.isVoucher) {
                button.setText(R.string.action_show_voucher)
                // A voucher item whose info is not a VoucherTransaction shows the button, but bind
                // gives it no listener.
                val voucher = transaction.info as? VoucherTransaction
                if (voucher != null) {
                    button.setOnClickListener { onShowVoucherClicked(voucher) }
                    root.setOnClickListener { onShowVoucherClicked(voucher) }
                }
            }
        }
    }
}
