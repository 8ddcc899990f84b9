// Stand-in for com.google.android.gms:play-services-location (DeviceLocation): the served fused location and
// settings clients answer only through Google Play services, which these machines lack. Written from the
// app's calls; it is not the library's code.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationManager

/**
 * Where the stand-in location clients get the device's location and whether location is on:
 *  1. the system property `callavan.location` ("latitude,longitude", e.g. "12.9716,77.5946"):
 *     location is on and this is the fix;
 *  2. otherwise Android's LocationManager: location is on when the GPS or network provider is
 *     enabled, and the fix is the newest last-known location of the gps, network and passive
 *     providers (under Robolectric, set them through its ShadowLocationManager);
 *  3. when location is on but no provider has a fix yet: the documented default fix, latitude
 *     [DEFAULT_LATITUDE], longitude [DEFAULT_LONGITUDE];
 *  4. when location is off: no fix (null).
 */
internal object DeviceLocation {
    const val PROPERTY = "callavan.location"
    const val DEFAULT_LATITUDE = 0.0
    const val DEFAULT_LONGITUDE = 0.0
    private const val PROVIDER = "fused"

    fun isLocationOn(context: Context): Boolean {
        if (fromProperty() != null) return true
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return try {
            manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            false
        }
    }

    fun lastLocation(context: Context): Location? {
        fromProperty()?.let { return it }
        if (!isLocationOn(context)) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val newest = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)
            .mapNotNull { provider ->
                try {
                    manager?.getLastKnownLocation(provider)
                } catch (e: SecurityException) {
                    null
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
            .maxByOrNull { it.time }
        return newest?.let { Location(it) } ?: location(DEFAULT_LATITUDE, DEFAULT_LONGITUDE)
    }

    private fun fromProperty(): Location? {
        val value = System.getProperty(PROPERTY)?.trim().orEmpty()
        val parts = value.split(",").map { it.trim().toDoubleOrNull() }
        if (parts.size != 2 || parts[0] == null || parts[1] == null) return null
        return location(parts[0]!!, parts[1]!!)
    }

    private fun location(latitude: Double, longitude: Double): Location = Location(PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        accuracy = 10f
        time = System.currentTimeMillis()
    }
}
