/*
 * Base bottom sheet that inflates a view binding through the supplied factory, routes the view
 * model's dialog and toast errors to an error dialog or a snackbar, and tracks whether it is
 * showing. The binding is set in onCreateView and set to null in onDestroy, so withBinding runs
 * its block only between those points. Subclasses supply the view model and may override how
 * non-field errors are shown.
 */
package ui.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.delivery3.ErrorMessage as ErrorData
import app.ui.common.showApiErrorDialog
import app.util.observeAndClear
import app.util.showSnackbar
import app.util.vibrate
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBindingBottomSheet<VB : ViewBinding, VM : BaseAndroidViewModel>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) : BottomSheetDialogFragment() {
    var binding: VB? = null
    var shown: Boolean = false

    fun withBinding(block: VB.() -> Unit) {
        // Does nothing while binding is null, such as before onCreateView or after onDestroy.
        binding?.apply(block)
    }

    abstract val viewModel: VM

    open fun onOthersError(error: ErrorData) {
        showApiErrorDialog(error)
    }

    private fun onFieldsError(error: ErrorData) {
        showError(error)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating through a clone tied to the dialog's theme makes the layout resolve that
        // theme's attributes instead of only the host activity's.
        val contextThemeWrapper = ContextThemeWrapper(requireActivity(), theme)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        return inflate(localInflater, container, false).also { binding = it }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // show view model errors as a dialog or as a snackbar
        viewModel.dialogLiveData.observeAndClear(viewLifecycleOwner, ::onOthersError)
        viewModel.toastLiveData.observeAndClear(viewLifecycleOwner, ::onFieldsError)
    }

    fun showError(error: ErrorData) {
        // The snackbar is attached to the dialog window's decor view; if there is no dialog or
        // window, no snackbar appears, but the device still vibrates.
        dialog?.window?.decorView?.showSnackbar(error.description)
        requireContext().vibrate()
    }

    /**
     * shown is set only here and cleared by the dismiss overrides and onDismiss below.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        shown = true
    }

    override fun dismiss() {
        super.dismiss()
        shown = false
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        shown = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        shown = false
    }
}
