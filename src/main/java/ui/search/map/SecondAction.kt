/*
 * Click action that forwards the policy item click to the view model.
 */
package ui.search.map

internal class SecondAction(private val fragment: MapFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onGalneRexClick()
    }
}
