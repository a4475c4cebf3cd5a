// Stand-in for play-services-location's SettingsClient: the settings are satisfied when Android's
// LocationManager has location on and a provider enabled that meets the requests' priority (GPS
// for high accuracy). Otherwise the task fails with a ResolvableApiException whose resolution
// opens the system location settings.
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class SettingsClient internal constructor(private val context: Context) {

    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val needed = request.locationRequests.flatMap { FusedLocationProviderClient.providersFor(it.priority) }.toSet()
            .ifEmpty { setOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER) }
        val satisfied = manager.isLocationEnabled && needed.any { manager.isProviderEnabled(it) }
        if (satisfied) return Tasks.forResult(LocationSettingsResponse(request))
        // The resolution opens the system location settings screen, not the in-app dialog Google's
        // client shows.
        val settings = PendingIntent.getActivity(
            context, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE
        )
        return Tasks.forException(
            ResolvableApiException(Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings not satisfied", settings))
        )
    }
}
