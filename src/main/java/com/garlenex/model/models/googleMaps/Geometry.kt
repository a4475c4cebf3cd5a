/*
 * Wraps the coordinates of a result under the "location" key.
 */
package com.garlenex.model.models.googleMaps

import com.google.gson.annotations.SerializedName

data class Geometry(
    @SerializedName("location") val location: Location
)
