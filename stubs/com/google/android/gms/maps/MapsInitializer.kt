// Stand-in for play-services-maps' MapsInitializer: the first call picks the renderer (the one
// asked for, else LATEST) for the process; the callback is told which one, on the main thread.
package com.google.android.gms.maps

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.ConnectionResult

object MapsInitializer {
    enum class Renderer { LEGACY, LATEST }

    private var renderer: Renderer? = null

    @JvmStatic
    @Synchronized
    fun initialize(context: Context, preferredRenderer: Renderer?, callback: OnMapsSdkInitializedCallback?): Int {
        val chosen = renderer ?: (preferredRenderer ?: Renderer.LATEST).also { renderer = it }
        if (callback != null) Handler(Looper.getMainLooper()).post { callback.onMapsSdkInitialized(chosen) }
        return ConnectionResult.SUCCESS
    }
}
