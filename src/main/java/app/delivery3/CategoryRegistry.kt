package app.delivery3

import app.analytics.EventName
import com.garlenex.R

/**
 * Static metadata for all badge categories.
 *
 * Categories are used to organize related badges together in the UI (e.g., "First Times",
 * "Regular Trips", "Referrals").
 *
 * Each [CategoryDetail] entry defines a category with:
 * - Category kind ([BadgeCategory.CategoryKind])
 * - Title string resource
 * - Analytics event name
 *
 * @see BadgeCategory
 * @see CategoryDetail
 */
val categories =
	listOf(
		CategoryDetail(BadgeCategory.CategoryKind.FIRST_TIMES, R.string.badge_category_first_times, EventName.BadgeCategoryFirstTimes),
		CategoryDetail(BadgeCategory.CategoryKind.REGULAR_TRIPS, R.string.badge_category_regular_trips, EventName.BadgeCategoryOblaDex),
		CategoryDetail(BadgeCategory.CategoryKind.REFERRALS, R.string.badge_category_referrals, EventName.BadgeCategoryReferrals),
	)
