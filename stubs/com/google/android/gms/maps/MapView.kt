// Stand-in for play-services-maps' MapView (the maps SDK cannot run under Robolectric): a plain
// view owning one map (m4.c) that keeps the markers, routes and camera set on it. The app calls
// onCreate/getMapAsync and their shortened forms b (onCreate), c (onResume), a (getMapAsync).
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val map by lazy { m4.c(this) }
    var resumed = false
        private set

    /**
     * The saved state is ignored here, while the real MapView restores the map's state from it.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        map
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    fun b(savedInstanceState: Bundle?) = onCreate(savedInstanceState)

    fun c() {
        resumed = true
    }

    fun a(callback: OnMapReadyCallback) = getMapAsync(callback)

    /** Runs [action] once the view has a size: now if it has one, else after its next layout. */
    internal fun whenLaidOut(action: () -> Unit) {
        if (isLaidOut && width > 0 && height > 0) return action()
        addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                if (r - l <= 0 || b - t <= 0) return
                removeOnLayoutChangeListener(this)
                action()
            }
        })
    }
}
