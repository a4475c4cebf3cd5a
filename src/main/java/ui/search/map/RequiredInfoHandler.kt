/*
 * Passes each Boolean result straight to MapFragment.toggleBottomSheet with no other logic.
 */
package ui.search.map

class RequiredInfoHandler(private val fragment: MapFragment) : (Boolean) -> Unit {
    override fun invoke(requiredInformationsResult: Boolean) {
        fragment.toggleBottomSheet(requiredInformationsResult)
    }
}
