/*
 * Wraps the autocomplete suggestions. The list can be null when the JSON omits it.
 */
package com.garlenex.model.models.googleMaps

import com.google.gson.annotations.SerializedName

data class AutocompleteResponse(
    @SerializedName("predictions") val predictions: List<Prediction>?
)
