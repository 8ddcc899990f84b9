// Stand-in for com.google.android.gms:play-services-maps (CameraUpdate): the served maps draw only through the
// Google Play services maps engine, which these machines lack. Written from the app's calls; it is not the
// library's code.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition

/** A change of the camera, made by CameraUpdateFactory and applied by GoogleMap.moveCamera/animateCamera. */
class CameraUpdate internal constructor(internal val apply: (CameraPosition) -> CameraPosition)
