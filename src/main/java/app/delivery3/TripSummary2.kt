/*
 * Turns a Trip's optional duration and distance into non-null numbers, defaulting to zero, and
 * builds short distance and duration labels once in the constructor. toTrip passes these defaulted
 * values back, so missing inputs return as zero rather than null.
 */
package app.delivery3

import android.app.Application
import app.util.oneDecimalFormat
import app.util.stripTrailingOneZero
import app.util2.capitalize
import com.garlenex.model.models.deliveries.Trip
import kotlin.math.roundToInt
import com.garlenex.R

class TripSummary2(application: Application, trip: Trip) {
    /**
     * Whole seconds. The label uses integer division by 60, so 119 seconds shows as 1 min.
     */
    val durationSeconds: Int = trip.duration ?: 0
    val distanceMeters: Double = trip.distance ?: 0.0
    val points = trip.points
    val distanceText: String
    val durationText: String

    init {
        // Below 1000 m, the label is the capitalized less-than text with 1 km. Otherwise meters
        // are rounded to hundreds and scaled: 2345 m gives 23 × 0.1, shown as 2.3 km.
        // stripTrailingOneZero then runs on either text.
        distanceText = (if (distanceMeters < 1000) {
            (application.getString(R.string.less_than)
                        + " 1 km").capitalize()
        } else {
            "${((distanceMeters / 100).roundToInt() * 0.1).oneDecimalFormat} km"
        }).stripTrailingOneZero()
        // Durations under 60 seconds show the "less than 1 min" label; others show whole minutes.
        durationText = if (durationSeconds < 60) {
            (application.getString(R.string.less_than)
                        + " 1 min").capitalize()
        } else {
            "${durationSeconds / 60} min"
        }
    }

    fun toTrip(): Trip {
        return Trip(
            this.durationSeconds,
            this.distanceMeters,
            this.points
        )
    }
}
