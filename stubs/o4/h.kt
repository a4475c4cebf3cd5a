// Stand-in for play-services-maps' MarkerOptions under its shortened name o4.h: N(position),
// J(icon), O(title), g(u, v) anchor.
package o4

import com.google.android.gms.maps.model.LatLng

class h {
    var position: LatLng? = null
        private set
    var icon: a_2? = null
        private set
    var title: String? = null
        private set
    var anchorU = 0.5f
        private set
    var anchorV = 1f
        private set

    fun N(position: LatLng): h = apply { this.position = position }

    fun J(icon: a_2?): h = apply { this.icon = icon }

    fun O(title: String?): h = apply { this.title = title }

    fun g(u: Float, v: Float): h = apply { anchorU = u; anchorV = v }
}
