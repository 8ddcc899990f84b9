// Stand-in for com.google.android.gms:play-services-location (LocationRequest): the served fused location and
// settings clients answer only through Google Play services, which these machines lack. Written from the
// app's calls; it is not the library's code.
package com.google.android.gms.location

/** What kind of location updates are wanted: the priority and how many updates. */
class LocationRequest {
    private var priority = PRIORITY_BALANCED_POWER_ACCURACY

    fun setPriority(priority: Int): LocationRequest {
        this.priority = priority
        return this
    }

    fun getPriority(): Int = priority

    var numUpdates = Int.MAX_VALUE
        private set

    fun setNumUpdates(numUpdates: Int): LocationRequest {
        this.numUpdates = numUpdates
        return this
    }

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
    }
}
