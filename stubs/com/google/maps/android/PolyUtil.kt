/*
 * Stand-in for com.google.maps.android.PolyUtil (android-maps-utils), whose classes can't see the
 * stand-in LatLng of stubs/: only containsLocation, which the app calls.
 */
package com.google.maps.android

import com.google.android.gms.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.tan

object PolyUtil {
    /**
     * Whether the point lies inside the closed polygon. The edges are rhumb lines, which are straight
     * in the Mercator projection, so the test is an even-odd ray cast on Mercator coordinates; the
     * app passes geodesic = false.
     */
    @JvmStatic
    fun containsLocation(point: LatLng, polygon: List<LatLng>, geodesic: Boolean): Boolean {
        if (polygon.size < 3) return false
        val x = point.longitude
        val y = mercator(point.latitude)
        var inside = false
        var previous = polygon.last()
        for (current in polygon) {
            val y1 = mercator(previous.latitude)
            val y2 = mercator(current.latitude)
            if ((y1 > y) != (y2 > y)) {
                val crossing = previous.longitude + (y - y1) * (current.longitude - previous.longitude) / (y2 - y1)
                if (x < crossing) inside = !inside
            }
            previous = current
        }
        return inside
    }

    private fun mercator(latitude: Double) = ln(tan(PI / 4 + Math.toRadians(latitude) / 2))
}
