/*
 * Gives the current time through Joda DateTime, taking a fresh reading on each call.
 */
package util

import org.joda.time.DateTime as DateBuilder

class Clock{
    val now: DateBuilder
        get() = DateBuilder.now()

    fun currentMillis(): Long {
        return DateBuilder.now().millis
    }
}
