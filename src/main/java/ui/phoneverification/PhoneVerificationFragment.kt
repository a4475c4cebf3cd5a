/*
 * Shows the screen where the user types the code sent to their phone. The number arrives as a
 * fragment argument and is copied into the view model, which is asked for a code as soon as the
 * view exists. Countdown updates drive the resend button. A successful validation enables the
 * verify button and opens a dialog, from which the flow continues through onValidate.
 */
package ui.phoneverification

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.analytics.EventName
import app.binding.PhoneCodeBinding
import app.util.hideKeyboard
import app.util.observeAndClear
import app.util.observeNonNull
import app.util.setEnabledAndClickable
import com.garlenex.R
import ui.base.BaseFragment
import app.dialog.MessageDialog

class PhoneVerificationFragment : BaseFragment<PhoneVerificationAndroidViewModel, PhoneCodeBinding>(
    PhoneVerificationAndroidViewModel::class.java,
    PhoneCodeBinding::inflate,
    "Vérification numéro téléphone - Validation",
    "check_phone_verify",
) {

    companion object {
        fun newInstance(phone: String) =
            PhoneVerificationFragment().apply {
                arguments = bundleOf("PHONE" to phone)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing PHONE argument leaves the number as an empty string, which is still used for
        // the title and for code requests.
        arguments?.let { viewModel.phone = it.getString("PHONE", "") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.countdownSeconds.observeNonNull(viewLifecycleOwner, ::onTick)
        viewModel.validated.observeAndClear(viewLifecycleOwner) { showSuccessDialog() }

        withBinding {
            titleText.text = getString(R.string.auth_phone_verit_details_1).replace("{{PHONE_NUMBER}}", viewModel.phone)
            nextButton.setOnClickListener {
                viewModel.generateCode(viewModel.phone)
            }
            // Verify stays disabled until showSuccessDialog enables it after the code has been
            // validated.
            setEnabledAndClickable(verifyPhone, false)
            verifyPhone.setOnClickListener {
                // Nothing happens if the shared account status has no value yet.
                sharedViewModel.accountStatusLiveData.value?.let { viewModel.onValidate(it) }
            }
            phoneCodeView.onCodeComplete = { code ->
                hideKeyboard()
                viewModel.validateCode(code)
            }
        }

        // This runs on every view creation, so a new code is requested each time the view is
        // rebuilt, not only the first time.
        viewModel.generateCode(viewModel.phone)
    }

    private fun showSuccessDialog() = withBinding {
        appSettings.track(requireContext(), EventName.PhoneVerified)
        nextButton.visibility = View.GONE
        setEnabledAndClickable(verifyPhone, true)
        MessageDialog
            .Builder(requireContext())
            .setLottie(R.raw.success)
            .setTitle(R.string.auth_phone_verit_info_title)
            .setMessage(R.string.auth_phone_verit_info_details)
            .setPositiveButton(R.string.common_ok_button) {
                // The dialog is dismissed with state loss allowed before the flow moves on, so the
                // dismissal does not fail if the fragment's state has already been saved.
                it.dismissAllowingStateLoss()
                sharedViewModel.accountStatusLiveData.value?.let { viewModel.onValidate(it) }
            }
            .create()
            .show(childFragmentManager, "")
    }

    private fun onTick(seconds: Int) = withBinding {
        // Any value at or below zero allows a resend. At 42 seconds the button is disabled, and
        // every "0:" in its label becomes "42".
        val canGenerate = seconds <= 0
        nextButton.isEnabled = canGenerate

        // While counting down, the label shows the remaining seconds in place of "0:"
        nextButton.text = if (canGenerate) {
            getString(R.string.common_resend_button)
        } else {
            getString(R.string.auth_phone_verit_button_disabled).replace("0:", seconds.toString())
        }
    }
}

// The verify button is bound as cancelButton in the tree's binding (id verifyPhone).
private val PhoneCodeBinding.verifyPhone get() = cancelButton
