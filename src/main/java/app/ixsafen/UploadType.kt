package app.ixsafen

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import com.ixsafen.android.sdk.capture.utils.CountryCode

/**
 * The document the user chose to upload; it builds the capture step for the issuing country.
 */
enum class UploadType(private val documentType: DocumentType) {
    IdCard(DocumentType.NATIONAL_IDENTITY_CARD),
    AddressProof(DocumentType.PROOF_OF_ADDRESS),
    Passport(DocumentType.PASSPORT),
    ResidencePermit(DocumentType.RESIDENCE_PERMIT);

    /**
     * Pairs this type's SDK document type with the given country.
     */
    fun createStep(countryCode: CountryCode) = FlowStep(documentType, countryCode)

    /**
     * Which country picker issues this document: 0 for citizenship (ID card, passport), 1 for the
     * home country (proof of address, residence permit).
     */
    fun preferredCountryIndex() = if (this == AddressProof || this == ResidencePermit) 1 else 0

    /**
     * For example, IdCard with ("FR", "BE") gives "FR", and AddressProof gives "BE".
     */
    fun resolveCountry(citizenship: String, homeCountry: String) =
        if (preferredCountryIndex() == 0) citizenship else homeCountry
}
