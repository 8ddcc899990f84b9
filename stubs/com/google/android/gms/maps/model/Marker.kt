// Stand-in for com.google.android.gms:play-services-maps (Marker): the served maps draw only through the
// Google Play services maps engine, which these machines lack. Written from the app's calls; it is not the
// library's code.
package com.google.android.gms.maps.model

/** A marker drawn on a GoogleMap (made by GoogleMap.addMarker). */
class Marker internal constructor(val position: LatLng, val title: String?)
