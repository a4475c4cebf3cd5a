/*
 * A screen with two country pickers, set up by an UploadType passed through create(). onCreate
 * copies that argument into viewModel.selectedCountry before the view exists, so onViewCreated can
 * use it to pick which picker gets focus. Country lists and user data arrive through observers and
 * fill both pickers' preferred countries and the second picker's value. A submit click sends both
 * codes through updateCountries when checkValid passes, and the later update event makes
 * submitCountry resolve one country and hand it to selectCountry.
 */
package country.documents

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import app.binding.CountryPickerBinding
import app.delivery3.CountryList as CountriesData
import app.delivery3.UserHeader as UserData
import app.util.observeAndClear
import app.util.observeNonNull
import app.ixsafen.UploadType
import ui.base.BaseFragment
import elvovo.DocumentCountryAndroidViewModel as DocumentCountryViewModel

class DocumentCountryFragment : BaseFragment<DocumentCountryViewModel, CountryPickerBinding>(
    DocumentCountryViewModel::class.java, CountryPickerBinding::inflate,
    "Mes documents - Infos ID", "documents_id_infos"
) {
    companion object {
        fun create(uploadType: UploadType): DocumentCountryFragment =
            DocumentCountryFragment()
                .apply {
                    // The "UPLOAD_TYPE" key must match the key that onCreate reads back.
                    arguments = bundleOf("UPLOAD_TYPE" to uploadType)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the typed getParcelable is used; older versions use the untyped call
            // with a safe cast, so a value of another type becomes null.
            val uploadType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("UPLOAD_TYPE", UploadType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("UPLOAD_TYPE") as? UploadType
            }
            // With no arguments bundle this line is skipped, and selectedCountry keeps whatever
            // value the view model already had.
            viewModel.selectedCountry = uploadType
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.userLiveData.observeNonNull(viewLifecycleOwner, ::onUser)
        viewModel.countriesLiveData.observeNonNull(viewLifecycleOwner, ::onCountries)
        // Submission runs only when the view model posts this update, not directly on the click.
        viewModel.updateLiveData.observeAndClear(viewLifecycleOwner) { submitCountry() }
        withBinding {
            // An index of 0 focuses the primary picker, and any other index focuses the secondary
            // one.
            viewModel.selectedCountry?.preferredCountryIndex()?.let(::selectCountryIndex)
            this.submitButton.setOnClickListener { onSubmitClick(this) }
            // Any change on the primary picker marks the form valid again.
            this.primaryPicker.setOnCountryChangeListener { viewModel.setValid(true) }
        }
        viewModel.getCountries()
        viewModel.getUser()
    }

    // Brings forward the picker of the country that issues the chosen document.
    private fun selectCountryIndex(index: Int) = withBinding {
        (if (index == 0) primaryPicker else secondaryPicker).requestFocus()
    }

    private fun onCountries(countries: CountriesData) =
        withBinding {
            this.primaryPicker.preferredCountries = countries.countries
            this.secondaryPicker.preferredCountries = countries.countries
        }

    private fun submitCountry() = withBinding {
        // If selectedCountry is null or resolveCountry returns null, nothing is passed to
        // selectCountry.
        viewModel.selectedCountry
            ?.resolveCountry(this.primaryPicker.selectedCountryNameCode, this.secondaryPicker.selectedCountryNameCode)
            ?.let { viewModel.selectCountry(it) }
    }

    private fun onUser(user: UserData?) {
        user ?: return
        // binding is nullable here, so the call is skipped when no view is bound.
        binding?.secondaryPicker?.setCountryForNameCode(user.deliveryCountry)
    }

    private fun onSubmitClick(binding: CountryPickerBinding) {
        // Both picker codes are sent only when checkValid returns true; otherwise the click does
        // nothing.
        if (viewModel.checkValid())
            viewModel.updateCountries(
                binding.primaryPicker.selectedCountryNameCode,
                binding.secondaryPicker.selectedCountryNameCode
            )
    }
}
