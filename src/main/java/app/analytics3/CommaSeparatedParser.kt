/*
 * Splits comma-separated text into trimmed items; null or empty input gives an empty list.
 */
package app.analytics3

internal fun parseCommaList(s: String?): List<String> {
    if (s.isNullOrEmpty()) return emptyList()
    // Blank items stay in the result, so "a, ,b" gives three items with an empty middle one.
    return s.split(",").map { it.trim() }
}
