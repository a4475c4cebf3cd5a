/*
 * Turns wallet amounts into localized display strings, filling the {{AMOUNT}} placeholder of
 * string resources with formatted currency.
 */
package app.delivery3

import android.app.Application
import app.util.formatCurrency
import com.garlenex.model.models.wallet.WalletAmounts
import com.garlenex.R

class WalletState(
    val application: Application,
    wallet: WalletAmounts
) {
    val amount = wallet.amount
    val waitingAmount = wallet.waitingAmount

    /**
     * A negative balance passes null to formatCurrency instead of the amount.
     */
    val amountText = formatCurrency(amount.takeIf { it >= 0.00 }, true)

    /**
     * Only a strictly positive waiting amount produces text; zero or less gives null, which
     * hasWaitingText reflects.
     */
    val waitingText: String? = if (waitingAmount > 0.00)  {
        application
            .getString(R.string.profile_wallet_waiting)
            .replace("{{AMOUNT}}", formatCurrency(waitingAmount, true))
    } else {
        null
    }

    val hasWaitingText: Boolean = waitingText != null

    val balanceLabel: String
        get() {
            // Plural wording applies only above 1.00, so exactly 1.00 or 0 uses the singular
            // string; recomputed on each read.
            val moneyLabel = if (amount > 1.00) {
                application.getString(R.string.earn_money)
            } else {
                application.getString(R.string.earn_money_singular)
            }

            return moneyLabel.replace("{{AMOUNT}}", amountText)
        }

    val hasPositiveAmount: Boolean = amount > 0.00
}
