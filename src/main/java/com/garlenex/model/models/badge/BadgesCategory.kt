/*
 * Groups a list of Badge values under a single string id.
 */
package com.garlenex.model.models.badge

data class BadgesCategory(val id: String, val badges: List<Badge>)
