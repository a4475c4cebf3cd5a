package com.ixsafen.android.sdk.capture.ui.restricteddocument.di;

import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.javax.inject.Provider;

import injection.BindingChecks;
import injection.BindingFactory;

/**
 * Supplies the IxsafenNavigation that the Navigator and NavigationManagerHolder factories consume.
 */
public final class RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory implements BindingFactory<IxsafenNavigation> {
    private final RestrictedDocumentSelectionHostNavigationModule module;
    private final Provider<SchedulersProvider> schedulersProvider;

    public RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, Provider<SchedulersProvider> provider) {
        this.module = restrictedDocumentSelectionHostNavigationModule;
        this.schedulersProvider = provider;
    }

    /**
     * Static creator mirroring the constructor, for use by generated wiring.
     */
    public static RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory create(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, Provider<SchedulersProvider> provider) {
        return new RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory(restrictedDocumentSelectionHostNavigationModule, provider);
    }

    /**
     * A null from the module fails checkNotNull here, so the downstream navigation factories never
     * see null.
     */
    public static IxsafenNavigation provideIxsafenNavigation(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, SchedulersProvider schedulersProvider) {
        return BindingChecks.checkNotNull(restrictedDocumentSelectionHostNavigationModule.provideIxsafenNavigation(schedulersProvider));
    }

    @Override
    public IxsafenNavigation get() {
        // Schedulers are resolved lazily at get() time, not when the factory is built.
        return provideIxsafenNavigation(this.module, this.schedulersProvider.get());
    }
}
