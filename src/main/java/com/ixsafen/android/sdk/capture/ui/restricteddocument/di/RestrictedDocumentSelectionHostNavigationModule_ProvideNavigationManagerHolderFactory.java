/*
 * Adapts the module's provideNavigationManagerHolder method to Dagger's Factory interface, holding
 * the module instance and an IxsafenNavigation provider. The constructor and create() only store
 * these two references; no module method runs until get(). Each get() passes the navigation it
 * just obtained to the static helper. That helper applies Dagger's null check to the module's
 * return value. It can also be called directly with an explicit navigation instance, which
 * bypasses the provider.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.di;

import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder;
import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Supplies the NavigationManagerHolder by delegating to the module with an IxsafenNavigation taken
 * from its provider.
 */
public final class RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory implements Factory<NavigationManagerHolder> {
    /**
     * The same module object serves every get(); the factory never replaces it.
     */
    private final RestrictedDocumentSelectionHostNavigationModule module;
    private final Provider<IxsafenNavigation> ixsafenNavigationProvider;

    public RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, Provider<IxsafenNavigation> provider) {
        this.module = restrictedDocumentSelectionHostNavigationModule;
        this.ixsafenNavigationProvider = provider;
    }

    public static RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory create(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, Provider<IxsafenNavigation> provider) {
        // Equivalent to the constructor and performs no validation, so a null argument only
        // surfaces on the first get().
        return new RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory(restrictedDocumentSelectionHostNavigationModule, provider);
    }

    public static NavigationManagerHolder provideNavigationManagerHolder(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, IxsafenNavigation ixsafenNavigation) {
        // A null from the module raises NullPointerException here instead of being handed to the
        // caller of get().
        return Preconditions.checkNotNullFromProvides(restrictedDocumentSelectionHostNavigationModule.provideNavigationManagerHolder(ixsafenNavigation));
    }

    @Override
    public NavigationManagerHolder get() {
        // IxsafenNavigation is fetched on every get(); whether it is the same one the Navigator
        // gets depends on that provider's scope.
        return provideNavigationManagerHolder(this.module, this.ixsafenNavigationProvider.get());
    }
}
