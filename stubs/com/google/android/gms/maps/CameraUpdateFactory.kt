// Stand-in for com.google.android.gms:play-services-maps (CameraUpdateFactory): the served maps draw only through the
// Google Play services maps engine, which these machines lack. Written from the app's calls; it is not the
// library's code.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

object CameraUpdateFactory {

    /** Centres the camera on [latLng], keeping the zoom. */
    @JvmStatic
    fun newLatLng(latLng: LatLng): CameraUpdate = CameraUpdate { CameraPosition(latLng, it.zoom) }

    /** Centres the camera on [latLng] at [zoom]. */
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate =
        CameraUpdate { CameraPosition(latLng, GoogleMap.clampZoom(zoom)) }

    /** Sets the zoom, keeping the target. */
    @JvmStatic
    fun zoomTo(zoom: Float): CameraUpdate = CameraUpdate { CameraPosition(it.target, GoogleMap.clampZoom(zoom)) }
}
