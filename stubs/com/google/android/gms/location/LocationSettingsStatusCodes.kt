// Stand-in for com.google.android.gms:play-services-location (LocationSettingsStatusCodes): the served fused location and
// settings clients answer only through Google Play services, which these machines lack. Written from the
// app's calls; it is not the library's code.
package com.google.android.gms.location

/** Status codes of a failed settings check (the values of Google's CommonStatusCodes). */
object LocationSettingsStatusCodes {
    const val RESOLUTION_REQUIRED = 6
    const val SETTINGS_CHANGE_UNAVAILABLE = 8502
}
