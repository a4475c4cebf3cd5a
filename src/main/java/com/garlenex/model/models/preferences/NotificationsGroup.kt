/*
 * Holds a single email notification flag, mapped to JSON by Gson and kotlinx.serialization.
 */
package com.garlenex.model.models.preferences

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationsGroup(
    @SerializedName("email") val email: Boolean,
)
