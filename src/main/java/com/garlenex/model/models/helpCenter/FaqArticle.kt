/*
 * Plain FAQ entry with id, title and description; unlike its neighbours, it has no @Serializable
 * annotation.
 */
package com.garlenex.model.models.helpCenter

data class FaqArticle(
    val id: Long,
    val title: String,
    val description: String
)
