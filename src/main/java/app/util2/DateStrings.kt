package app.util2

import ei.DateBuilder
import ei.ZoneFactory
import java.util.TimeZone

fun String.parseLocalDateTime(): DateBuilder {
    // Parses text of the form "yyyy-MM-dd HH:mm:ss" and pairs it with the device's default time
    // zone.
    val dateTime = org.joda.time.format.a_2.b("yyyy-MM-dd HH:mm:ss").r().d(this)
    return DateBuilder(dateTime, ZoneFactory.forId(TimeZone.getDefault().getID()))
}
