/*
 * Copies dates between a DatePicker and a Joda DateTime or a java Date.
 */
package app.util

import android.widget.DatePicker

import org.joda.time.DateTime as b_2

import java.util.Calendar
import java.util.Date

fun DatePicker.setDate(dateTime: b_2) {
    // Joda months run 1–12 while DatePicker months run 0–11.
    init(dateTime.year, dateTime.monthOfYear - 1,dateTime.dayOfMonth,null)
}

fun DatePicker.getDate(): Date {
    // The time of day is kept from the current moment; only year, month and day are set.
    val cal = Calendar.getInstance()
    cal.set(year, month, dayOfMonth)
    return cal.time
}
