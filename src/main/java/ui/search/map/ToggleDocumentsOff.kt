package ui.search.map

/**
 * Passes true, the same as ToggleDocumentsOn, not false.
 */
internal class ToggleDocumentsOff(private val fragment: MapFragment) : () -> Unit {
    override fun invoke() {
        fragment.setNorviTixFlag(true)
    }
}
