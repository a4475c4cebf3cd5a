/*
 * Reads "yyyy-MM-dd HH:mm:ss" text as a UTC time and returns the same instant shown in the
 * device's default time zone.
 */
package app.util2

import org.joda.time.DateTime as DateBuilder
import org.joda.time.DateTimeZone as ZoneFactory
import java.util.TimeZone

fun String.parseLocalDateTime(): DateBuilder {
    val dateTime = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC().parseDateTime(this)
    return DateBuilder(dateTime, ZoneFactory.forID(TimeZone.getDefault().getID()))
}
