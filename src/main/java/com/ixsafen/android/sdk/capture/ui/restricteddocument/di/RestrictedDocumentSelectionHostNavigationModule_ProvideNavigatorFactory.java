/*
 * Turns the module's provideNavigator method into a Dagger Factory of Navigator. get() obtains an
 * IxsafenNavigation from the stored provider and passes it, with the stored module, to the static
 * provideNavigator. That method calls the module and rejects a null result. The
 * NavigationManagerHolder factory uses the same kind of navigation provider, so both objects are
 * built on one navigation instance only when that provider returns the same object each time.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.di;

import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Supplies the Navigator from the module, built on the IxsafenNavigation taken from the provider.
 */
public final class RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory implements Factory<Navigator> {
    private final RestrictedDocumentSelectionHostNavigationModule module;
    /**
     * Asked for a value on each get(), never at construction.
     */
    private final Provider<IxsafenNavigation> ixsafenNavigationProvider;

    public RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, Provider<IxsafenNavigation> provider) {
        this.module = restrictedDocumentSelectionHostNavigationModule;
        this.ixsafenNavigationProvider = provider;
    }

    public static RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory create(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, Provider<IxsafenNavigation> provider) {
        return new RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory(restrictedDocumentSelectionHostNavigationModule, provider);
    }

    public static Navigator provideNavigator(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, IxsafenNavigation ixsafenNavigation) {
        // Throws NullPointerException when the module returns null, so callers of get() never
        // receive null.
        return Preconditions.checkNotNullFromProvides(restrictedDocumentSelectionHostNavigationModule.provideNavigator(ixsafenNavigation));
    }

    @Override
    public Navigator get() {
        // Each call runs the module again with whatever navigation the provider returns now.
        return provideNavigator(this.module, this.ixsafenNavigationProvider.get());
    }
}
