/*
 * Describes the drive attached to a Delivery, parsed by Gson from snake_case JSON keys, with its
 * trade and address read as nested objects; every field is nullable.
 */
package com.garlenex.model.models.deliveries

import com.google.gson.annotations.SerializedName

data class Drive(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("trade")
    val trade: Trade?,
    @SerializedName("telephone")
    val telephone: String?,
    @SerializedName("additional_info")
    val additionalInfo: String?,
    @SerializedName("address")
    val address: Address?
)
