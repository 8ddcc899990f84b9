// Stand-in for com.google.android.gms:play-services-location (FusedLocationProviderClient): the served fused location and
// settings clients answer only through Google Play services, which these machines lack. Written from the
// app's calls; it is not the library's code.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Gives the device's last location as DeviceLocation finds it (null while location is off), and
 * delivers that fix to a LocationCallback on the given looper. The device here doesn't move, so
 * one update is delivered whatever the request's number of updates; none while location is off.
 */
class FusedLocationProviderClient internal constructor(context: Context) {

    private val context = context.applicationContext ?: context

    val lastLocation: Task<Location?>
        get() = Tasks.forResult(DeviceLocation.lastLocation(context))

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void?> {
        Handler(looper).post {
            if (request.numUpdates > 0) DeviceLocation.lastLocation(context)?.let { callback.onLocationResult(LocationResult(it)) }
        }
        return Tasks.forResult(null)
    }
}
