/*
 * Prepares the panel's map view with the saved state. When the callback given to a supplies the
 * map object, it stores that object on the fragment and configures it: padding, a permission-gated
 * call, several disabled settings, a raw style resource and a fixed starting camera. The
 * fragment's googleMap stays unset until that callback fires.
 */
package ui.search.map

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.garlenex.R
import app.binding.MapPanelBinding
import g5.g_2
import m4.b_2
import m4.c_2
import m4.d
import o4.f_2

internal class MapReadyBinder(
    private val savedInstanceState: Bundle?,
    private val fragment: MapFragment,
    ) : (MapPanelBinding) -> Unit {
    /**
     * Manage vector map initialization and positioning.
     */
    private fun bindMap(binding: MapPanelBinding) {
        binding.mapView.apply {
            // The saved state is passed before the callback is registered, and all configuration
            // waits for the callback.
            b(savedInstanceState)
            c()
            a { googleMap: c_2 ->
                configureMap(binding, fragment, googleMap)
            }
        }
    }

    override fun invoke(binding: MapPanelBinding) {
        bindMap(binding = binding)
    }

    private fun configureMap(
        binding: MapPanelBinding,
        fragment: MapFragment,
        googleMap: c_2
    ) {
        // Returns without storing the map when the root view has no context.
        val context = binding.root.context ?: return
        with(receiver = fragment) {
            this.googleMap = googleMap
            applyMapPadding(context)
            // j(true) runs only if fine location permission is already granted; this binder
            // requests nothing.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                this.googleMap?.j(true)
            }
            this.googleMap?.h(false)
            this.googleMap?.n(false)
            this.googleMap?.e()?.c(false)
            this.googleMap?.e()?.e(false)
            this.googleMap?.e()?.a(false)
            this.googleMap?.e()?.b(false)
            d.a(context)
            try {
                // A false result from i is only logged. A missing style resource is logged and
                // passed to g_2.a().d. In both cases the camera is still set afterwards.
                if (!googleMap.i(f_2.g(context, R.raw.vector_map))) {
                    Log.e(
                        MapPanelBinding::class.java.simpleName,
                        "Style parsing failed."
                    )
                }
            } catch (exception: Resources.NotFoundException) {
                Log.e(
                    MapPanelBinding::class.java.simpleName,
                    "Can't find style. Error: ",
                    exception
                )
                g_2.a().d(exception)
            }
            // The starting camera uses fixed coordinates at zoom 5, whatever the delivery data.
            val update = b_2.b(
                /* latLng = */ LatLng(48.864716, 2.349014),
                /* zoom = */ 5f
            )
            this.googleMap?.f(update)
        }
    }
}
