/*
 * Wraps a single place-details result in the same shape as a geocoding result.
 */
package com.garlenex.model.models.googleMaps

import com.google.gson.annotations.SerializedName

data class PlaceDetailsResponse(
    @SerializedName("result") val result: GeocodingResult?
)
