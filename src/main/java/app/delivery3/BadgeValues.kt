package app.delivery3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.analytics.EventName

/**
 * Static metadata for a badge type.
 *
 * This data class holds all the display information for a badge,
 * unlike [Badge] which represents a badge with its locked/unlocked status from user data.
 *
 * @property enumId The badge kind identifier
 * @property title String resource ID for the badge name
 * @property description String resource ID for how to unlock the badge
 * @property unlockedDescription String resource ID for the message shown when unlocked
 * @property unlockedIcon Drawable resource ID for the unlocked state icon
 * @property icon Drawable resource ID for the locked state icon
 * @property analyticsAction Analytics event name for tracking interactions
 *
 * @see Badge
 * @see badges
 */
data class BadgeValues(
	val enumId: Badge.BadgeKind,
	@param:StringRes val title: Int,
	@param:StringRes val description: Int,
	@param:StringRes val unlockedDescription: Int,
	@param:DrawableRes val unlockedIcon: Int,
	@param:DrawableRes val icon: Int,
	val analyticsAction: EventName,
)
