// Stand-in for the polyline decoder of android-maps-utils as the app reaches it (shortened c7.a.a):
// decodes an encoded polyline (5-digit precision, 5-bit chunks with a continuation bit, zig-zag
// signed deltas) into its points.
package c7

import com.google.android.gms.maps.model.LatLng

object a {
    @JvmStatic
    fun a(encoded: String): List<LatLng> {
        val points = ArrayList<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        fun next(): Int {
            var result = 0
            var shift = 0
            var chunk: Int
            do {
                chunk = encoded[index++].code - 63
                result = result or ((chunk and 0x1f) shl shift)
                shift += 5
            } while (chunk >= 0x20)
            return if (result and 1 != 0) (result shr 1).inv() else result shr 1
        }
        while (index < encoded.length) {
            lat += next()
            lng += next()
            points += LatLng(lat * 1e-5, lng * 1e-5)
        }
        return points
    }
}
