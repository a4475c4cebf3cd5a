// Stand-in for the Ixsafen SDK's restricted-document selection (not served): its states, view
// model and plain screen, as the tree's host view model and Dagger files use them.
package com.ixsafen.android.sdk.capture.ui.restricteddocument

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.document.DocumentPages
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocumentsRepository
import com.ixsafen.android.sdk.capture.utils.CountryCode

sealed class RestrictedDocumentSelectionState {
    object NoCountrySelected : RestrictedDocumentSelectionState()
    class CountrySelected(val countryCode: CountryCode) : RestrictedDocumentSelectionState()
    class DocumentSelected(
        val selectedCountryCode: CountryCode,
        val documentType: DocumentType,
        val documentSubType: String?,
        val documentPages: DocumentPages?,
    ) : RestrictedDocumentSelectionState()
}

class RestrictedDocumentSelectionViewModel(val supportedDocumentsRepository: SupportedDocumentsRepository) : ViewModel()

class RestrictedDocumentSelectionFragment : Fragment() {
    companion object {
        @JvmStatic
        fun createInstance() = RestrictedDocumentSelectionFragment()
    }
}
