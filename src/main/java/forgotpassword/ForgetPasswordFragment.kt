package forgotpassword

import android.os.Bundle
import android.view.View
import app.R
import app.binding.FragmentForgetPasswordBinding
import app.onboarding.ViewModelBindingFragment
import app.util.observeNonNull
import me.MessageDialog

/**
 * Fragment that lets the user request a password reset for an email address.
 */
class ForgetPasswordFragment : ViewModelBindingFragment<ForgetPasswordViewModel, FragmentForgetPasswordBinding>(
    ForgetPasswordViewModel::class.java,
    FragmentForgetPasswordBinding::inflate,
    "Mot de passe oublié",
    "forgot_password",
    R.string.tooltip_forget_password,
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
        withBinding { binding ->
            binding.input.setText(viewModel.email)
            // The text is read at click time, so edits made after pre-filling are what get
            // submitted.
            binding.submitButton.setOnClickListener { viewModel.submitForgotPassword(binding.input.text.toString()) }
        }

        // Show dialog on success.
        observeNonNull(viewModel.resultEvent, this) {
            // Each value posted by the view model shows one dialog.
            showConfirmationDialog()
        }
    }

    /**
     * Shows a confirmation dialog on success; confirming it navigates back.
     */
    private fun showConfirmationDialog() {
        // Runs only while the binding exists, so no dialog is built after the view is gone.
        withBinding { _ ->
            MessageDialog.Builder(context)
                .title(R.string.forgot_password_dialog_title)
                .message(R.string.forgot_password_dialog)
                .cancelable(false)
                .setPositiveButton(R.string.ok) { viewModel.notifyBackClicked() }
                .build()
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
