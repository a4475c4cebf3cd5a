/*
 * Holds the matches for a reverse lookup. If the "results" key is absent, the list stays empty.
 */
package com.garlenex.model.models.googleMaps

import com.google.gson.annotations.SerializedName

data class ReverseGeocodingResponse(
    @SerializedName("results") val results: List<GeocodingResult> = emptyList(),
)
