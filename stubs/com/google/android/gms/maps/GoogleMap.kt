// Stand-in for com.google.android.gms:play-services-maps (GoogleMap): the served maps draw only through the
// Google Play services maps engine, which these machines lack. Written from the app's calls; it is not the
// library's code.
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * The map handed out by SupportMapFragment.getMapAsync. It keeps the camera (target and zoom),
 * the markers added, the style and the layer switches, and its fragment's view draws them.
 * After every moveCamera/animateCamera the camera-idle listener is called on the main thread
 * (once for a burst of moves), as when the camera comes to rest.
 */
class GoogleMap internal constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var camera = CameraPosition(LatLng(0.0, 0.0), MIN_ZOOM)
    private val markerList = ArrayList<Marker>()
    private var style: MapStyleOptions? = null
    private var indoorEnabled = true
    private var cameraIdleListener: OnCameraIdleListener? = null
    private var idlePending = false
    internal var onChange: (() -> Unit)? = null

    val uiSettings = UiSettings { changed() }

    val cameraPosition: CameraPosition
        get() = camera

    var isMyLocationEnabled = false
        set(value) { field = value; changed() }

    var isBuildingsEnabled = true

    fun setIndoorEnabled(enabled: Boolean): Boolean {
        indoorEnabled = enabled
        return true
    }

    fun isIndoorEnabled(): Boolean = indoorEnabled

    /** Keeps the style; true, as the style is taken as given. */
    fun setMapStyle(style: MapStyleOptions?): Boolean {
        this.style = style
        changed()
        return true
    }

    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker(options.getPosition() ?: LatLng(0.0, 0.0), options.getTitle())
        markerList.add(marker)
        changed()
        return marker
    }

    fun moveCamera(update: CameraUpdate) {
        camera = update.apply(camera)
        changed()
        scheduleIdle()
    }

    /** Like moveCamera: the stand-in has no animation, the camera is at the end position at once. */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        cameraIdleListener = listener
    }

    internal fun markers(): List<Marker> = markerList

    internal fun styleJson(): String? = style?.json

    private fun scheduleIdle() {
        if (idlePending) return
        idlePending = true
        mainHandler.post {
            idlePending = false
            cameraIdleListener?.onCameraIdle()
        }
    }

    private fun changed() {
        onChange?.invoke()
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    internal companion object {
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f

        fun clampZoom(zoom: Float): Float = zoom.coerceIn(MIN_ZOOM, MAX_ZOOM)
    }
}
