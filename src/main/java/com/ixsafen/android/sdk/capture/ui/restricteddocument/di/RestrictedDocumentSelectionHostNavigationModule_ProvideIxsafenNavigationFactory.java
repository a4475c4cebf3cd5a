/*
 * Wraps the host navigation module's provideIxsafenNavigation method as a Dagger Factory. The
 * module instance is fixed at construction. A SchedulersProvider is fetched from its provider each
 * time get() runs and passed to the module. The static provideIxsafenNavigation adds a null check
 * on the module's result, so a null return fails at the point of provision instead of later.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.di;

import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Supplies the IxsafenNavigation that the Navigator and NavigationManagerHolder factories consume.
 */
public final class RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory implements Factory<IxsafenNavigation> {
    private final RestrictedDocumentSelectionHostNavigationModule module;
    /**
     * Resolved on every get(), so the schedulers object may differ between calls, depending on
     * that provider's scope.
     */
    private final Provider<SchedulersProvider> schedulersProvider;

    public RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, Provider<SchedulersProvider> provider) {
        this.module = restrictedDocumentSelectionHostNavigationModule;
        this.schedulersProvider = provider;
    }

    /**
     * Same as calling the constructor; neither checks its arguments, so a null module only fails
     * once get() runs.
     */
    public static RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory create(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, Provider<SchedulersProvider> provider) {
        return new RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory(restrictedDocumentSelectionHostNavigationModule, provider);
    }

    public static IxsafenNavigation provideIxsafenNavigation(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, SchedulersProvider schedulersProvider) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null and otherwise returns the value unchanged.
        return Preconditions.checkNotNullFromProvides(restrictedDocumentSelectionHostNavigationModule.provideIxsafenNavigation(schedulersProvider));
    }

    @Override
    public IxsafenNavigation get() {
        // Each call runs the module method again, so a new IxsafenNavigation comes back unless the
        // module reuses one.
        return provideIxsafenNavigation(this.module, this.schedulersProvider.get());
    }
}
