/*
 * Describes an association read from JSON; id and name stay fixed after parsing, while the other
 * fields are var and may be changed.
 */
package com.garlenex.model.models.wallet

import com.google.gson.annotations.SerializedName

data class Association (
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,

    @SerializedName("userId") var userId: String?,
    @SerializedName("actif") var actif: Boolean?,
    @SerializedName("description") var description: String?,
    @SerializedName("image") var image: String?,
    @SerializedName("url") var url: String?,
)
