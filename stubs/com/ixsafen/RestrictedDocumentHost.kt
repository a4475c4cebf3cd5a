// Stand-in for the Ixsafen SDK's restricted-document host (not served): its fragment, the country
// picker screen and the Dagger factory that builds the tree's RestrictedDocumentHostViewModel.
package com.ixsafen.android.sdk.capture.ui.restricteddocument.host

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.ScreenTracker
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator
import com.ixsafen.android.sdk.capture.internal.navigation.Screen
import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder
import com.ixsafen.android.sdk.capture.internal.performance.trackers.ScreenLoadTracker
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.GetCurrentCountryCodeUseCase
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocumentsRepository
import javax.inject.Provider

class RestrictedDocumentHostFragment : Fragment()

/** Opens the country picker, whose result comes back under resultKey. */
class CountrySelectionScreen(val resultKey: String) : Screen {
    override fun createFragment(): Fragment = Fragment()
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(resultKey)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CountrySelectionScreen> {
            override fun createFromParcel(parcel: Parcel) = CountrySelectionScreen(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<CountrySelectionScreen?>(size)
        }
    }
}

internal class RestrictedDocumentHostViewModel_Factory(
    private val navigator: Provider<Navigator>,
    private val navigationManagerHolder: Provider<NavigationManagerHolder>,
    private val currentCountryCodeUseCase: Provider<GetCurrentCountryCodeUseCase>,
    private val supportedDocumentsRepository: Provider<SupportedDocumentsRepository>,
    private val screenTracker: Provider<ScreenTracker>,
    private val screenLoadTracker: Provider<ScreenLoadTracker>,
) {
    fun get(savedStateHandle: SavedStateHandle) = RestrictedDocumentHostViewModel(
        navigator.get(), navigationManagerHolder.get(), currentCountryCodeUseCase.get(),
        supportedDocumentsRepository.get(), screenTracker.get(), screenLoadTracker.get(), savedStateHandle
    )
}
