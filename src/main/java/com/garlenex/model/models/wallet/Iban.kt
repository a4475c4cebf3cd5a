package com.garlenex.model.models.wallet

import com.google.gson.annotations.SerializedName

/**
 * The user's IBAN; null when none is set.
 */
data class Iban(
    @SerializedName("iban") val iban: String?
)
