/*
 * Two row kinds for the paged transactions list: two-number date headers and wrapped transactions.
 */
package wallet.transactionslist

sealed class TransactionListItem {
    class SeparatorItem(val leftValue: Int, val rightValue: Int) :
        TransactionListItem()

    class TransactionItem(val transaction: app.delivery3.TransactionItem) :
        TransactionListItem()
}
