/*
 * Gson-mapped access token and user id, either of which is null when missing from the JSON.
 */
package com.garlenex.model.models.user

import com.google.gson.annotations.SerializedName

data class Secrets(

    @field:SerializedName("access_token")
    val accessToken: String?,

    @field:SerializedName("user_id")
    val userId: String?
)
