/*
 * Holds one latitude and longitude pair. Either value is null if the JSON omits it.
 */
package com.garlenex.model.models.googleMaps

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lng") val lng: Double?,
)
