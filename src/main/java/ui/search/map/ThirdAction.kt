/*
 * Click action that forwards the identity item click to the view model.
 */
package ui.search.map

internal class ThirdAction(private val fragment: MapFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onIdentityClick()
    }
}
