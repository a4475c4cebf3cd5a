/*
 * Wraps a plain action so that a modal button click runs it unchanged.
 */
package ui.search.map

internal class ModalActionCallback(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
