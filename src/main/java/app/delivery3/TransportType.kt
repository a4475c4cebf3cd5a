package app.delivery3

import androidx.annotation.StringRes
import com.garlenex.R

/**
 * The vehicle a delivery asks for, under the names the server sends (the transport keys of
 * app.checklist.AlraTra); labelRes names it on screen.
 */
enum class TransportType(@StringRes val labelRes: Int) {
    /**
     * Constant names are matched exactly against server values, so renaming one makes that value
     * read as CAR.
     */
    BIKE(R.string.transport_type_bike_name),
    SCOOTER(R.string.transport_type_scooter_name),
    CAR(R.string.transport_type_car_name),
    VAN(R.string.transport_type_van_name);

    companion object {
        // A missing or unknown value reads as CAR.
        fun fromValue(value: String?): TransportType = entries.firstOrNull { it.name == value } ?: CAR
    }
}
