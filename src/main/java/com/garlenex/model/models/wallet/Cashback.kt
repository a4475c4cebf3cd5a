/*
 * Every parameter has a default, so a missing is_available key reads as false.
 */
package com.garlenex.model.models.wallet

import com.google.gson.annotations.SerializedName

data class Cashback (
    @SerializedName("is_available") val isAvailable : Boolean = false
)
