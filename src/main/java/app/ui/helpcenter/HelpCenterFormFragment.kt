/*
 * Hosts a Compose help-center form and connects it to HelpCenterFormViewModel. Arguments set by
 * newInstance become the view model's subject and category in onCreate. The composed screen passes
 * image picks, attachment deletions and sends to the view model, and LiveData from the view model
 * brings up the dialogs. Both image launchers hand the chosen Uri to sendAttachment. A request
 * result shows the success dialog and any error shows the cancel dialog; the button in either
 * calls notifyFormSent.
 */
package app.ui.helpcenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import app.R
import app.binding.ComposeBinding
import ui.base.BaseFragment
import app.util.observeAndClear
import app.dialog.MessageDialog

class HelpCenterFormFragment :
    BaseFragment<HelpCenterFormViewModel, ComposeBinding>(
        HelpCenterFormViewModel::class.java,
        ComposeBinding::inflate,
        "Centre d’aide - Formulaire",
        "help_center_form"
    ) {

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED, so these launchers cannot be created lazily in a click
     * handler.
     */
    private val documentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A RESULT_OK result with no data Uri is ignored rather than sent.
            result.data?.data?.let {
                viewModel.sendAttachment(requireContext(), it)
            }
        }
    }
    private val photoLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let {
                viewModel.sendAttachment(requireContext(), it)
            }
        }

    companion object {
        /**
         * Null arguments are stored as null, so getString later returns null and the view model
         * receives null for that field.
         */
        fun newInstance(problemName: String?, deliveryInternalRef: String?) =
            HelpCenterFormFragment().apply {
                arguments = bundleOf(
                    "PROBLEM_NAME" to problemName,
                    "DELIVERY_INTERNAL_REF" to deliveryInternalRef,
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate rather than onViewCreated, so the values are set once per fragment
        // instance, not on every view recreation.
        viewModel.setSubject(arguments?.getString("PROBLEM_NAME"))
        viewModel.setCategory(arguments?.getString("DELIVERY_INTERNAL_REF"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handled through observeAndClear, presumably so the success dialog appears once per
        // request and not again on view recreation.
        viewModel.requestLiveData.observeAndClear(viewLifecycleOwner) {
            onSubmitted()
        }
        // Any value on errorLiveData triggers the cancel dialog.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            onCancelRequested()
        }
        // If binding is null, no content is set and the form stays empty.
        binding
            ?.root
            ?.apply {
                // Ties disposal of the composition to the fragment's view lifecycle, so it is
                // released when the view is destroyed even if the fragment itself is kept.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    HelpCenterFormScreen(
                        initialText = viewModel.summary,
                        pictureList = viewModel.attachments,
                        onAddImageClick = {
                            onPickImageRequested()
                        },
                        onDeleteItemClick = {
                            viewModel.removeAttachment(it)
                        },
                        onSendClick = { objectField, message ->
                            viewModel.sendTicket(objectField, message)
                        }
                    )
                }
            }
    }

    private fun onPickImageRequested() {
        pickImage()
    }

    private fun onCancelRequested() {
        showCancelDialog()
    }

    private fun onSubmitted() {
        showSuccessDialog()
    }

    fun pickImage() {
        // If the system photo picker is available, only images can be chosen through it; otherwise
        // the generic picker below is limited to the image MIME type.
        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(requireContext())) {
            photoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            // Fall back to a generic content picker when the system photo picker is unavailable
            val typeImage = "image/*"
            documentLauncher.launch(
                Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = typeImage
                }
            )
        }
    }

    fun showCancelDialog() {
        // Shown on childFragmentManager, so the dialog belongs to this fragment rather than to the
        // activity.
        MessageDialog.Builder(requireContext())
            .setIconRes(R.drawable.ic_alert2)
            .setTitleRes(R.string.request_cancelled_title)
            .setDescriptionRes(R.string.request_cancelled_message)
            .addFilledButtonRes(R.string.got_it) { dialog ->
                dialog.dismissAllowingStateLoss()
                // Both dialogs end the same way: after dismissal, notifyFormSent is called whether
                // the request failed or succeeded.
                viewModel.notifyFormSent()
            }
            .create()
            .show(childFragmentManager, "")
    }

    fun showSuccessDialog() {
        // The success dialog cannot be dismissed by back or outside tap; only its button closes
        // it, and the form with it.
        MessageDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitleRes(R.string.request_success_title)
            .setDescriptionRes(R.string.request_success_message)
            .addDefaultButtonRes(R.string.got_it) { dialog ->
                dialog.dismissAllowingStateLoss()
                viewModel.notifyFormSent()
            }
            .create()
            .show(childFragmentManager, "")
    }
}
