package com.garlenex.model.models.wallet

import com.google.gson.annotations.SerializedName

/**
 * Body of a voucher purchase.
 */
data class CashbackCheckoutRequest(
    @SerializedName("voucher_id") val voucherId: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("reference") val reference: String?
)
