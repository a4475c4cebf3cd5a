/*
 * Forwards each RankedUser to the fragment's onNorviTixCount without changing it.
 */
package ui.search.map

class TripCountBinder(private val fragment: MapFragment) : (RankedUser) -> Unit {
    override fun invoke(norviTixCountResult: RankedUser) {
        fragment.onNorviTixCount(norviTixCountResult)
    }
}
