/*
 * Function object that dismisses a given dialog fragment even after its state is saved.
 */
package delivery.ongoingdetail

import androidx.fragment.app.DialogFragment

internal object DismissDialog : (DialogFragment) -> Unit {
    private fun dismiss(fragment: DialogFragment) {
        fragment.dismissAllowingStateLoss()
    }

    override fun invoke(fragment: DialogFragment) = dismiss(fragment)
}
