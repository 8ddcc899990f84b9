// Stand-in for com.google.android.gms:play-services-location (FusedLocationProviderClient): the served fused location and
// settings clients answer only through Google Play services, which these machines lack. Written from the
// app's calls; it is not the library's code.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Gives the device's last location as DeviceLocation finds it (null while location is off). */
class FusedLocationProviderClient internal constructor(context: Context) {

    private val context = context.applicationContext ?: context

    val lastLocation: Task<Location?>
        get() = Tasks.forResult(DeviceLocation.lastLocation(context))
}
