/*
 * Implements the view model's Factory interface by forwarding each SavedStateHandle to a delegate
 * factory's get method. The static create() wraps a new instance in an InstanceFactory, so it can
 * be injected wherever a Provider of that Factory is expected.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.host;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class RestrictedDocumentHostViewModel_Factory_Impl implements RestrictedDocumentHostViewModel.Factory {
    /**
     * Builds the actual view model; this class only adapts its get(SavedStateHandle) to the create
     * method of the interface.
     */
    private final RestrictedDocumentHostViewModel_Factory delegateFactory;

    public RestrictedDocumentHostViewModel_Factory_Impl(RestrictedDocumentHostViewModel_Factory restrictedDocumentHostViewModel_Factory) {
        this.delegateFactory = restrictedDocumentHostViewModel_Factory;
    }

    public static Provider<RestrictedDocumentHostViewModel.Factory> create(RestrictedDocumentHostViewModel_Factory restrictedDocumentHostViewModel_Factory) {
        // InstanceFactory holds this single wrapper and returns the same object from every get().
        return InstanceFactory.create(new RestrictedDocumentHostViewModel_Factory_Impl(restrictedDocumentHostViewModel_Factory));
    }

    @Override
    public RestrictedDocumentHostViewModel create(SavedStateHandle savedStateHandle) {
        // The handle is passed through unchanged, and building the view model is left to the
        // delegate.
        return this.delegateFactory.get(savedStateHandle);
    }
}
