// Stand-in for play-services-maps' OnMapsSdkInitializedCallback (implemented by MainApplication).
package com.google.android.gms.maps

interface OnMapsSdkInitializedCallback {
    fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer)
}
