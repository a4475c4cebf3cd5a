// Stand-in for play-services-maps' OnMapReadyCallback (MapView.getMapAsync / a).
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(map: m4.c)
}
