package app.delivery3

import android.app.Application
import com.garlenex.model.models.badge.BadgesCategory

/**
 * One category of badges with its title from the categories table and its counts.
 */
class BadgeCategory(application: Application, category: BadgesCategory) {
    enum class CategoryKind {
        FIRST_TIMES,
        REGULAR_TRIPS,
        REFERRALS
    }

    val kind: CategoryKind? = CategoryKind.entries.firstOrNull { it.name == category.id }
    val title: String = categories.firstOrNull { it.enumId == kind }?.let { application.getString(it.title) }.orEmpty()
    val badges: List<Badge> = category.badges.map { Badge(application, it) }
    var currentBadgeIndex = 0

    val unlockedCount: Int
        get() = badges.count { it.isUnlocked }
    val totalCount: Int
        get() = badges.size
    val hasNewBadge: Boolean
        get() = badges.any { it.isNew }
}
