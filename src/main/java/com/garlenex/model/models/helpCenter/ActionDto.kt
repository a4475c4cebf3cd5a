/*
 * Serializable pairing of what kind of help action to offer and how prominently to offer it.
 */
package com.garlenex.model.models.helpCenter

import kotlinx.serialization.Serializable

@Serializable
data class ActionDto(
    val type: ActionType,
    val priority: ActionPriority
)
