// Stand-in for com.google.android.gms:play-services-location (LocationCallback): the served fused location and
// settings clients answer only through Google Play services, which these machines lack. Written from the
// app's calls; it is not the library's code.
package com.google.android.gms.location

/** Receives the location updates that FusedLocationProviderClient.requestLocationUpdates delivers. */
abstract class LocationCallback {
    open fun onLocationResult(result: LocationResult) {}
}
