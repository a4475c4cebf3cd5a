// Stand-in for the Ixsafen SDK's fragment scope annotation (not served).
package com.ixsafen.android.sdk.capture.component.active.video.capture.di.activeVideoCaptureFragment

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
