// Stand-in for com.google.android.gms:play-services-maps (UiSettings): the served maps draw only through the
// Google Play services maps engine, which these machines lack. Written from the app's calls; it is not the
// library's code.
package com.google.android.gms.maps

/** The map's controls and gestures switches, kept as set. */
class UiSettings internal constructor(private val onChange: () -> Unit) {
    var isZoomControlsEnabled = false
        set(value) { field = value; onChange() }
    var isZoomGesturesEnabled = true
    var isCompassEnabled = false
    var isRotateGesturesEnabled = true
    var isMyLocationButtonEnabled = false
}
