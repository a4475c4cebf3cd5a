package app.delivery3

import android.content.Context
import app.analytics.EventName

/**
 * One category of badges with its title from the categories table and its counts.
 */
class BadgeCategory(context: Context, detail: CategoryDetail, val badges: List<Badge>) {
    enum class CategoryKind {
        FIRST_TIMES,
        REGULAR_TRIPS,
        REFERRALS
    }

    val kind: CategoryKind = detail.enumId
    val title: String = context.getString(detail.title)
    val eventName: EventName? = detail.analyticsAction
    var currentBadgeIndex = 0
    private var newDotHidden = false

    /**
     * Recomputed on every read. For example, 1 completed badge out of 3 gives 1 here and 3 for
     * totalCount.
     */
    val unlockedCount: Int
        get() = badges.count { it.isUnlocked }
    val totalCount: Int
        get() = badges.size
    /**
     * Setting it to false hides the category's new-badge dot even while other badges are new.
     */
    var hasNewBadge: Boolean
        get() = !newDotHidden && badges.any { it.isNew }
        set(value) {
            // Setting true only lifts the hiding; the dot still needs at least one new badge.
            newDotHidden = !value
        }
}
