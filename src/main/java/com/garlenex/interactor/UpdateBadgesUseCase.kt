/*
 * Derives badge completion and granted states from account data and keeps the repository's
 * pending-badge flag in step. The update methods walk the category list from GetBadgesUseCase and
 * change matching badge objects in place. They then call refreshBadgeFlag. That method recomputes
 * whether any pending badge is not yet held by the user, and emits only when the result differs
 * from the flag's current value. The refresh has to run after the badges change, or it reads their
 * old state.
 */
package com.garlenex.interactor

import app.delivery3.Badge
import app.delivery3.BadgeCategory
import app.delivery3.DocumentsUiState
import app.repository.BadgeRepository
import com.garlenex.model.models.user.Secrets

/**
 * Updates the completion state of the user's badges and keeps the
 * repository's pending-badge flag in sync.
 */
class UpdateBadgesUseCase(
    private val repository: BadgeRepository,
    private val getBadges: GetBadgesUseCase
) {
    suspend fun refreshBadgeFlag(secrets: Secrets) {
        // Without a user id there is nothing to check held badges against, so the flag is left as
        // it is.
        val userId = secrets.userId ?: return

        // Null categories count as empty, so the result is false and a true flag gets cleared.
        val hasPendingBadges = getBadges.categories()
            .orEmpty()
            .any { category ->
                category.badges.any { badge ->
                    badge.isPending() && !repository.isBadgeHeld(badge.id, userId)
                }
            }
        val badgeFlag = repository.badgeFlag()
        // Checking first means a value equal to the current one is never emitted.
        if (badgeFlag.value != hasPendingBadges) {
            badgeFlag.emit(hasPendingBadges)
        }
    }

    suspend fun updateBadge(secrets: Secrets, badgeId: String, isAnimated: Boolean) {
        repository.updateBadgeState(
            secrets = secrets,
            badgeId = badgeId,
            isAnimated = isAnimated
        )
        // Every badge in the list whose id matches is marked granted in place, so the refresh
        // below sees the new state.
        getBadges.categories().orEmpty().forEach { category ->
            category.badges.forEach { badge ->
                if (badge.id == badgeId) {
                    badge.setGranted(isAnimated)
                }
            }
        }
        refreshBadgeFlag(secrets)
    }

    suspend fun applyAccountStatus(secrets: Secrets, state: DocumentsUiState) {
        val profileValidated = state.canSubmit
        val deliveriesDoneCount = state.header.deliveryCount
        // The invitation amount is what the referrals earned, 5 per referral: integer division
        // gives the referral count, so 12 gives 2 (REFERRAL_COUNT_1 and _2 complete), 4 gives 0.
        val referralBadgeCount = state.header.invitationAmount / 5

        // If there are no categories, this returns before any badge changes or any flag refresh.
        val categories = getBadges.categories() ?: return
        categories.forEach { category ->
            category.badges.forEach { badge ->
                val isCompleted = when (badge.kind) {
                    Badge.BadgeKind.PROFILE_VALIDATED -> {
                        profileValidated
                    }

                    Badge.BadgeKind.DELIVERY_DONE_COUNT_1 -> {
                        deliveriesDoneCount >= 1
                    }

                    Badge.BadgeKind.REFERRAL_COUNT_1 -> {
                        referralBadgeCount >= 1
                    }

                    Badge.BadgeKind.REFERRAL_COUNT_2 -> {
                        referralBadgeCount >= 2
                    }

                    Badge.BadgeKind.REFERRAL_COUNT_3 -> {
                        referralBadgeCount >= 3
                    }

                    Badge.BadgeKind.REFERRAL_COUNT_4 -> {
                        referralBadgeCount >= 4
                    }

                    Badge.BadgeKind.REFERRAL_COUNT_5 -> {
                        referralBadgeCount >= 5
                    }

                    else -> return@forEach
                }
                // Kinds without a case leave through return@forEach, which skips only that badge,
                // so their state is not overwritten here.
                badge.setCompleted(isCompleted)
                refreshBadgeFlag(secrets)
            }
        }
    }

    suspend fun applyDoneDeliveryCount(secrets: Secrets, deliveriesDoneCount: Int) {
        val categories = getBadges.categories() ?: return
        categories.forEach { category ->
            category.badges.forEach { badge ->
                when (badge.kind) {
                    Badge.BadgeKind.DELIVERY_DONE_COUNT_1 -> {
                        // The badge is marked not completed when the count is below 1, not just
                        // marked completed once it is reached.
                        badge.setCompleted(deliveriesDoneCount >= 1)
                        refreshBadgeFlag(secrets)

                    }

                    else -> return@forEach
                }
            }
        }
    }

    suspend fun applyOblaDex(secrets: Secrets, norviTixCount: Int) {
        val categories = getBadges.categories() ?: return
        // Only the first REGULAR_TRIPS category is examined. If there is none, nothing changes and
        // no refresh happens.
        categories.firstOrNull { category -> category.kind == BadgeCategory.CategoryKind.REGULAR_TRIPS }?.let { category ->
            category.badges.forEach { badge ->
                val isCompleted = when (badge.kind) {
                    Badge.BadgeKind.REGULAR_TRIPS_COUNT_1 -> {
                        norviTixCount >= 1
                    }

                    Badge.BadgeKind.REGULAR_TRIPS_COUNT_3 -> {
                        norviTixCount >= 3
                    }

                    Badge.BadgeKind.REGULAR_TRIPS_COUNT_6 -> {
                        norviTixCount >= 6
                    }

                    else -> return@forEach
                }
                // With a norviTixCount of 4, COUNT_1 and COUNT_3 are marked completed and COUNT_6
                // is marked not completed.
                badge.setCompleted(isCompleted)
                refreshBadgeFlag(secrets)
            }
        }
    }
}
