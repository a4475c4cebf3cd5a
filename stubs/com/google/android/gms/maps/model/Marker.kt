// Stand-in for play-services-maps' Marker: a marker added to the map stand-in (m4.c.a), with the
// position, icon, title and anchor of its options.
package com.google.android.gms.maps.model

class Marker internal constructor(options: o4.h) {
    val position: LatLng? = options.position
    val icon: o4.a_2? = options.icon
    val title: String? = options.title
    val anchorU: Float = options.anchorU
    val anchorV: Float = options.anchorV
}
