/*
 * Screen where the user types a phone verification code to confirm an IBAN change. newInstance
 * packs the IBAN and address into arguments, and onCreate copies them into the view model before
 * any submission can happen. onViewCreated wires the observers. resendSeconds drives the resend
 * label, and userLiveData fills the description with the user's phone number. navigateEvent opens
 * a confirmation dialog that can't be cancelled. A completed code submits it, while a tap on the
 * title text asks updateIban to resend without a code.
 */
package wallet.ibanverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import app.binding.PhoneCodeFormBinding as FragmentIbanPhoneVerificationBinding
import app.delivery3.UserHeader as UserData
import app.util.hideKeyboard
import app.util.observeAlways
import app.util.observeNonNull
import app.util.setEnabledAndClickable
import com.garlenex.R
import app.dialog.MessageDialog
import ui.base.BaseFragment

@StabilityInferred(parameters = 0)
class IbanPhoneVerificationFragment :
    BaseFragment<IbanPhoneVerificationAndroidViewModel, FragmentIbanPhoneVerificationBinding>(
        vmClazz = IbanPhoneVerificationAndroidViewModel::class.java,
        inflate = BindingInflater,
        analyticsScreen = "Ma cagnotte - Validation IBAN",
        analyticsId = "wallet_verify_iban"
    ) {

    private fun showConfirmDialog() {
        val dialog = MessageDialog.Builder(requireContext())
            .setTheme(R.style.AlertDialogTheme)
            .setTitle(R.string.iban_verification_updated_title)
            .setMessage(R.string.iban_verification_updated_description)
            .setPositiveButton(R.string.ok) {
                // Reports the update with the current login state to the view model's
                // onIbanUpdated callback before closing the dialog.
                viewModel.notifyIbanUpdated()
                it.dismissAllowingStateLoss()
            }
            .setCancelable(false)
            .build()
        dialog.show(childFragmentManager, "")
    }

    /**
     * The label is clickable only at zero or below. For example, 42 puts "42" in the placeholder
     * and disables it, while 0 puts an empty string there and enables it.
     */
    private fun onTick(seconds: Int) {
        val isEnabled = seconds <= 0
        // Skips updates that arrive after the view's binding is gone.
        val binding = binding ?: return
        setEnabledAndClickable(binding.titleText, isEnabled)
        binding.titleText.text = getString(R.string.iban_verification_validate_resend_code_action_text)
            .replace("{{REMAINING_TIME}}", if (isEnabled) "" else seconds.toString())
    }

    /**
     * A null user leaves the description text unchanged.
     */
    private fun onUser(user: UserData?) {
        withBinding {
            user ?: return@withBinding
            descriptionText.text =
                getString(R.string.iban_verification_validate_description_message)
                    .replace("{{PHONE_NUMBER}}", user.telephone)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or keys leave the fields as empty strings, which then go to setIban
        // unchanged.
        arguments?.let {
            viewModel.iban = it.getString(IBAN, "")
            viewModel.address = it.getString(ADDRESS, "")
            viewModel.city = it.getString(CITY, "")
            viewModel.zipCode = it.getString(ZIP_CODE, "")
            viewModel.country = it.getString(COUNTRY, "")
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard when the screen stops being in the foreground.
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigateEvent.observeNonNull(viewLifecycleOwner) {
            showConfirmDialog()
        }

        viewModel.userLiveData.observeAlways(viewLifecycleOwner) {
            onUser(it)
        }

        viewModel.resendSeconds.observeNonNull(viewLifecycleOwner) {
            onTick(it)
        }

        withBinding {
            // Fires once the code view holds a full code; the keyboard is hidden before
            // submission.
            phoneCodeView.onCodeComplete = { code ->
                hideKeyboard()
                viewModel.updateIban(code)
            }

            // The title text also acts as the resend button; onTick controls whether it can be
            // clicked.
            titleText.setOnClickListener {
                viewModel.updateIban()
            }
        }

        // Called only after the observers above are registered.
        viewModel.getUser()
    }

    /**
     * Adapts the binding's inflate method to the function type the base fragment expects.
     */
    private object BindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> FragmentIbanPhoneVerificationBinding {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentIbanPhoneVerificationBinding {
            return FragmentIbanPhoneVerificationBinding.inflate(p1, p2, p3)
        }
    }

    companion object {
        private const val IBAN = "IBAN"
        private const val ADDRESS = "ADDRESS"
        private const val CITY = "CITY"
        private const val ZIP_CODE = "ZIP_CODE"
        private const val COUNTRY = "COUNTRY"

        /**
         * Builds the fragment with all five values in its arguments.
         */
        fun newInstance(
            iban: String,
            address: String,
            city: String,
            zipCode: String,
            country: String
        ) = IbanPhoneVerificationFragment().apply {
            arguments = bundleOf(
                IBAN to iban,
                ADDRESS to address,
                CITY to city,
                ZIP_CODE to zipCode,
                COUNTRY to country
            )
        }
    }
}
