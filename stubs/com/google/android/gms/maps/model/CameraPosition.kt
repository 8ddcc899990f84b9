// Stand-in for com.google.android.gms:play-services-maps (CameraPosition): the served maps draw only through the
// Google Play services maps engine, which these machines lack. Written from the app's calls; it is not the
// library's code.
package com.google.android.gms.maps.model

/** Where the map's camera looks: the target at the centre of the map and the zoom level. */
class CameraPosition(
    @JvmField val target: LatLng,
    @JvmField val zoom: Float
) {
    override fun toString(): String = "CameraPosition{target=$target, zoom=$zoom}"
}
