/*
 * Formats percentages and euro amounts in the default locale; null inputs show a dash in place of
 * the zero digit.
 */
package app.util

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun formatPercent(value: Double?): String {
    val format = NumberFormat.getPercentInstance(Locale.getDefault()).apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 2
    }
    return value?.let {
        // Input is in percent points: 12.5 becomes 0.125 and prints as 12.5%, with at most two
        // decimals.
        format.format(it / 100)
    } ?: format.format(0).replace("0", "-")
}

/**
 * The whole-number test truncates cents rather than rounding them. 12.0 and 12.001 both give 1200
 * == 1200 and print without decimals, while 12.5 gives 1200 vs 1250 and prints two. The currency
 * is always EUR.
 */
fun formatCurrency(price: Double?, forceDigits: Boolean = false): String {
    // Déterminer si c'est un nombre entier
    val isIntegerValue = price?.let { it.toInt() * 100 == (it * 100).toInt() } ?: true

    val format = NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {

        currency = Currency.getInstance("EUR")

        // Si c'est un nombre entier, afficher sans les décimales
        if (forceDigits || !isIntegerValue) {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        } else {
            minimumFractionDigits = 0
            maximumFractionDigits = 0
        }
    }

    return price?.let {
        format.format(it)
    } ?: format.format(0).replace("0", "-")
}
