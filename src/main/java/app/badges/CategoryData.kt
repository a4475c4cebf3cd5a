/*
 * Pairs a badge category with a mutable flag for whether its badges are shown.
 */
package app.badges

import app.delivery3.BadgeCategory

data class CategoryData(val badgesCategory: BadgeCategory, var isShowingBadges: Boolean = false)
