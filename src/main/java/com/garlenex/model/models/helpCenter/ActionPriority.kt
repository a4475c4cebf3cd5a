/*
 * Ranks a help action as either the primary or a secondary choice.
 */
package com.garlenex.model.models.helpCenter

enum class ActionPriority {
    PRIMARY,
    SECONDARY
}
