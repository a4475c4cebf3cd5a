/*
 * Gson-mapped capacity made of a type string and a nullable list of size strings.
 */
package com.garlenex.model.models.user

import com.google.gson.annotations.SerializedName

data class TransportCapacity(
    @field:SerializedName("type")
    val type: String?,
    @field:SerializedName("sizes")
    val sizes: List<String>?
)
