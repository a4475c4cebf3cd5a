// Stand-in for play-services-maps' CameraUpdateFactory under its shortened names m4.b / m4.b_2:
// a(bounds, padding) = fit bounds, b(latLng, zoom) = centre on a point at a zoom.
package m4

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

object b {
    @JvmStatic
    fun a(bounds: LatLngBounds, padding: Int) = CameraUpdate(bounds = bounds, padding = padding)

    @JvmStatic
    fun b(latLng: LatLng, zoom: Float) = CameraUpdate(target = latLng, zoom = zoom)
}

typealias b_2 = b
