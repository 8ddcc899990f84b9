// Stand-in for com.google.android.libraries.places:places (Place): no fitting version is served (only 6.x,
// built with Kotlin 2 and Compose) and the real one answers only through Google's servers. Written from the
// app's calls; it is not the library's code.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

/** A place found by autocomplete. */
class Place(
    val id: String?,
    val name: String?,
    val latLng: LatLng?,
    val address: String?,
    val phoneNumber: String? = null
) {
    /** The place fields an autocomplete request asks for. */
    enum class Field { ID, NAME, LAT_LNG, ADDRESS }

    override fun toString(): String = "Place{id=$id, name=$name, latLng=$latLng, address=$address}"
}
