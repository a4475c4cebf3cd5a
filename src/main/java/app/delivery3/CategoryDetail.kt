/*
 * Pairs a badge category kind with an integer title and the analytics event it logs.
 */
package app.delivery3

import app.analytics.EventName

data class CategoryDetail(
    val enumId: BadgeCategory.CategoryKind,
    val title: Int,
    val analyticsAction: EventName
)
