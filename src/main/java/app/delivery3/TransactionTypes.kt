/*
 * Maps each transaction type to its title string and prefix flag. TransactionItem reads these
 * through first-match lookups.
 */
package app.delivery3

import com.garlenex.R

object TransactionTypes {
    /**
     * Lookups take the first entry whose enumType matches, so INVITATION, which is listed twice,
     * always resolves to its first entry. DELIVERY and DELIVERY_INCIDENT are the only entries with
     * prefixAdditionalInfo set.
     */
    val transactionValues = listOf(
        TransactionValues(
            enumType = TransactionType.DELIVERY,
            title = R.string.transaction_delivery,
            prefixAdditionalInfo = true),
        TransactionValues(
            enumType = TransactionType.DELIVERY_INCIDENT,
            title = R.string.transaction_delivery_incident,
            prefixAdditionalInfo = true),
        TransactionValues(
            enumType = TransactionType.INVITATION,
            title = R.string.transaction_invitation),
        TransactionValues(
            enumType = TransactionType.INVITATION,
            title = R.string.transaction_invitation),
        TransactionValues(
            enumType = TransactionType.BANK_TRANSFER,
            title = R.string.transaction_bank_transfer),
        TransactionValues(
            enumType = TransactionType.VOUCHER,
            title = R.string.transaction_voucher),
        TransactionValues(
            enumType = TransactionType.DONATION,
            title = R.string.transaction_donation))
}
