// Stand-in names for the fused location client as the app reaches it: l4.b_2 (shortened) and
// l4.LocationProvider are the stand-in com.google.android.gms.location.FusedLocationProviderClient.
package l4

import com.google.android.gms.location.FusedLocationProviderClient

typealias b_2 = FusedLocationProviderClient
typealias LocationProvider = FusedLocationProviderClient
