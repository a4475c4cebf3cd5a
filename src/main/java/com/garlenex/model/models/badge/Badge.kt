package com.garlenex.model.models.badge

import com.google.gson.annotations.SerializedName

/**
 * One badge of a category, known by its id.
 */
data class Badge(
    @SerializedName("id") val id: String
)
