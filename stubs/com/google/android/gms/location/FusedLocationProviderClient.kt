// Stand-in for play-services-location's FusedLocationProviderClient (also reached as l4.b_2 and
// l4.LocationProvider): location updates read from Android's LocationManager, from the providers
// that meet the request's priority, delivered to the callback on the given looper.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FusedLocationProviderClient internal constructor(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, LocationListener>()

    @SuppressLint("MissingPermission")
    @Synchronized
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> {
        removeLocationUpdates(callback)
        val listener = LocationListener { location -> callback.onLocationResult(LocationResult(listOf(location))) }
        val providers = providersFor(request.priority).filter { it in manager.allProviders }
        for (provider in providers) {
            // The request's intervalMillis is ignored here, and updates are asked for at the
            // minimum interval, whereas the fused provider aims at intervalMillis.
            manager.requestLocationUpdates(provider, request.minUpdateIntervalMillis, 0f, listener, looper ?: Looper.myLooper())
        }
        listeners[callback] = listener
        return Tasks.forResult(null)
    }

    @Synchronized
    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
        return Tasks.forResult(null)
    }

    internal companion object {
        fun providersFor(priority: Int): List<String> =
            if (priority == Priority.PRIORITY_HIGH_ACCURACY) listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            else listOf(LocationManager.NETWORK_PROVIDER)
    }
}
