// Stand-in for play-services-location's Priority constants (the location SDK is not on the class
// path).
package com.google.android.gms.location

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
}
