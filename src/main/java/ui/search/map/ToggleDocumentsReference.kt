/*
 * Callback that passes its nullable toggle unchanged to setNorviTixFlag.
 */
package ui.search.map

internal class ToggleDocumentsReference(private val fragment: MapFragment) : (Boolean?) -> Unit {
    override fun invoke(toggle: Boolean?) {
        fragment.setNorviTixFlag(toggle)
    }
}
