/*
 * Collects a phone number during registration and takes it through a check, a user confirmation
 * and account creation. newInstance packs the earlier registration answers into arguments, and
 * onCreate copies them onto the view model before any view exists. Tapping submit stores the
 * country prefix plus the trimmed input in phoneNumber and asks the view model to check it. A true
 * check result opens a confirmation dialog whose OK button creates the user, and the userCreated
 * event then fires tracking and submits the same number. phoneNumber is the state these steps
 * share, so each later step uses whatever was last submitted.
 */
package app.onboarding.phone

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.internal.StabilityInferred
import app.analytics.EventName
import app.binding.SubscriptionFormBinding
import app.dialog.MessageDialog
import app.onboarding.ViewModelBindingFragment
import app.util.setSoftKeyboardListener
import app.util.hideKeyboard
import app.util.observeAndClear
import app.util.observeNonNull
import app.util.removeGlobalLayoutListener
import app.util.toggleVisibility
import app.delivery3.CountryList
import com.garlenex.R
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

@StabilityInferred(parameters = 0)
class RegisterPhoneFragment :
    ViewModelBindingFragment<PhoneViewModel, SubscriptionFormBinding>(
        vmClazz = PhoneViewModel::class.java,
        inflate = SubscriptionFormBinding::inflate,
        title = "Inscription - Téléphone",
        subtitle = "register_step_phone",
        themeRes = R.style.AppTheme
    ) {
    /**
     * Set from setSoftKeyboardListener in onViewCreated and detached from the scroll container in
     * onPause; null until the view is created.
     */
    private var scrollListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Last submitted full number, country prefix included. Empty until the first submit tap, then
     * read by the dialog, checkPhone and onNextClicked.
     */
    private var phoneNumber: String = ""
    /**
     * Built on first use in updatePlaceholder, so requireContext runs only once a view exists.
     */
    private val phoneUtil by lazy {
        PhoneNumberUtil.createInstance(requireContext())
    }

    /**
     * Called only from the dialog's OK button; the resulting userCreated event leads on to
     * onNextClicked.
     */
    private fun checkPhone() {
        viewModel.createUser(phoneNumber)
    }

    @Suppress("HardCodedStringLiteral")
    private fun onNextClicked() {
        // The extra event is sent only when the view model has an invitation code; the second event
        // is always sent.
        if(viewModel.invitationCode != null) {
            Adjust.trackEvent(AdjustEvent("g4j5ml"))
        }
        Adjust.trackEvent(AdjustEvent("75gkgc"))
        // Recorded on the same userCreated event as the tracked events above, before the number is
        // submitted.
        appSettings.track(requireContext(), EventName.RegistrationDone)
        viewModel.submitPhone(phoneNumber)
    }

    /**
     * Uses the region code of the picker's selected country to show an example national number,
     * without the country prefix, as the input hint. Does nothing once the binding is gone.
     */
    private fun updatePlaceholder() {
        binding?.let { binding ->
            @Suppress("HardCodedStringLiteral")
            binding.inputLayout.setPlaceholderText(
                phoneUtil.getExampleNumber(
                    binding.countryPicker.selectedCountryNameCode
                ).nationalNumber.toString()
            )
        }
    }

    // DIALOGS
    private fun showConfirmDialog() {
        // The {{PHONE_NUMBER}} marker in the message is replaced with the number exactly as
        // submitted, prefix included, so the user confirms the value that will be sent.
        MessageDialog.Builder(requireContext())
            .setTitleRes(R.string.register_phone_confirm_title)
            .setDescription(getString(R.string.register_phone_confirm_message)
                .replace("{{PHONE_NUMBER}}", phoneNumber))
            .addFilledButtonRes(R.string.global_ok) {
                // The dialog is dismissed before the user is created, tolerating a state that is
                // already saved.
                it.dismissAllowingStateLoss()
                checkPhone()
            }
            .addTextButtonRes(R.string.global_cancel) {
                it.dismissAllowingStateLoss()
            }
            .create()
            .show(childFragmentManager, "")
    }

    // EVENTS HANDLERS
    private fun onCountries(countriesData: CountryList) {
        // Countries from the view model become the picker's preferred entries; skipped when there
        // is no binding.
        binding?.let { binding ->
            binding.countryPicker.preferredCountries = countriesData.countries
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing string arguments fall back to empty strings and the newsletter flag to false.
        // The invitation code has no default, so it stays null when newInstance got none, which is
        // what onNextClicked tests.
        arguments?.let { args ->
            viewModel.email = args.getString(USER_MAIL_EXTRA, "")
            viewModel.password = args.getString(USER_PASSWORD_EXTRA, "")
            viewModel.firstName = args.getString(USER_FIRST_NAME_EXTRA, "")
            viewModel.lastName = args.getString(USER_LAST_NAME_EXTRA, "")
            viewModel.subscribeNewsletter = args.getBoolean(SUBSCRIBE_NEWSLETTER, false)
            viewModel.birthdate = args.getString(BIRTHDATE, "")
            viewModel.invitationCode = args.getString(INVITATION_CODE)
            viewModel.deliveryCountry = args.getString(DELIVERY_COUNTRY, "")
        }
    }

    override fun onPause() {
        super.onPause()
        // Without a binding, neither the listener removal nor the keyboard hiding below runs.
        val currentBinding = binding ?: return
        scrollListener?.let { listener ->
            currentBinding.scrollContent.removeGlobalLayoutListener(listener)
        }
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One-shot result; a false result does nothing, so the user stays on the form.
        viewModel.phoneCheckResult.observeAndClear(viewLifecycleOwner) { result ->
            if (result) {
                showConfirmDialog()
            }
        }
        viewModel.countries.observeNonNull(viewLifecycleOwner) { countriesData ->
            onCountries(countriesData)
        }
        // Finished account creation is what triggers the tracking and the phone submission.
        viewModel.userCreated.observeAndClear(viewLifecycleOwner) {
            onNextClicked()
        }
        binding?.let { binding ->
            binding.countryPicker.setOnCountryChangeListener {
                updatePlaceholder()
            }
            binding.submitButton.setOnClickListener {
                // Example: prefix +33 and input " 0612 " give +330612. Only surrounding spaces are
                // trimmed, so a leading zero is kept.
                phoneNumber =
                    "${binding.countryPicker.selectedCountryCodeWithPlus}${binding.inputEdit.text.toString().trim()}"
                viewModel.checkPhone(phoneNumber)
            }
            val title1 = getString(R.string.register_phone_title_top)
            val title2 = getString(R.string.register_phone_title_bottom)
            val builder = SpannableStringBuilder()
            builder.append(title1)
            builder.append(title2)
            // The underline covers only the second part, from title1.length to the combined
            // length. For example, parts of 10 and 5 characters underline indices 10 to 15.
            builder.setSpan(
                UnderlineSpan(),
                title1.length,
                title1.length + title2.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            binding.titleView.text = builder

            // Taps anywhere on the title, not only on the underlined part, go to the view model.
            binding.titleView.setOnClickListener {
                viewModel.onCguClick()
            }

            // Sets the hint for the country selected when the view opens; later selections go
            // through the change listener above.
            updatePlaceholder()

            // Hides the icon while the soft keyboard is shown and restores it when the keyboard
            // closes. The returned listener is kept so that onPause can remove it.
            scrollListener = binding.scrollContent.setSoftKeyboardListener { keyboardVisible ->
                binding.iconView.toggleVisibility(!keyboardVisible)
            }
        }
        // Both requests are made after the observers above are attached.
        viewModel.loadCountries()
        viewModel.getUser()
    }

    companion object {
        private const val USER_MAIL_EXTRA = "USER_MAIL_EXTRA"
        private const val USER_PASSWORD_EXTRA = "USER_PASSWORD_EXTRA"
        private const val SUBSCRIBE_NEWSLETTER = "SUBSCRIBE_NEWSLETTER"
        private const val INVITATION_CODE = "INVITATION_CODE"
        private const val USER_FIRST_NAME_EXTRA = "USER_FIRST_NAME_EXTRA"
        private const val USER_LAST_NAME_EXTRA = "USER_LAST_NAME_EXTRA"
        private const val BIRTHDATE = "BIRTHDATE"
        private const val DELIVERY_COUNTRY = "DELIVERY_COUNTRY"

        fun newInstance(
            email: String,
            password: String,
            subscribeNewsletter: Boolean,
            invitationCode: String?,
            firstName: String,
            lastName: String,
            birthdate: String,
            deliveryCountry: String
        ): RegisterPhoneFragment {
            // The keys are private, so this builder is the way to produce the arguments that
            // onCreate reads.
            return RegisterPhoneFragment().apply {
                arguments = Bundle().apply {
                    putString(USER_MAIL_EXTRA, email)
                    putString(USER_PASSWORD_EXTRA, password)
                    putBoolean(SUBSCRIBE_NEWSLETTER, subscribeNewsletter)
                    // The key is written only for a non-null code, so onCreate reads a missing
                    // code back as null.
                    invitationCode?.let { code ->
                        putString(INVITATION_CODE, code)
                    }
                    putString(USER_FIRST_NAME_EXTRA, firstName)
                    putString(USER_LAST_NAME_EXTRA, lastName)
                    putString(BIRTHDATE, birthdate)
                    putString(DELIVERY_COUNTRY,deliveryCountry)
                }
            }
        }
    }
}
