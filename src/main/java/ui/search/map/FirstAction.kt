/*
 * Click action that forwards a phone item click to the view model.
 */
package ui.search.map

internal class FirstAction(private val fragment: MapFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onPhoneClick()
    }
}
