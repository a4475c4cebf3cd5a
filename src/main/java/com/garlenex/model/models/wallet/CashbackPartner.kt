package com.garlenex.model.models.wallet

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A cashback partner; Parcelable because the cashback screens pass it in their arguments.
 */
@Parcelize
data class CashbackPartner(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("discount") val discount: Double,
    @SerializedName("image_url") val imageUrl: String
) : Parcelable
