/*
 * Gson model for one error entry with texts, a level and optional ids.
 */
package com.garlenex.model.models.app

import com.google.gson.annotations.SerializedName

/**
 * The last three properties lack SerializedName, so Gson reads them under their own names.
 */
data class Error(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("additionnal_description")
    var additionalDescription: String? = null,
    @SerializedName("level")
    val level: String? = null,


    val titleId: Int? = null,
    val descriptionId: Int? = null,
    val descriptionArg: Any? = null
)
