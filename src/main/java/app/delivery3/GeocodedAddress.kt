/*
 * Reads a geocoding result into non-null parts, flagging it complete only when street, zip code,
 * city and both coordinates are present.
 */
package app.delivery3

import com.garlenex.model.models.oblaDex.GeocodeAddress

class GeocodedAddress(geocodeAddress: GeocodeAddress) {
    private val address: String = geocodeAddress.address.orEmpty()
    private val zipCode: String = geocodeAddress.zipCode.orEmpty()
    private val city: String = geocodeAddress.city.orEmpty()
    private val latitude: Double? = geocodeAddress.latitude
    private val longitude: Double? = geocodeAddress.longitude
    val complete: Boolean = listOf(address, zipCode, city).none { it.isEmpty() }
        && longitude != null && latitude != null
    /**
     * Built from the raw fields in a template, so a missing street, zip code or city prints as the
     * text null.
     */
    val fullAddress: String = "${geocodeAddress.address?.replace("null", "")}" +
            "\n${geocodeAddress.zipCode} ${geocodeAddress.city}"
}
