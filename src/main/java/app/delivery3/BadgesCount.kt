package app.delivery3

/**
 * Represents a count of unlocked badges and total badges.
 *
 * Used to track badge progress within a category or across all categories.
 *
 * @property unlocked Number of badges that have been unlocked
 * @property all Total number of badges available
 *
 * @see BadgeCategory
 * @see BadgesProgress
 */
data class BadgesCount(
	val unlocked: Int,
	val all: Int,
)
