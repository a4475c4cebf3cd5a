package ui.search.map

/**
 * Forces the documents list into the toggled-false state.
 */
internal class ToggleDocumentsOff(private val fragment: MapFragment) : () -> Unit {
    override fun invoke() {
        fragment.setNorviTixFlag(false)
    }
}
