// Stand-in for play-services-maps' GoogleMap under its shortened names m4.c / m4.c_2 and members:
// a(marker options) add marker, b(polyline options) add polyline, c/f(update) animate/move the
// camera, d() clear, e() UI settings, h/n(flag) map layers, j(flag) my-location layer,
// i(style) set the style, k{} on map loaded, l{} marker click listener, m(l, t, r, b) padding.
// It draws nothing; it keeps the map's content and camera for the view it belongs to.
package m4

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import org.json.JSONArray
import org.json.JSONException
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.tan

class c internal constructor(private val view: MapView) {
    val markers = ArrayList<Marker>()
    val polylines = ArrayList<o4.j>()
    val layers = HashMap<Char, Boolean>()
    var myLocationEnabled = false
        private set
    var style: o4.f_2? = null
        private set
    var markerClickListener: ((Marker) -> Boolean)? = null
        private set
    var target = LatLng(0.0, 0.0)
        private set
    var zoom = MIN_ZOOM
        private set
    val padding = IntArray(4)
    private val uiSettings = UiSettings()

    fun a(options: o4.h): Marker = Marker(options).also { markers += it }

    fun b(options: o4.k): o4.j = o4.j(this, options.A().toList(), options.color).also { polylines += it }

    /** Animated camera move: there are no frames to animate here, so it lands at once. */
    fun c(update: CameraUpdate) = f(update)

    fun f(update: CameraUpdate) {
        val bounds = update.bounds
        if (bounds == null) {
            update.target?.let { target = it }
            update.zoom?.let { zoom = it.coerceIn(MIN_ZOOM, MAX_ZOOM) }
            return
        }
        check(view.width > 0 && view.height > 0) { "Map size can't be 0. Most likely, layout has not yet occured for the map view." }
        val south = mercatorY(bounds.southwest.latitude)
        val north = mercatorY(bounds.northeast.latitude)
        target = LatLng(latitude((south + north) / 2), (bounds.southwest.longitude + bounds.northeast.longitude) / 2)
        // Fits the box into the view less the map padding and the update's padding; the world is
        // 256 dp wide at zoom 0.
        val worldDp = 256 * view.resources.displayMetrics.density
        val width = (view.width - padding[0] - padding[2] - 2 * update.padding).coerceAtLeast(1)
        val height = (view.height - padding[1] - padding[3] - 2 * update.padding).coerceAtLeast(1)
        val lngFraction = (bounds.northeast.longitude - bounds.southwest.longitude) / 360
        val latFraction = (north - south) / (2 * PI)
        val zoomX = if (lngFraction > 0) log2(width / (worldDp * lngFraction)) else MAX_ZOOM.toDouble()
        val zoomY = if (latFraction > 0) log2(height / (worldDp * latFraction)) else MAX_ZOOM.toDouble()
        zoom = min(zoomX, zoomY).toFloat().coerceIn(MIN_ZOOM, MAX_ZOOM)
    }

    fun d() {
        markers.clear()
        polylines.clear()
    }

    fun e(): UiSettings = uiSettings

    fun h(enabled: Boolean) { layers['h'] = enabled }

    fun n(enabled: Boolean) { layers['n'] = enabled }

    fun j(enabled: Boolean) { myLocationEnabled = enabled }

    /** Sets the style; false when its JSON is not a style array (the map keeps its old style). */
    fun i(style: o4.f_2?): Boolean {
        if (style == null) {
            this.style = null
            return true
        }
        return try {
            JSONArray(style.json)
            this.style = style
            true
        } catch (e: JSONException) {
            false
        }
    }

    fun k(callback: () -> Unit) = view.whenLaidOut(callback)

    fun l(listener: ((Marker) -> Boolean)?) { markerClickListener = listener }

    fun m(left: Int, top: Int, right: Int, bottom: Int) {
        padding[0] = left; padding[1] = top; padding[2] = right; padding[3] = bottom
    }

    internal fun remove(polyline: o4.j) {
        polylines.remove(polyline)
    }

    private companion object {
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f
        fun mercatorY(lat: Double) = ln(tan(PI / 4 + Math.toRadians(lat.coerceIn(-85.0, 85.0)) / 2))
        fun latitude(y: Double) = Math.toDegrees(2 * atan(exp(y)) - PI / 2)
    }
}

typealias c_2 = c
