// Stand-in for the Ixsafen SDK's logger (not served), as the preview views call it: d() and e()
// write to logcat.
package com.ixsafen.android.sdk.capture.internal.util.logging

import android.util.Log

object Timber {
    private const val TAG = "Ixsafen"

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }
}
