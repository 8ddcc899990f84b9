// Stand-in for com.google.android.gms:play-services-location (LocationServices): the served fused location and
// settings clients answer only through Google Play services, which these machines lack. Written from the
// app's calls; it is not the library's code.
package com.google.android.gms.location

import android.app.Activity
import android.content.Context

object LocationServices {

    @JvmStatic
    fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient =
        FusedLocationProviderClient(activity)

    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context)

    @JvmStatic
    fun getSettingsClient(activity: Activity): SettingsClient = SettingsClient(activity)

    @JvmStatic
    fun getSettingsClient(context: Context): SettingsClient = SettingsClient(context)
}
