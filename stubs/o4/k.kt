// Stand-in for play-services-maps' PolylineOptions under its shortened name o4.k: k(color),
// g(point) add a point, A() the points.
package o4

import com.google.android.gms.maps.model.LatLng

class k {
    private val points = ArrayList<LatLng>()
    var color = 0xff000000.toInt()
        private set

    fun k(color: Int): k = apply { this.color = color }

    fun g(point: LatLng): k = apply { points += point }

    fun A(): List<LatLng> = points
}
