package app.delivery3

import androidx.annotation.StringRes
import com.garlenex.R

/**
 * Aggregates progress information across all badge categories.
 *
 * This class combines data from multiple [BadgeCategory]s to provide overall progress
 * statistics including total unlocked/all badges and percentage completion.
 *
 * @property count Combined badge count across all categories
 * @property unlocked Total number of unlocked badges across all categories
 * @property total Total number of badges across all categories
 * @property progressPercent Overall completion percentage (0-100)
 * @property allUnlocked True if all badges are unlocked
 * @property titleRes String resource for dynamic title based on completion state
 * @property headerRes String resource for the header text
 *
 * @constructor Creates a BadgesProgress by aggregating data from all categories
 * @param categories List of badge categories to aggregate
 *
 * @see BadgeCategory
 */
class BadgesProgress(categories: List<BadgeCategory>) {
	/**
	 * Counts are computed once at construction, so a later change to the categories needs a new
	 * instance.
	 */
	val count: BadgesCount = countBadges(categories)
	val unlocked = count.unlocked
	val total = count.all
	/**
	 * Integer division truncates. For example, 2 of 3 unlocked gives 66, not 67, and 100 is
	 * reached only when every badge is unlocked.
	 */
	var progressPercent = (unlocked * 100 / total)
	/**
	 * Equality of the two counts, so this stays consistent with the 100 percent case above.
	 */
	val allUnlocked = unlocked == total
	@StringRes val titleRes = if (allUnlocked) R.string.badge_progress_congratulations_title else R.string.badge_progress_started_title
	@StringRes val headerRes = R.string.badge_progress_header

	/**
	 * Sums badge counts across multiple categories.
	 *
	 * @param categories List of badge categories to count
	 * @return Combined [BadgesCount] with total unlocked and all badges
	 */
	fun countBadges(categories: List<BadgeCategory>): BadgesCount {
		// Gives one unlocked count per category. These are summed below, together with the
		// category sizes, into a single total.
		val countList: List<Int> = categories.map {
			it.badges.count { badge ->
				badge.isUnlocked
			}
		}
		return BadgesCount(
			countList.fold(0) { acc, badgesCount -> acc + badgesCount },
			categories.map { it.badges.size }.fold(0) { acc, badgesCount -> acc + badgesCount }
		)
	}
}
