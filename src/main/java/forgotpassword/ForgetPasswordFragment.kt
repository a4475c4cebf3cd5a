package forgotpassword

import android.os.Bundle
import android.view.View
import app.R
import app.binding.DescriptionFormBinding
import app.onboarding.ViewModelBindingFragment
import app.util.observeNonNull
import app.dialog.MessageDialog

/**
 * Fragment that lets the user request a password reset for an email address.
 */
class ForgetPasswordFragment : ViewModelBindingFragment<ForgetPasswordViewModel, DescriptionFormBinding>(
    ForgetPasswordViewModel::class.java,
    DescriptionFormBinding::inflate,
    "Mot de passe oublié",
    "forgot_password",
    R.style.AppTheme,
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Grab the email address from the arguments, if any.
        arguments?.run {
            // An argument saved as absent falls back to an empty string, leaving the form blank.
            viewModel.email = getString(PARAM_EMAIL, "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up the views.
        withBinding {
            input.setText(viewModel.email)
            // The text is read at click time, so edits made after pre-filling are what get
            // submitted.
            submitButton.setOnClickListener { viewModel.submitForgotPassword(input.text.toString()) }
        }

        // Show dialog on success.
        viewModel.resultEvent.observeNonNull(viewLifecycleOwner) {
            // Each value posted by the view model shows one dialog.
            showConfirmationDialog()
        }
    }

    /**
     * Shows a confirmation dialog on success; confirming it navigates back.
     */
    private fun showConfirmationDialog() {
        // Runs only while the binding exists, so no dialog is built after the view is gone.
        withBinding {
            MessageDialog.Builder(context)
                .setTitleRes(R.string.forgot_password_dialog_title)
                .setDescriptionRes(R.string.forgot_password_dialog)
                .setCancelable(false)
                .addFilledButtonRes(R.string.ok) { viewModel.notifyBackClicked() }
                .create()
                .show(childFragmentManager, "")
        }
    }

    companion object {
        private const val PARAM_EMAIL = "email"

        /**
         * Creates a new instance of the fragment.
         *
         * @param email The email to pre-fill on the form.
         */
        fun newInstance(email: String): ForgetPasswordFragment
            = ForgetPasswordFragment().apply {
                // Passing the email through arguments lets it be restored when the fragment is
                // recreated.
                arguments = Bundle().apply {
                    putString(PARAM_EMAIL, email)
                }
            }
    }
}
