// Stand-in for play-services-location's LocationSettingsRequest and its Builder.
package com.google.android.gms.location

class LocationSettingsRequest private constructor(val locationRequests: List<LocationRequest>) {
    class Builder {
        private val requests = ArrayList<LocationRequest>()

        fun addLocationRequest(request: LocationRequest): Builder = apply { requests += request }

        fun build() = LocationSettingsRequest(requests.toList())
    }
}
