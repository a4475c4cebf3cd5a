// Stand-in for play-services-maps' Polyline under its shortened name o4.j: a route drawn on a map
// (m4.c.b), or on none (`o4.j(null)`); a() removes it from its map.
package o4

import com.google.android.gms.maps.model.LatLng

class j(private var map: m4.c?, val points: List<LatLng> = emptyList(), val color: Int = 0) {
    fun a() {
        map?.remove(this)
        map = null
    }
}
