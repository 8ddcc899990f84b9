// Stand-in for com.google.android.gms:play-services-maps (MarkerOptions): the served maps draw only through the
// Google Play services maps engine, which these machines lack. Written from the app's calls; it is not the
// library's code.
package com.google.android.gms.maps.model

/** What a marker to add looks like: position, title and whether it can be dragged. */
class MarkerOptions {
    private var position: LatLng? = null
    private var title: String? = null
    private var draggable = false

    fun position(latLng: LatLng): MarkerOptions {
        position = latLng
        return this
    }

    fun title(title: String?): MarkerOptions {
        this.title = title
        return this
    }

    fun draggable(draggable: Boolean): MarkerOptions {
        this.draggable = draggable
        return this
    }

    fun getPosition(): LatLng? = position

    fun getTitle(): String? = title

    fun isDraggable(): Boolean = draggable
}
