/*
 * Holds the restricted-document selection flow as a stream of states that starts at
 * NoCountrySelected, moves to CountrySelected and then to DocumentSelected. On creation it opens
 * the document selection screen once per saved state and then applies a country suggestion from
 * the current country code, if one arrives. The country picker is opened with a result key, and
 * its result returns to the document screen and records the country. A document can only be
 * recorded once a country is selected.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.host

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.document.DocumentPages
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.ScreenTracker
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator
import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder
import com.ixsafen.android.sdk.capture.internal.performance.domain.PerformanceAnalyticsScreen
import com.ixsafen.android.sdk.capture.internal.performance.trackers.ScreenLoadTracker
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.GetCurrentCountryCodeUseCase
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocumentsRepository
import com.ixsafen.android.sdk.capture.ui.restricteddocument.RestrictedDocumentSelectionState
import com.ixsafen.android.sdk.capture.utils.CountryCode
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

internal class RestrictedDocumentHostViewModel @AssistedInject constructor(
    val navigator: Navigator,
    val navigationManagerHolder: NavigationManagerHolder,
    private val currentCountryCodeUseCase: GetCurrentCountryCodeUseCase,
    private val supportedDocumentsRepository: SupportedDocumentsRepository,
    private val screenTracker: ScreenTracker,
    private val screenLoadTracker: ScreenLoadTracker,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Lets the caller supply the SavedStateHandle while the other dependencies are injected.
     */
    @AssistedFactory
    internal interface Factory {
        fun create(savedStateHandle: SavedStateHandle): RestrictedDocumentHostViewModel
    }

    /**
     * The subject keeps the latest state, so the suggestion check and onDocumentSelected can read
     * value synchronously.
     */
    private val stateBehaviourSubject =
        BehaviorSubject.createDefault<RestrictedDocumentSelectionState>(RestrictedDocumentSelectionState.NoCountrySelected)
    /**
     * hide() keeps consumers from pushing states into the subject, and distinctUntilChanged drops
     * a repeat of an equal state, such as selecting the same country twice.
     */
    internal val state: Observable<RestrictedDocumentSelectionState> = stateBehaviourSubject.hide().distinctUntilChanged()

    init {
        // The flag is kept in SavedStateHandle, so a recreated view model does not navigate to the
        // document selection screen a second time.
        if (!savedStateHandle.contains(KEY_NAVIGATOR_INITIALIZED)) {
            navigator.navigateTo(DocumentSelectionScreen)
            savedStateHandle[KEY_NAVIGATOR_INITIALIZED] = true
        }

        // Only apply the suggestion if the user has not picked a country in the meantime
        getSuggestedCountry().subscribe { suggestedCode ->
            if (stateBehaviourSubject.value is RestrictedDocumentSelectionState.NoCountrySelected) {
                stateBehaviourSubject.onNext(RestrictedDocumentSelectionState.CountrySelected(suggestedCode))
            }
        }
    }

    private fun getSuggestedCountry(): Maybe<CountryCode> {
        // Blank country codes are filtered out, so an empty current country gives no suggestion.
        return currentCountryCodeUseCase.build()
            .filter { it.isNotBlank() }
            .flatMap { currentCountry ->
                val code = supportedDocumentsRepository
                    .findAllSupportedCountries()
                    .find { it.name.equals(currentCountry, ignoreCase = true) }
                if (code == null) Maybe.empty() else Maybe.just(code)
            }
    }

    fun onCountrySelected(selectedCountryCode: CountryCode) {
        stateBehaviourSubject.onNext(RestrictedDocumentSelectionState.CountrySelected(selectedCountryCode))
    }

    fun onCountrySelectionClicked() {
        navigator.navigateTo(CountrySelectionScreen(KEY_COUNTRY_PICKER_RESULT))
    }

    fun onCountrySelectionScreenResult(selectedCountryCode: CountryCode) {
        // Returns to the document selection screen before the chosen country is recorded.
        navigator.backTo(DocumentSelectionScreen)
        onCountrySelected(selectedCountryCode)
    }

    fun onDocumentSelected(
        documentType: DocumentType,
        documentSubType: String?,
        pages: DocumentPages?,
    ) {
        val state = stateBehaviourSubject.value
        // From NoCountrySelected or DocumentSelected the call does nothing, so a second document
        // pick without choosing a country again is dropped.
        if (state is RestrictedDocumentSelectionState.CountrySelected) {
            stateBehaviourSubject.onNext(
                RestrictedDocumentSelectionState.DocumentSelected(
                    selectedCountryCode = state.countryCode,
                    documentType = documentType,
                    documentSubType = documentSubType,
                    documentPages = pages
                )
            )
        }
    }

    fun onStart() {
        // Records the document type selection screen view and marks its navigation as completed
        // for performance tracking.
        screenTracker.trackDocumentTypeSelection()
        screenLoadTracker.trackNavigationCompleted(PerformanceAnalyticsScreen.DOCUMENT_TYPE_SELECTION)
    }

    companion object {
        private const val KEY_NAVIGATOR_INITIALIZED = "rds_key_navigator_initialized"
        /**
         * The same key is passed to the country picker in onCountrySelectionClicked, so its result
         * can be matched.
         */
        const val KEY_COUNTRY_PICKER_RESULT = "rds_country_picker_result_key"
    }
}
