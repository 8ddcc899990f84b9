// Stand-in for com.google.android.gms:play-services-maps (PolygonOptions): the served maps draw only through the
// Google Play services maps engine, which these machines lack. Written from the app's calls; it is not the
// library's code.
package com.google.android.gms.maps.model

/** The outline of a polygon, as a list of points added in order. */
class PolygonOptions {
    val points: MutableList<LatLng> = ArrayList()

    fun add(point: LatLng): PolygonOptions {
        points.add(point)
        return this
    }
}
