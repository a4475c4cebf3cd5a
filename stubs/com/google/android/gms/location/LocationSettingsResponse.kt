// Stand-in for play-services-location's LocationSettingsResponse: the request that was satisfied.
package com.google.android.gms.location

class LocationSettingsResponse internal constructor(val request: LocationSettingsRequest)
