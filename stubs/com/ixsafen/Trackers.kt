// Stand-in for the Ixsafen SDK's screen tracker (not served): logs the screens shown.
package com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

class ScreenTracker {
    fun trackDocumentTypeSelection() = Timber.d("screen: document type selection")
}
