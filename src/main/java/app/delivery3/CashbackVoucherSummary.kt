/*
 * Holds a CashbackVoucher's value and amount for display, along with a localized value label and
 * the remaining balance.
 */
package app.delivery3

import android.app.Application
import app.util.formatCurrency
import com.garlenex.model.models.wallet.CashbackVoucher
import com.garlenex.R

class CashbackVoucherSummary(private val application: Application, cashbackVoucher: CashbackVoucher) {
    val value: Double = cashbackVoucher.value
    val amount: Double = cashbackVoucher.amount
    val valueText: String = application.getString(R.string.cashback_value).replace("{{VALUE}}", formatCurrency(value))
    /**
     * Amount minus value, e.g. amount 50.0 and value 20.0 give 30.0; it goes negative when value
     * exceeds amount.
     */
    val remaining = amount - value

    fun toCashbackVoucher() = CashbackVoucher(
        value,
        amount
    )
}
