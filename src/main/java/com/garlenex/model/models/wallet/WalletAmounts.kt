/*
 * Holds a wallet's balance from JSON as an amount and a waiting amount.
 */
package com.garlenex.model.models.wallet

import com.google.gson.annotations.SerializedName

data class WalletAmounts (
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("waiting_amount")
    val waitingAmount: Double
)
