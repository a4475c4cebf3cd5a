// Stand-in for play-services-maps' CameraUpdate, made by m4.b (CameraUpdateFactory): either a
// target and zoom, or bounds to fit with a padding in pixels.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class CameraUpdate internal constructor(
    val target: LatLng? = null,
    val zoom: Float? = null,
    val bounds: LatLngBounds? = null,
    val padding: Int = 0,
)
