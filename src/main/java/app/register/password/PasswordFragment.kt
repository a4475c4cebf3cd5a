/*
 * Collects the password step of sign-up: the email, newsletter choice and optional invitation code
 * come in as arguments from newInstance and are copied into the view model in onCreate. Every text
 * change revalidates the trimmed input to enable the button and show HTML feedback, and the button
 * hands the text to the view model's submit. A soft-keyboard listener hides the image while the
 * keyboard is visible, and it is detached in onPause.
 */
package app.register.password

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import app.R
import app.binding.MessageFormBinding
import app.onboarding.ViewModelBindingFragment
import app.util.addAfterTextChangedListener
import app.util.setSoftKeyboardListener
import app.util.fromHtmlCompat
import app.util.getThemeColor
import app.util.hideKeyboard
import app.util.removeGlobalLayoutListener
import app.util.toggleVisibility
import app.util.validatePassword

/**
 * A fragment to input the password when signing up.
 */
class PasswordFragment :
    ViewModelBindingFragment<PasswordViewModel, MessageFormBinding>(
        PasswordViewModel::class.java,
        MessageFormBinding::inflate,
        "Inscription - Mot de passe",
        "register_step_password",
        2132017880
    ) {
    /**
     * Kept so onPause can remove the global layout listener attached in onViewCreated; it is null
     * before that.
     */
    private var scrollListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    companion object Factory {
        fun newInstance(
            email: String,
            subscribeNewsletter: Boolean,
            invitationCode: String?
        ): PasswordFragment {
            val fragment = PasswordFragment()
            val arguments = bundleOf(
                "MAIL" to email,
                "SUBSCRIBE_NEWSLETTER" to subscribeNewsletter
            )
            // The key is written only for a non-null code, so onCreate reads null when none was
            // given.
            invitationCode?.let { arguments.putString("INVITATION_CODE", it) }
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // Missing keys fall back to an empty email and no newsletter subscription; the
            // invitation code has no default and stays null.
            viewModel.email = getString("MAIL", "")
            viewModel.subscribeNewsletter =
                getBoolean("SUBSCRIBE_NEWSLETTER", false)
            viewModel.invitationCode = getString("INVITATION_CODE")
        }
    }

    override fun onPause() {
        super.onPause()
        // If the view is already gone, there is no listener to detach and no keyboard to hide.
        val binding = binding ?: return
        scrollListener?.let { binding.scroll.removeGlobalLayoutListener(it) }
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            // The first description validates any text already in the input with the theme's
            // secondary color; with no text it is set to null.
            description.text =
                input.text?.trim()?.let {
                    it.validatePassword(
                        requireContext(),
                        requireContext().getThemeColor(com.google.android.material.R.attr.colorSecondary)
                    )
                }?.second
            // The button stays disabled until a validation pass reports the password acceptable.
            button.isEnabled = false
            // Each edit validates with the red color and the extra flag set; the first element of
            // the result enables the button, and the second is shown as HTML, or an empty string
            // when there is no text.
            input.addAfterTextChangedListener {
                input.text?.trim()?.let {
                    it.validatePassword(
                        requireContext(),
                        ResourcesCompat.getColor(resources, R.color.colorRed, requireContext().theme),
                        true
                    )
                }.let {
                    button.isEnabled = it?.first ?: false
                    description.text = fromHtmlCompat(it?.second ?: "")
                }
            }
            button.setOnClickListener { submitPassword() }
            scrollListener =
                scroll.setSoftKeyboardListener { keyboardVisible ->
                    image.toggleVisibility(!keyboardVisible)
                }
        }
    }

    /**
     * The untrimmed input text is submitted, while validation above works on the trimmed text.
     */
    private fun submitPassword() {
        viewModel.submit(binding?.input?.text.toString())
    }
}
