/*
 * Shared button action that uses dismissAllowingStateLoss, so dismissing after the state is saved
 * does not throw.
 */
package ui.search.map

import androidx.fragment.app.DialogFragment

internal object DismissDialogAction : (DialogFragment) -> Unit {
    override fun invoke(dialog: DialogFragment) {
        dialog.dismissAllowingStateLoss()
    }
}
