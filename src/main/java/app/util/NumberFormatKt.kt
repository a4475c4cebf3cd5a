/*
 * Formats doubles with one or two decimals through lazily built shared DecimalFormat instances.
 * The strip helpers then remove a zero fraction in either separator style.
 */
package app.util

import java.text.DecimalFormat

private val oneDecimalFormatter: DecimalFormat by lazy(OneDecimalFormatProvider)
val Double.oneDecimalFormat: String
    get() = oneDecimalFormatter.format(this)

/**
 * For example, "3.0" becomes "3" and "3,0" becomes "3"; every match is removed, not only a
 * trailing one.
 */
fun String.stripTrailingOneZero(): String = replace(",0", "").replace(".0", "")

private val twoDecimalFormatter: DecimalFormat by lazy(TwoDecimalFormatProvider)
val Double.twoDecimalFormat: String
    get() = twoDecimalFormatter.format(this)

fun String.stripTrailingTwoZeros(): String = replace(",00", "").replace(".00", "")
