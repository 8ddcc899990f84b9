// Stand-in for com.google.android.gms:play-services-location (SettingsClient): the served fused location and
// settings clients answer only through Google Play services, which these machines lack. Written from the
// app's calls; it is not the library's code.
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Checks whether location is on (as DeviceLocation decides). If it is, the task succeeds; if
 * not, it fails with a ResolvableApiException of status RESOLUTION_REQUIRED whose resolution
 * opens the system's location settings.
 */
class SettingsClient internal constructor(context: Context) {

    private val context = context.applicationContext ?: context

    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        if (DeviceLocation.isLocationOn(context)) {
            return Tasks.forResult(LocationSettingsResponse())
        }
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        val resolution = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val status = Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is off", resolution)
        return Tasks.forException(ResolvableApiException(status))
    }
}
