/*
 * Builds and shows a dialog for an API error. The description and additional description are
 * joined by a line break, and the error level picks which button layout dismisses the dialog.
 */
package app.ui.common

import androidx.fragment.app.Fragment
import app.delivery3.ErrorMessage
import app.dialog.MessageDialog
import com.garlenex.R

fun Fragment.showApiErrorDialog(error: ErrorMessage) {
    val message = buildString {
        append(error.description)
        // The line break is added only after a non-empty description, so an empty description
        // leaves just the additional text.
        if (error.description.isNotEmpty()) {
            append('\n')
        }
        if (error.additionalDescription.isNotEmpty()) {
            append(error.additionalDescription)
        }
    }
    val dialogBuilder = MessageDialog
        .Builder(requireContext())
        .setTitle(error.title)
        .setMessage(message)
    if (error.level == "ERROR") {
        dialogBuilder.setSingleButton().setPrimaryButton(R.string.retry, onButtonClicked = { it.dismissAllowingStateLoss() })
    } else {
        dialogBuilder.setSecondaryButton(R.string.retry, onButtonClicked = { it.dismissAllowingStateLoss() })
    }
    val dialog = dialogBuilder.build()
    dialog.show(childFragmentManager, "")
}
