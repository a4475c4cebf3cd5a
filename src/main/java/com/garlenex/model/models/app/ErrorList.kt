/*
 * Gson model for an errors file: error entries keyed by string, plus a version.
 */
package com.garlenex.model.models.app

import com.google.gson.annotations.SerializedName

data class ErrorList(
    @SerializedName("api_errors")
    val errors: Map<String, Error>?,
    @SerializedName("version")
    val version: String?
)
