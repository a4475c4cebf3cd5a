// Stand-in for play-services-location's LocationRequest and its Builder
// (`Builder(priority, intervalMillis).d(minUpdateIntervalMillis).build()`, d shortened).
package com.google.android.gms.location

class LocationRequest private constructor(
    val priority: Int,
    val intervalMillis: Long,
    val minUpdateIntervalMillis: Long,
) {
    /**
     * Unlike the real Builder, this one accepts a negative intervalMillis without checking it.
     */
    class Builder(private val priority: Int, private val intervalMillis: Long) {
        private var minUpdateIntervalMillis = intervalMillis

        fun d(minUpdateIntervalMillis: Long): Builder = apply {
            require(minUpdateIntervalMillis >= 0) { "minUpdateIntervalMillis must be >= 0" }
            this.minUpdateIntervalMillis = minUpdateIntervalMillis
        }

        fun build() = LocationRequest(priority, intervalMillis, minOf(minUpdateIntervalMillis, intervalMillis))
    }
}
