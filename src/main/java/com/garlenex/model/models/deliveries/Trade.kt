/*
 * Trade of a Drive, parsed by Gson, whose type string is mapped onto a TradeType constant.
 */
package com.garlenex.model.models.deliveries

import com.google.gson.annotations.SerializedName

data class Trade(
    @SerializedName("id")
    val id: String?,
    @SerializedName("type")
    val type: TradeType?,
    @SerializedName("name")
    val name: String?,
)
