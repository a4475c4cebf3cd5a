package com.garlenex.model.models.wallet

import com.google.gson.annotations.SerializedName

/**
 * Reply to an IBAN change: the address where the user signs the SEPA mandate.
 */
data class Mandate(
    @SerializedName("redirect_url") val redirectUrl: String
)
