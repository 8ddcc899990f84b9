// Stand-in for com.google.android.gms:play-services-maps (OnMapReadyCallback): the served maps draw only through the
// Google Play services maps engine, which these machines lack. Written from the app's calls; it is not the
// library's code.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
