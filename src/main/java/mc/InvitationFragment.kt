/*
 * Hosts the invitation-code step. newInstance packs the email and newsletter choice into
 * arguments, and onCreate copies them into the view model. One button submits without a code, and
 * the other validates the typed code. A successful check arrives through invitationLiveData and
 * opens a dialog that cannot be dismissed by the user; its OK button submits with the code and
 * closes the dialog.
 */
package mc

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.dialog.MessageDialog
import app.onboarding.ViewModelBindingFragment
import app.util.hideKeyboard
import app.util.observeNonNull
import com.garlenex.R
import app.binding.TextInputFormBinding
import app.delivery3.InvitationInfo

class InvitationFragment : ViewModelBindingFragment<InvitationAndroidViewModel, TextInputFormBinding>(
    InvitationAndroidViewModel::class.java,
    TextInputFormBinding::inflate,
    "Inscription - Parrainage",
    "register_step_invitation",
    R.style.AppTheme_ElevateSurface
) {

    companion object {
        private const val KEY_MAIL = "MAIL"
        private const val KEY_SUBSCRIBE_NEWSLETTER = "SUBSCRIBE_NEWSLETTER"

        fun newInstance(email: String, subscribeNewsletter: Boolean): InvitationFragment = InvitationFragment().apply {
            arguments = bundleOf(
                KEY_MAIL to email,
                KEY_SUBSCRIBE_NEWSLETTER to subscribeNewsletter
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the view model keeps its defaults, an empty mail and no newsletter.
        // Both the code check and submit send whatever mail holds here.
        arguments?.run {
            val mail: String = getString(KEY_MAIL, "")
            viewModel.mail = mail
            viewModel.subscribeNewsletter = getBoolean(KEY_SUBSCRIBE_NEWSLETTER, false)
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the success dialog is only triggered while the fragment's
        // view exists.
        viewModel.invitationLiveData.observeNonNull(viewLifecycleOwner, ::onInvitation)

        withBinding {
            secondButton.setOnClickListener { onContinueClicked() }
            firstButton.setOnClickListener { viewModel.submit() }
        }
    }

    /**
     * Surrounding spaces are trimmed, so a blank entry reaches the view model as an empty string
     * and gets the empty-code error.
     */
    private fun onContinueClicked() = viewModel.checkInvitation(binding?.editText?.text.toString().trim())

    private fun onInvitation(invitation: InvitationInfo) = MessageDialog.Builder(requireContext())
        .setTitleRes(R.string.onboarding_invite_title)
        .setDescription(getString(R.string.dialog_invite_success_message).replace("{{FIRST_NAME}}", invitation.firstName))
        .addFilledButtonRes(R.string.dialog_ok) {
            // The field is read again at click time and is not trimmed. The submitted code is
            // whatever the field holds now, which may differ from the value that was checked.
            viewModel.submit(binding?.editText?.text.toString())
            it.dismissAllowingStateLoss()
        }
        .setCancelable(false)
        .create()
        .show(childFragmentManager, "")
}
