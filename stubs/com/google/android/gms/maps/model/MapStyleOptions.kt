// Stand-in for com.google.android.gms:play-services-maps (MapStyleOptions): the served maps draw only through the
// Google Play services maps engine, which these machines lack. Written from the app's calls; it is not the
// library's code.
package com.google.android.gms.maps.model

import android.content.Context
import android.content.res.Resources

/** A map style, as its JSON text. */
class MapStyleOptions(val json: String) {

    companion object {
        /** Reads the style JSON from a raw resource; throws Resources.NotFoundException if it is missing. */
        @JvmStatic
        fun loadRawResourceStyle(context: Context, resourceId: Int): MapStyleOptions {
            val text = try {
                context.resources.openRawResource(resourceId).use { it.readBytes().toString(Charsets.UTF_8) }
            } catch (e: java.io.IOException) {
                throw Resources.NotFoundException("Failed to read resource $resourceId: $e")
            }
            return MapStyleOptions(text)
        }
    }
}
