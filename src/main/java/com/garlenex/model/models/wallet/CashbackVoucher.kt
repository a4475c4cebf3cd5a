package com.garlenex.model.models.wallet

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A voucher a partner offers: its value and the amount it costs from the wallet.
 */
@Parcelize
data class CashbackVoucher(
    @SerializedName("value") val value: Double,
    @SerializedName("amount") val amount: Double
) : Parcelable
