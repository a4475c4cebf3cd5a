// Stand-in for play-services-location's LocationServices: a(context) (shortened
// getFusedLocationProviderClient) and getSettingsClient(activity).
package com.google.android.gms.location

import android.app.Activity
import android.content.Context

object LocationServices {
    @JvmStatic
    fun a(context: Context) = FusedLocationProviderClient(context)

    @JvmStatic
    fun getSettingsClient(activity: Activity) = SettingsClient(activity)
}
