package com.garlenex.interactor

import app.delivery3.Badge
import app.delivery3.BadgeCategory
import app.delivery3.badges as badgeValues
import app.delivery3.categories as categoryDetails
import app.repository.BadgeRepository
import com.garlenex.model.models.user.Secrets

/**
 * Builds the user's badge categories from the badges and categories tables and keeps them, so
 * every screen and UpdateBadgesUseCase work on the same badges.
 */
class GetBadgesUseCase(private val repository: BadgeRepository) {
    private var badgeCategories: List<BadgeCategory>? = null

    /**
     * Null until fetchBadges has run.
     */
    fun categories(): List<BadgeCategory>? = badgeCategories

    /**
     * The welcome badge is earned on joining; the others are completed by UpdateBadgesUseCase. A
     * badge the user has already seen unlocked is granted, so it is not new again.
     */
    fun fetchBadges(secrets: Secrets) {
        // Without a user id nothing is built, and any earlier categories are kept.
        val userId = secrets.userId ?: return
        // Each call replaces the whole list. A badge whose category is not among the category
        // details is dropped.
        badgeCategories = categoryDetails.map { detail ->
            BadgeCategory(
                repository.context,
                detail,
                badgeValues.filter { categoryOf(it.enumId) == detail.enumId }.map { values ->
                    Badge(repository.context, values).apply {
                        // This holds only the welcome badge; the rest start not completed.
                        setCompleted(kind == Badge.BadgeKind.WELCOME)
                        // One repository lookup per badge.
                        setGranted(repository.isBadgeHeld(id, userId))
                    }
                }
            )
        }
    }

    /**
     * Kinds not listed fall into FIRST_TIMES, so a new kind lands there unless it is added above.
     */
    private fun categoryOf(kind: Badge.BadgeKind) = when (kind) {
        Badge.BadgeKind.REGULAR_TRIPS_COUNT_1,
        Badge.BadgeKind.REGULAR_TRIPS_COUNT_3,
        Badge.BadgeKind.REGULAR_TRIPS_COUNT_6 -> BadgeCategory.CategoryKind.REGULAR_TRIPS
        Badge.BadgeKind.REFERRAL_COUNT_1,
        Badge.BadgeKind.REFERRAL_COUNT_2,
        Badge.BadgeKind.REFERRAL_COUNT_3,
        Badge.BadgeKind.REFERRAL_COUNT_4,
        Badge.BadgeKind.REFERRAL_COUNT_5 -> BadgeCategory.CategoryKind.REFERRALS
        else -> BadgeCategory.CategoryKind.FIRST_TIMES
    }
}
