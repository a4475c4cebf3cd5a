/*
 * Describes one geocoded place: its address parts, full text, coordinates and place id, any of
 * which may be null. Place details and reverse geocoding both use this shape.
 */
package com.garlenex.model.models.googleMaps

import com.google.gson.annotations.SerializedName

data class GeocodingResult(
    @SerializedName("address_components") val addressComponents: List<AddressComponent>?,
    @SerializedName("formatted_address") val formattedAddress: String?,
    @SerializedName("geometry") val geometry: Geometry?,
    @SerializedName("place_id") val placeId: String?,
)
