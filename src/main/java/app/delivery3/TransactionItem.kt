/*
 * Builds a display row for a wallet transaction payload. It maps the raw type to a
 * TransactionType, picks a signed amount text with a color attribute, reads the title and prefix
 * flag from TransactionTypes, takes a reference from the info subtype, and formats a time label.
 * Every value is computed once at construction in declaration order, so later fields depend on
 * earlier ones such as transactionType, amount and reference. isSameDate compares two items by
 * calendar day.
 */
package app.delivery3

import android.app.Application
import app.util.formatCurrency
import com.ixsafen.android.sdk.capture.R as IxsafenR
import com.garlenex.model.models.wallet.BankTransferTransaction
import com.garlenex.model.models.wallet.DeliveryIncidentTransaction
import com.garlenex.model.models.wallet.DeliveryTransaction
import com.garlenex.model.models.wallet.DonationTransaction
import com.garlenex.model.models.wallet.InvitationTransaction
import com.garlenex.model.models.wallet.Transaction
import com.garlenex.model.models.wallet.TransactionPayload
import com.garlenex.model.models.wallet.VoucherTransaction
import org.joda.time.DateTime as DateBuilder
import com.garlenex.R

class TransactionItem(application: Application, transaction: TransactionPayload<Transaction>) {
    val type = transaction.type
    val transactionType = TransactionType.fromType(type)
    val info = transaction.info
    val date = info?.date
    val amount = info?.amount
    /**
     * Delivery, delivery incident and invitation count as incoming. Every other type, including an
     * unmatched one, takes the outgoing branch of display.
     */
    val isDeliveryRelated: Boolean =
        listOf(TransactionType.DELIVERY, TransactionType.DELIVERY_INCIDENT, TransactionType.INVITATION)
            .contains(transactionType)
    val isVoucher: Boolean = transactionType == TransactionType.VOUCHER
    /**
     * Incoming rows show "+ " with the positive color attribute, and all others show "- " with the
     * primary variant color. When info is missing, the amount is null and is passed to
     * formatCurrency as it is.
     */
    val display: AmountType =
        if (isDeliveryRelated) {
            AmountType(
                "+ ${formatCurrency(amount, true)}",
                R.attr.positiveColor
            )
        } else {
            AmountType(
                "- ${formatCurrency(amount, true)}",
                IxsafenR.attr.colorPrimaryVariant
            )
        }
    /**
     * first throws NoSuchElementException when no entry in transactionValues matches, so every
     * type this item receives needs an entry.
     */
    val prefix: String =
        if (TransactionTypes.transactionValues
                .first { this.transactionType == it.enumType }.prefixAdditionalInfo
        ) {
            "${application.getString(R.string.additional_info_prefix)}: "
        } else {
            ""
        }
    /**
     * Only some info subtypes carry a reference. Bank transfers, other subtypes and a null info
     * all give null.
     */
    val reference =
        when (info) {
            is DeliveryTransaction -> {
                info.internalReference
            }

            is DeliveryIncidentTransaction -> {
                info.internalReference
            }

            is DonationTransaction -> {
                info.associationName
            }

            is InvitationTransaction -> {
                info.shopperName
            }

            is BankTransferTransaction -> null
            is VoucherTransaction -> info.partnerName
            else -> null
        }
    /**
     * A delivery with reference AB12 gives "(label: AB12)", using the localized prefix label. A
     * donation gives just "(association name)" because its entry has no prefix flag.
     */
    val detail = if (reference != null) {
        "($prefix$reference)"
    } else {
        null
    }
    val valueResId = TransactionTypes.transactionValues
        .first { transactionType == it.enumType }.title

    /**
     * A missing date falls back to now. A bank transfer dated more than seven days after now shows
     * the pending label instead of the formatted date.
     */
    val timeText: String =
        (date ?: DateBuilder.now()).let {
            if (transactionType == TransactionType.BANK_TRANSFER &&
                DateBuilder.now() < it.minusDays(7)
            ) {
                application.getString(R.string.transaction_pending_bank_transfer)
            } else {
                it.toString(application.getString(R.string.formatRegularDate))
            }
        }

    /**
     * Checks both the day-of-year and year properties, and returns false if either date is null.
     */
    fun isSameDate(other: TransactionItem): Boolean {
        return date != null && other.date != null && (
                date.dayOfYear() == other.date.dayOfYear()) &&
                date.year() == other.date.year()
    }
}
