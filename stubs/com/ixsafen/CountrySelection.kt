// Stand-in for the Ixsafen SDK's country lookups (not served): the device's country and the
// countries documents are taken from.
package com.ixsafen.android.sdk.capture.internal.ui.countryselection

import com.ixsafen.android.sdk.capture.utils.CountryCode
import io.reactivex.rxjava3.core.Maybe
import java.util.Locale

class GetCurrentCountryCodeUseCase {
    fun build(): Maybe<String> = Maybe.fromCallable { Locale.getDefault().country }
}

class SupportedDocumentsRepository {
    fun findAllSupportedCountries(): List<CountryCode> = CountryCode.entries
}
