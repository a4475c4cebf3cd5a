/*
 * Declares a fragment-scoped Dagger component that injects dependencies into the
 * restricted-document selection fragment and its host fragment. The component is obtained through
 * a nested factory.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.di;

import com.ixsafen.android.sdk.capture.component.active.video.capture.di.activeVideoCaptureFragment.FragmentScope;
import com.ixsafen.android.sdk.capture.ui.restricteddocument.RestrictedDocumentSelectionFragment;
import com.ixsafen.android.sdk.capture.ui.restricteddocument.host.RestrictedDocumentHostFragment;

@FragmentScope
public interface RestrictedDocumentSelectionHostComponent {

    /**
     * create() takes no arguments, so nothing is passed in when the component is built.
     */
    public interface Factory {
        RestrictedDocumentSelectionHostComponent create();
    }

    /**
     * Two inject overloads exist, one per fragment type; Java picks one by the argument's static
     * type.
     */
    void inject(RestrictedDocumentSelectionFragment restrictedDocumentSelectionFragment);

    void inject(RestrictedDocumentHostFragment restrictedDocumentHostFragment);
}
