package app.delivery3

import com.garlenex.model.models.oblaDex.GeocodeAddress
import com.garlenex.model.models.oblaDex.NorviTix

/**
 * Summary of a regular trip (recurring scheduled trip).
 *
 * Represents essential information about a scheduled trip.
 * Regular trips are recurring trips scheduled with specific addresses, departure/return hours.
 *
 * @property id The trip ID (empty string if null from API)
 * @property name The trip name (empty string if null from API)
 * @property startAddress The trip starting address (null if not set)
 * @property endAddress The trip ending address (null if not set)
 * @property departureHour The departure hour (null if not set)
 * @property returnHour The return hour (null if not set)
 * @property hasReturn True if return hour is set
 * @property hasDeparture True if departure hour is set
 *
 * @constructor Creates a TripSummary from an API NorviTix response
 * @param trip The API response containing regular trip details
 *
 * @see NorviTix
 * @see GeocodedAddress
 */
class TripSummary(trip: NorviTix) {
	/**
	 * Null id and name become empty strings, so this class exposes non-null text.
	 */
	val id = trip.id ?: ""
	val name = trip.name ?: ""
	/**
	 * Addresses are wrapped only when present, so a missing address stays null instead of becoming
	 * an empty wrapper.
	 */
	val startAddress = trip.startAddress?.let { GeocodedAddress(it) }
	val endAddress = trip.endAddress?.let { GeocodedAddress(it) }
	val departureHour = trip.departureHour
	val returnHour = trip.returnHour
	/**
	 * Both flags are derived from the hours, so they cannot disagree with them.
	 */
	val hasReturn = returnHour != null
	val hasDeparture = departureHour != null
}
