/*
 * Supplies a DecimalFormat that always shows two decimals, for example 1.5 → "1.50", using the
 * default locale's separator.
 */
package app.util

import java.text.DecimalFormat

object TwoDecimalFormatProvider : () -> DecimalFormat {
    override fun invoke(): DecimalFormat =
        DecimalFormat("0.00").apply { minimumFractionDigits = 2 }
}
