package com.ixsafen.android.sdk.capture.ui.restricteddocument.di

import com.ixsafen.android.sdk.capture.component.active.video.capture.di.activeVideoCaptureFragment.FragmentScope
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator
import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation
import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import dagger.Module
import dagger.Provides

@Module
internal class RestrictedDocumentSelectionHostNavigationModule {
    /**
     * Fragment-scoped, so one IxsafenNavigation instance is shared within the fragment scope; the
     * navigator and holder below come from that same instance and stay paired.
     */
    @Provides
    @FragmentScope
    fun provideIxsafenNavigation(schedulersProvider: SchedulersProvider): IxsafenNavigation {
        return IxsafenNavigation(schedulersProvider)
    }

    /**
     * Unscoped, but it reads the field of the scoped IxsafenNavigation, so every injection gets
     * that instance's navigator.
     */
    @Provides
    fun provideNavigator(ixsafenNavigation: IxsafenNavigation): Navigator {
        return ixsafenNavigation.navigator
    }

    @Provides
    fun provideNavigationManagerHolder(ixsafenNavigation: IxsafenNavigation): NavigationManagerHolder {
        return ixsafenNavigation.navigationManagerHolder
    }
}
