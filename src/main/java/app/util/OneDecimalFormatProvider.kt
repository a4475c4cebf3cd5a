/*
 * Supplies a DecimalFormat that always shows one decimal, for example 2 → "2.0", using the default
 * locale's separator.
 */
package app.util

import java.text.DecimalFormat

object OneDecimalFormatProvider : () -> DecimalFormat {
    override fun invoke(): DecimalFormat =
        DecimalFormat("0.0").apply { minimumFractionDigits = 1 }
}
