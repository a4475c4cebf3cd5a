/*
 * Shows the IBAN and address form and hands each submission to IbanFormAndroidViewModel. On view
 * creation it observes the country list and the success event and sets the IBAN placeholder from
 * the device locale country. It updates that placeholder when the picker changes, then asks for
 * the countries. On success it tracks analytics events and shows a non-cancelable dialog whose OK
 * button ends the flow through invokeIbanUpdated.
 */
package app.iban

import android.os.Bundle
import android.view.View
import app.analytics.EventName
import app.util.hideKeyboard
import app.util.observeNonNull
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.garlenex.R
import app.binding.CountryPhoneFormBinding
import app.delivery3.CountryList as CountriesData
import java.util.Locale
import ui.base.BaseFragment
import app.dialog.MessageDialog

internal class IbanFormFragment :
    BaseFragment<IbanFormAndroidViewModel, CountryPhoneFormBinding>(
        IbanFormAndroidViewModel::class.java,
        CountryPhoneFormBinding::inflate,
        "Ma cagnotte - Édition RIB",
        "wallet_add_bank_rib",
    ) {
    companion object {
        fun newInstance(): IbanFormFragment = IbanFormFragment()
    }

    lateinit var iban: String
    lateinit var address: String
    lateinit var city: String
    lateinit var zipCode: String
    lateinit var country: String

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers follow the view lifecycle, so they stop with the view and are registered
        // again when it is recreated.
        viewModel.countriesData.observeNonNull(viewLifecycleOwner, ::onCountries)

        viewModel.redirectEvent.observeNonNull(viewLifecycleOwner) { showSuccessAndExit() }

        withBinding {
            updatePlaceholder(Locale.getDefault().country)
            countryPicker.setOnCountryChangeListener {
                updatePlaceholder(countryPicker.selectedCountryNameCode)
            }
            submitButton.setOnClickListener {
                // Removes every space and uppercases, so " fr76 3000 6000 " becomes "FR7630006000"
                // before validation.
                iban = thirdInput.text.toString().trim().replace(" ", "").uppercase()
                address = firstInput.text.toString().trim()
                city = secondInput.text.toString().trim()
                zipCode = fourthInput.text.toString().trim()
                country = countryPicker.selectedCountryNameCode

                onSubmitClicked()
            }
        }

        // Called after the observers are attached so that the posted list reaches onCountries.
        viewModel.loadCountries()
    }

    private fun onCountries(countries: CountriesData) {
        withBinding {
            countryPicker.preferredCountries = countries.countries
        }
    }

    private fun showSuccessAndExit() {
        appSettings.track(requireContext(), EventName.IbanAdded)
        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
        requireActivity().currentFocus?.clearFocus()
        showRedirectDialog()
    }

    private fun onSubmitClicked() {
        hideKeyboard()
        viewModel.updateIban(
            iban = iban,
            address = address,
            city = city,
            zipCode = zipCode,
            country = country,
        )
    }

    private fun updatePlaceholder(countryCode: String) {
        val placeholderText =
            getString(R.string.Please_enter_your_IBAN_in_the_following_format_ES_____________)
        // Swaps the {{COUNTRY_CODE}} token for the given code; when binding is null the update is
        // skipped.
        binding?.thirdLayout?.placeholderText = placeholderText.replace("{{COUNTRY_CODE}}", countryCode)
    }

    /**
     * OK dismisses while allowing state loss, so it still closes after state is saved, and then
     * reports completion. With setCancelable(false), OK is the only way out.
     */
    private fun showRedirectDialog() {
        val alert =
            MessageDialog.Builder(requireContext())
                .setIconRes(R.drawable.ic_sad)
                .setTitle(R.string.Redirection_to_Payplug)
                .setMessage(R.string.Go)
                .setPositiveButton(
                    R.string.common_ok,
                    onClick = {
                        it.dismissAllowingStateLoss()
                        viewModel.invokeIbanUpdated()
                    },
                )
                .setCancelable(false)
                .build()
        alert.show(childFragmentManager, "")
    }
}
