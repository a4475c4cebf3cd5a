/*
 * Holds one named part of a parsed address: its long and short names, plus the kinds of part it
 * is.
 */
package com.garlenex.model.models.googleMaps

import com.google.gson.annotations.SerializedName

data class AddressComponent(
    @SerializedName("long_name") val longName: String?,
    @SerializedName("short_name") val shortName: String?,
    @SerializedName("types") val types: List<AddressComponentType>?
)
