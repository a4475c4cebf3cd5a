/*
 * Pairs one wallet transaction body with the JSON type tag that names its kind.
 */
package com.garlenex.model.models.wallet

import com.google.gson.annotations.SerializedName

data class TransactionPayload<T : Transaction> (
    @SerializedName("type")
    val type: String?,
    @SerializedName("infos")
    val info: T?
)
