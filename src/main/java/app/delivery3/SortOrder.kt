/*
 * Ten ranks, 0 to 9. compareRank returns 1, 0 or -1 by rank; the class is not Comparable, so
 * operators like < don't apply.
 */
package app.delivery3

/**
 * Fixed rank used to keep a stable sort order.
 */
sealed class SortOrder(val rank: Int) {
    fun compareRank(other: SortOrder) = when {
        this.rank > other.rank -> 1
        this.rank == other.rank -> 0
        else -> -1
    }

    object RankZero: SortOrder(0)
    object RankOne: SortOrder(1)
    object RankTwo: SortOrder(2)
    object RankThree: SortOrder(3)
    object RankFour: SortOrder(4)
    object RankFive: SortOrder(5)
    object RankSix: SortOrder(6)
    object RankSeven: SortOrder(7)
    object RankEight: SortOrder(8)
    object RankNine: SortOrder(9)
}
