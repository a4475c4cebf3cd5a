package app.text

import org.joda.time.LocalDate

/**
 * Text of a month header in the transaction list: the month of the given year written with a
 * date pattern.
 */
class HeaderTextBuilder(private val year: Int, private val month: Int) {

    /**
     * month must be 1 to 12, or Joda throws; day 1 only anchors it.
     */
    fun build(pattern: String): String = LocalDate(year, month, 1).toString(pattern)
}
