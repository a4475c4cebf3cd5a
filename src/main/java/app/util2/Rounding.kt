/*
 * Truncates toward zero rather than rounding, so roundTo(2.789, 2) gives 2.78.
 */
package app.util2

import kotlin.math.pow
import kotlin.math.truncate

fun roundTo(value: Double, decimals: Int): Double {
    val power = 10.0.pow(decimals.toDouble())
    return truncate(value * power) / power
}
