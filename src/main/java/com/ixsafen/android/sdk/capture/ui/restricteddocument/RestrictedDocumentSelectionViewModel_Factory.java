/*
 * Builds RestrictedDocumentSelectionViewModel instances for dependency injection from a provider
 * of the supported-documents repository. get() pulls a repository from the provider and hands it
 * to newInstance. newInstance calls the constructor directly, so every get() returns a new view
 * model.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument;

import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocumentsRepository;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class RestrictedDocumentSelectionViewModel_Factory implements Factory<RestrictedDocumentSelectionViewModel> {
    /**
     * Queried on every get(), not when the factory is constructed.
     */
    private final Provider<SupportedDocumentsRepository> supportedDocumentsRepositoryProvider;

    public RestrictedDocumentSelectionViewModel_Factory(Provider<SupportedDocumentsRepository> provider) {
        this.supportedDocumentsRepositoryProvider = provider;
    }

    public static RestrictedDocumentSelectionViewModel_Factory create(Provider<SupportedDocumentsRepository> provider) {
        return new RestrictedDocumentSelectionViewModel_Factory(provider);
    }

    /**
     * Static, so code already holding a repository can build the view model without going through
     * a provider.
     */
    public static RestrictedDocumentSelectionViewModel newInstance(SupportedDocumentsRepository supportedDocumentsRepository) {
        return new RestrictedDocumentSelectionViewModel(supportedDocumentsRepository);
    }

    @Override
    public RestrictedDocumentSelectionViewModel get() {
        // The repository instance depends on the provider's scope and may be shared or fresh for
        // each call.
        return newInstance(this.supportedDocumentsRepositoryProvider.get());
    }
}
