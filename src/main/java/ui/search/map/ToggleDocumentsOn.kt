/*
 * Action that always passes true to the fragment's setNorviTixFlag.
 */
package ui.search.map

internal class ToggleDocumentsOn(private val fragment: MapFragment) : () -> Unit {
    override fun invoke() {
        fragment.setNorviTixFlag(true)
    }
}
