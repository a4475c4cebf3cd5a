/*
 * Parses strings into Joda DateTime values, tests them against today, and formats them as
 * patterns, day labels and time ranges. Parsers return null rather than throw, and day labels
 * check today, tomorrow and yesterday before falling back to a date pattern.
 */
package app.util

import android.content.Context

import com.garlenex.R
import org.joda.time.DateTime as b_2
import org.joda.time.LocalDate as m_2
import org.joda.time.LocalTime as n

import org.joda.time.format.DateTimeFormat

import kotlin.ranges.ClosedRange as f_2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// ----------------------------------------------------
// Parsing
// ----------------------------------------------------

fun String.parseDateTime() : b_2 ? {

    // Only an exact "yyyy-MM-dd HH:mm:ss" string parses; any mismatch is caught and gives null.
    val formatter =
        DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")

    return try {
        b_2.parse(this, formatter)
    } catch (e: Exception) {
        null
    }
}

fun String.parseDate() : b_2  ? {
    val formatter =
        DateTimeFormat.forPattern("yyyy-MM-dd")
    return try {
        b_2.parse(this, formatter)
    } catch (e: Exception) {
        null
    }
}

fun Date.formatDate(): String {
    // Formats in the default time zone, with Locale.FRANCE.
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE)
    return sdf.format(this)
}

fun String.parseDateTimeWithPattern(pattern: String): b_2? {
    return try {
        b_2.parse(this, DateTimeFormat.forPattern(pattern))
    } catch (e: Exception) {
        null
    }
}

// ----------------------------------------------------
// Helpers LocalDate
// ----------------------------------------------------

fun b_2.isToday(): Boolean =
    toLocalDate().isEqual(m_2.now())

/**
 * These compare calendar dates only, ignoring the time of day; today comes from LocalDate.now() in
 * the default zone.
 */
fun b_2.isTomorrow(): Boolean =
    toLocalDate().isEqual(m_2.now().plusDays(1))

fun b_2.isYesterday(): Boolean =
    toLocalDate().isEqual(m_2.now().minusDays(1))

// ----------------------------------------------------
// Formatting
// ----------------------------------------------------

fun b_2.formatWith(pattern: String): String =
    DateTimeFormat.forPattern(pattern).print(this)

/**
 * The Z is literal text, so the time prints in the DateTime's own zone, unchanged.
 */
fun b_2.formatIsoDateTime(): String =
    formatWith("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

/**
 * For example, 14:05 prints as 14h05.
 */
fun b_2.formatTime(): String =
    formatWith("HH'h'mm")

fun formatDateTime(date: b_2): String = date.formatWith("dd/MM/yyyy HH'h'mm")

// ----------------------------------------------------
// Day label (today / tomorrow / yesterday / full date)
// ----------------------------------------------------

fun b_2.getDayLabel(ctx: Context, compact: Boolean = false): String =
    when {
        // Checked in the order today, tomorrow, yesterday. Other dates use a day-name pattern in
        // the default locale, the short one when compact is set.
        isToday() -> ctx.getString(R.string.misc_today)
        isTomorrow() -> ctx.getString(R.string.misc_tomorrow)
        isYesterday() -> ctx.getString(R.string.misc_yesterday)
        else -> formatWith(if (compact) "E d MMM" else "EEEE d MMMM yyyy")
    }

/**
 * Gives the same labels for a LocalDate, matched by equality, but other dates always use the short
 * "E d MMM" pattern.
 */
fun m_2.formatDayLabel(context: Context): String {
    val today = m_2.now()

    return when (this) {
        today -> context.getString(R.string.misc_today)
        today.plusDays(1) -> context.getString(R.string.misc_tomorrow)
        today.minusDays(1) -> context.getString(R.string.misc_yesterday)
        else -> {
            val formatter = DateTimeFormat.forPattern("E d MMM")
            formatter.print(this)
        }
    }
}

// ----------------------------------------------------
// Slot ranges
// ----------------------------------------------------

fun f_2<n>.formatRange(context: Context): String {
    // The time pattern comes from a string resource, so each locale sets its own format; both ends
    // are printed, joined by " - ".
    val formatter = DateTimeFormat.forPattern(context.getString(R.string.misc_time_format))
    return formatter.print(start) + " - " + formatter.print(endInclusive)
}
