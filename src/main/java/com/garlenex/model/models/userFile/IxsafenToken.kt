/*
 * Wraps a single token string from JSON, which reads as null when the key is absent.
 */
package com.garlenex.model.models.userFile

import com.google.gson.annotations.SerializedName

data class IxsafenToken(
    @SerializedName("token") val token: String?
)
