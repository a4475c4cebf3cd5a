/*
 * Route summary for a Delivery, parsed by Gson, holding duration, distance and points, each null
 * when absent from the JSON.
 */
package com.garlenex.model.models.deliveries

import com.google.gson.annotations.SerializedName

data class Trip(
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("distance")
    val distance: Double?,
    @SerializedName("points")
    val points: String?
)
