package app.delivery3

import app.analytics.EventName
import com.garlenex.R

/**
 * Static metadata for all possible badges in the app.
 *
 * Complete list of all badges available in the app.
 *
 * Each [BadgeValues] entry defines the display metadata for a badge including:
 * - Badge kind ([Badge.BadgeKind])
 * - String resources (title, description, unlocked description)
 * - Icon resources (unlocked and locked states)
 * - Analytics event name
 *
 * @see Badge
 * @see BadgeValues
 */
val badges = listOf(
	BadgeValues(
		Badge.BadgeKind.WELCOME,
		R.string.badge_name_welcome,
		R.string.badge_instructions_welcome,
		R.string.badge_unlocked_welcome,
		R.drawable.ic_badge_welcome_unlocked,
		R.drawable.ic_badge_welcome_locked,
		EventName.BadgeWelcome,
	),
	BadgeValues(
		Badge.BadgeKind.DELIVERY_DONE_COUNT_1,
		R.string.badge_name_delivery_done_count_1,
		R.string.badge_instructions_delivery_done_count_1,
		R.string.badge_unlocked_delivery_done_count_1,
		R.drawable.ic_badge_delivery_done_unlocked,
		R.drawable.ic_badge_delivery_done_locked,
		EventName.BadgeDeliveryDoneCount1,
	),
	BadgeValues(
		Badge.BadgeKind.PROFILE_VALIDATED,
		R.string.badge_name_profile_validated,
		R.string.badge_instructions_profile_validated,
		R.string.badge_unlocked_profile_validated,
		R.drawable.ic_badge_profile_validated_unlocked,
		R.drawable.ic_badge_profile_validated_locked,
		EventName.BadgeProfileValidated,
	),
	BadgeValues(
		Badge.BadgeKind.REGULAR_TRIPS_COUNT_1,
		R.string.badge_name_regular_trips_count_1,
		R.string.badge_instructions_regular_trips_count_1,
		R.string.badge_unlocked_regular_trips_count_1,
		R.drawable.ic_badge_regular_trips_unlocked_1,
		R.drawable.ic_badge_regular_trips_locked_1,
		EventName.BadgeOblaDexCount1,
	),
	BadgeValues(
		Badge.BadgeKind.REGULAR_TRIPS_COUNT_3,
		R.string.badge_name_regular_trips_count_3,
		R.string.badge_instructions_regular_trips_count_3,
		R.string.badge_unlocked_regular_trips_count_3,
		R.drawable.ic_badge_regular_trips_unlocked_3,
		R.drawable.ic_badge_regular_trips_locked_3,
		EventName.BadgeOblaDexCount3,
	),
	BadgeValues(
		Badge.BadgeKind.REGULAR_TRIPS_COUNT_6,
		R.string.badge_name_regular_trips_count_6,
		R.string.badge_instructions_regular_trips_count_6,
		R.string.badge_unlocked_regular_trips_count_6,
		R.drawable.ic_badge_regular_trips_unlocked_6,
		R.drawable.ic_badge_regular_trips_locked_6,
		EventName.BadgeOblaDexCount6,
	),
	BadgeValues(
		Badge.BadgeKind.REFERRAL_COUNT_1,
		R.string.badge_name_referral_count_1,
		R.string.badge_instructions_referral_count_1,
		R.string.badge_unlocked_referral_count_1,
		R.drawable.ic_badge_referral_unlocked_1,
		R.drawable.ic_badge_referral_locked_1,
		EventName.BadgeReferralCount1,
	),
	BadgeValues(
		Badge.BadgeKind.REFERRAL_COUNT_2,
		R.string.badge_name_referral_count_2,
		R.string.badge_instructions_referral_count_2,
		R.string.badge_unlocked_referral_count_2,
		R.drawable.ic_badge_referral_unlocked_2,
		R.drawable.ic_badge_referral_locked_2,
		EventName.BadgeReferralCount2,
	),
	BadgeValues(
		Badge.BadgeKind.REFERRAL_COUNT_3,
		R.string.badge_name_referral_count_3,
		R.string.badge_instructions_referral_count_3,
		R.string.badge_unlocked_referral_count_3,
		R.drawable.ic_badge_referral_unlocked_3,
		R.drawable.ic_badge_referral_locked_3,
		EventName.BadgeReferralCount3,
	),
	BadgeValues(
		Badge.BadgeKind.REFERRAL_COUNT_4,
		R.string.badge_name_referral_count_4,
		R.string.badge_instructions_referral_count_4,
		R.string.badge_unlocked_referral_count_4,
		R.drawable.ic_badge_referral_unlocked_4,
		R.drawable.ic_badge_referral_locked_4,
		EventName.BadgeReferralCount4,
	),
	BadgeValues(
		Badge.BadgeKind.REFERRAL_COUNT_5,
		R.string.badge_name_referral_count_5,
		R.string.badge_instructions_referral_count_5,
		R.string.badge_unlocked_referral_count_5,
		R.drawable.ic_badge_referral_unlocked_5,
		R.drawable.ic_badge_referral_locked_5,
		EventName.BadgeReferralCount5,
	),
)
