/*
 * Combines three boolean notification toggles with two nested NotificationsGroup entries for
 * advices and news.
 */
package com.garlenex.model.models.preferences

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationsPreferences(
    @SerializedName("regular_trips") val oblaDex: Boolean,
    @SerializedName("around_me") val aroundMe: Boolean,
    @SerializedName("last_minute") val lastMinute: Boolean,
    @SerializedName("advices") val advices: NotificationsGroup,
    @SerializedName("news") val news: NotificationsGroup,
)
