// Stand-in for com.google.android.gms:play-services-maps (SupportMapFragment): the served maps draw only through the
// Google Play services maps engine, which these machines lack. Written from the app's calls; it is not the
// library's code.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

/**
 * A fragment showing a GoogleMap. getMapAsync hands the fragment's map to the callback on the main
 * thread. The view draws what the map keeps, with no map tiles: a grid of the Web Mercator tiles
 * at the camera's zoom, the markers with their titles, a cross at the camera target and the
 * target's coordinates.
 */
class SupportMapFragment : Fragment() {

    private val map = GoogleMap()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getMapAsync(callback: OnMapReadyCallback) {
        mainHandler.post { callback.onMapReady(map) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = MapCanvas(inflater.context, map)
        map.onChange = { view.invalidate() }
        return view
    }

    override fun onDestroyView() {
        map.onChange = null
        super.onDestroyView()
    }

    private class MapCanvas(context: Context, private val map: GoogleMap) : View(context) {
        private val density = resources.displayMetrics.density
        private val gridPaint = Paint().apply { color = Color.rgb(0xD8, 0xD8, 0xD0); strokeWidth = 1f }
        private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xEA, 0x43, 0x35) }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; textSize = 12 * density }

        init {
            setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9))
            contentDescription = "map"
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val camera = map.cameraPosition
            val worldSize = 256.0 * density * 2.0.pow(camera.zoom.toDouble())
            val (cx, cy) = project(camera.target, worldSize)
            val halfW = width / 2.0
            val halfH = height / 2.0
            val tile = worldSize / 2.0.pow(camera.zoom.toInt().toDouble())
            var gx = halfW - ((cx % tile + tile) % tile)
            while (gx > 0) gx -= tile
            while (gx < width) { canvas.drawLine(gx.toFloat(), 0f, gx.toFloat(), height.toFloat(), gridPaint); gx += tile }
            var gy = halfH - ((cy % tile + tile) % tile)
            while (gy > 0) gy -= tile
            while (gy < height) { canvas.drawLine(0f, gy.toFloat(), width.toFloat(), gy.toFloat(), gridPaint); gy += tile }

            for (marker in map.markers()) {
                val (mx, my) = project(marker.position, worldSize)
                val x = (halfW + mx - cx).toFloat()
                val y = (halfH + my - cy).toFloat()
                canvas.drawCircle(x, y - 8 * density, 8 * density, markerPaint)
                marker.title?.let { canvas.drawText(it, x + 10 * density, y - 4 * density, textPaint) }
            }

            val arm = 8 * density
            canvas.drawLine(halfW.toFloat() - arm, halfH.toFloat(), halfW.toFloat() + arm, halfH.toFloat(), textPaint)
            canvas.drawLine(halfW.toFloat(), halfH.toFloat() - arm, halfW.toFloat(), halfH.toFloat() + arm, textPaint)
            val label = String.format("%.5f, %.5f  z%.1f", camera.target.latitude, camera.target.longitude, camera.zoom)
            canvas.drawText(label, 8 * density, height - 8 * density, textPaint)
        }

        private fun project(point: LatLng, worldSize: Double): Pair<Double, Double> {
            val x = (point.longitude + 180.0) / 360.0 * worldSize
            val lat = Math.toRadians(point.latitude.coerceIn(-85.0511, 85.0511))
            val y = (1.0 - ln(tan(lat) + 1.0 / kotlin.math.cos(lat)) / PI) / 2.0 * worldSize
            return x to y
        }
    }
}
