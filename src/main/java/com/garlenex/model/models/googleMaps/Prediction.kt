/*
 * Holds one autocomplete suggestion: its readable text and the place id it points to.
 */
package com.garlenex.model.models.googleMaps

import com.google.gson.annotations.SerializedName

data class Prediction(
    @SerializedName("description") val description: String,
    @SerializedName("place_id") val placeId: String
)
