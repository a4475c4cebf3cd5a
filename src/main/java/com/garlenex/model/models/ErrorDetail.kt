/*
 * Gson model of an error payload: per-field messages and general message keys, both nullable.
 */
package com.garlenex.model.models

import com.google.gson.annotations.SerializedName

data class ErrorDetail(
    @SerializedName("fields") val fields: Map<String, String>?,
    @SerializedName("others") val others: ArrayList<String>?
)
