// Stand-in for com.google.android.gms:play-services-location (LocationResult): the served fused location and
// settings clients answer only through Google Play services, which these machines lack. Written from the
// app's calls; it is not the library's code.
package com.google.android.gms.location

import android.location.Location

/** One delivery of location updates; lastLocation is the newest fix. */
class LocationResult(val lastLocation: Location?)
