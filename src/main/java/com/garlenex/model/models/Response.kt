/*
 * Generic Gson envelope: an optional payload of type D, optional error details and a nullable
 * error flag.
 */
package com.garlenex.model.models

import com.google.gson.annotations.SerializedName

data class Response<D>(
    @SerializedName("data") val data: D?,

    @SerializedName("errors") val errors: ErrorDetail?,

    @SerializedName("has_error") var hasError: Boolean?
)
