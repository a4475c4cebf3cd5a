/*
 * Shows a transaction-list separator as a title row: from inflates the title layout for a parent,
 * and bind sets its text from the separator's two values and the month label.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleBinding
import com.garlenex.R
import app.text.HeaderTextBuilder
import wallet.transactionslist.TransactionListItem

class HeaderViewHolder(private val binding: TitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup): HeaderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // The parent is passed so its layout params apply, while attach is false because
            // RecyclerView adds the view itself.
            val binding = TitleBinding.inflate(layoutInflater, parent, false)
            return HeaderViewHolder(binding)
        }
    }

    fun bind(header: TransactionListItem.SeparatorItem) {
        val context = binding.root.context
        binding.title.text = HeaderTextBuilder(header.leftValue, header.rightValue).build(context.getString(R.string.label_month))
    }
}
