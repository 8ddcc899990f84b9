// Stand-in for com.google.android.gms:play-services-location (LocationSettingsRequest): the served fused location and
// settings clients answer only through Google Play services, which these machines lack. Written from the
// app's calls; it is not the library's code.
package com.google.android.gms.location

/** The location requests whose settings SettingsClient.checkLocationSettings checks. */
class LocationSettingsRequest private constructor(val locationRequests: List<LocationRequest>) {

    class Builder {
        private val requests = ArrayList<LocationRequest>()

        fun addLocationRequest(request: LocationRequest): Builder {
            requests.add(request)
            return this
        }

        fun build(): LocationSettingsRequest = LocationSettingsRequest(ArrayList(requests))
    }
}
