package com.garlenex.model.models.wallet

import com.google.gson.annotations.SerializedName

/**
 * One question of a partner's terms, with its answer as HTML.
 */
data class FaqItem(
    @SerializedName("id") val id: String,
    @SerializedName("question") val question: String,
    @SerializedName("response") val response: String
)
