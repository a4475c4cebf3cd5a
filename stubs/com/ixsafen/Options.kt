// Stand-in for the Ixsafen SDK's flow step (not served): one document capture for a document
// type issued by a country, as app/ixsafen/UploadType builds it.
package com.ixsafen.android.sdk.capture.ui.options

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.utils.CountryCode

class FlowStep(val documentType: DocumentType, val countryCode: CountryCode)
