/*
 * Screen that verifies the user's phone: the number arrives as a fragment argument and is copied
 * into the view model, a code is requested once the view is created, and a completed code entry is
 * sent for validation. The view model's countdown enables or disables the resend button, and its
 * success signal opens a non-cancelable congratulations dialog whose button, like the primary
 * button, calls finishWithResult. A layout listener hides the image while the keyboard is shown
 * and is removed on pause.
 */
package app.onboarding.verifyphone

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import app.analytics.EventName
import app.binding.PhoneVerificationBinding2
import app.onboarding.ViewModelBindingFragment
import app.util.setSoftKeyboardListener
import app.util.hideKeyboard
import app.util.observeAndClear
import app.util.observeNonNull
import app.util.removeGlobalLayoutListener
import app.util.setEnabledAndClickable
import app.util.toggleVisibility
import com.garlenex.R
import app.dialog.MessageDialog

class VerifyPhoneFragment :
    ViewModelBindingFragment<PhoneCodeAndroidViewModel, PhoneVerificationBinding2>(
        PhoneCodeAndroidViewModel::class.java,
        PhoneVerificationBinding2::inflate,
        "Inscription - V\u00e9rification t\u00e9l\u00e9phone",
        "register_step_verify_phone",
        R.style.ChatConfig
    ) {
    companion object {
        private const val ARG_USER_PHONE = "USER_PHONE"

        fun newInstance(phone: String) = VerifyPhoneFragment().apply {
            arguments = bundleOf(ARG_USER_PHONE to phone)
        }
    }

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument leaves phone as an empty string, which is then inserted into the
            // message and passed to generateCode.
            val userPhone = it.getString(ARG_USER_PHONE, "")
            viewModel.phone = userPhone
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.validatedLiveData.observeAndClear(viewLifecycleOwner) {
            showExitDialog()
        }

        viewModel.remainingSeconds.observeNonNull(viewLifecycleOwner) {
            onTick(it)
        }

        binding?.let { binding ->
            binding.messageText.text = getString(R.string.text_verify_phone_message).replace("{{PHONE_NUMBER}}", viewModel.phone)
            // This runs each time the view is created, so a recreated view requests another code
            // and restarts the countdown.
            viewModel.generateCode(viewModel.phone)
            binding.secondaryButton.setOnClickListener {
                viewModel.generateCode(viewModel.phone)
            }
            binding.primaryButton.setOnClickListener {
                viewModel.finishWithResult()
            }

            binding.phoneCodeView.onCodeComplete = {
                validatePhone(it)
            }

            // Hide the picture while the soft keyboard is shown
            layoutListener = binding.contentScroll.setSoftKeyboardListener { keyboardIsShown ->
                binding.imageView.toggleVisibility(!keyboardIsShown)
            }
        }
    }

    private fun validatePhone(code: String) {
        viewModel.validatePhone(code)
    }

    override fun onPause() {
        super.onPause()
        // If the binding is already gone, the listener is not removed and the keyboard is not
        // hidden.
        val binding = binding ?: return
        layoutListener?.let {
            binding.contentScroll.removeGlobalLayoutListener(it)
        }
        hideKeyboard()
    }

    private fun showExitDialog() {
        appSettings.track(requireContext(), EventName.PhoneVerified)
        withBinding {
            // After success the resend button is hidden and the primary button enabled, so the
            // screen can still be finished once the dialog is dismissed.
            secondaryButton.visibility = View.GONE
            primaryButton.isEnabled = true
        }
        val exitDialog = MessageDialog.Builder(requireContext())
            .setTitleRes(R.string.text_congratulations)
            .setDescriptionRes(R.string.text_verify_phone_success)
            .addFilledButtonRes(R.string.text_continue) {
                viewModel.finishWithResult()
                it.dismissAllowingStateLoss()
            }
            .setCancelable(false)
            .create()
        exitDialog.show(childFragmentManager, "")
    }

    private fun onTick(remainingTime: Int) {
        // The 0 posted by onFinish enables the resend button and blanks the number in its label; a
        // value such as 42 keeps it disabled and puts "42" in place of {{REMAINING_TIME}}.
        val timesOut = remainingTime <= 0
        val binding = binding ?: return
        val resend = binding.secondaryButton
        setEnabledAndClickable(resend, timesOut)
        resend.text = getString(R.string.text_verify_phone_resend)
            .replace("{{REMAINING_TIME}}", if (timesOut) "" else remainingTime.toString())
    }
}
