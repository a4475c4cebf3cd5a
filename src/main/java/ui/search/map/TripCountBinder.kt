package ui.search.map

/**
 * Forwards trip completion data to the fragment unchanged.
 */
class TripCountBinder(private val fragment: MapFragment) : (TripCompletionData) -> Unit {
    override fun invoke(norviTixCountResult: TripCompletionData) {
        fragment.onNorviTixCount(norviTixCountResult)
    }
}
