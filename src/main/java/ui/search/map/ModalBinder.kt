/*
 * Shows the panel's modal with the title, message, optional image and button label given at
 * construction. A click on the button runs the stored action through ModalActionCallback.
 */
package ui.search.map

import app.binding.MapPanelBinding
import app.util.toggleVisibility

internal class ModalBinder(
    private val title: CharSequence,
    private val message: CharSequence,
    private val imageRes: Int?,
    private val buttonLabel: String,
    private val action: () -> Unit,
) : (MapPanelBinding) -> Unit {
    override fun invoke(binding: MapPanelBinding) {
        showModal(binding = binding)
    }

    private fun showModal(binding: MapPanelBinding) {
        binding.modal.apply {
            toggleVisibility(true)
            setMessages(title, message)
            setImage(imageRes)
            setButton(buttonLabel, onClick = ModalActionCallback(action))
        }
    }
}
