/*
 * Holds a chosen service date, its start and end times and an optional time slot, and checks
 * whether the date and slot are complete before the server string is built.
 */
package callavan.com.callavan.data.model

import android.os.Parcelable

import callavan.com.callavan.utils.Constants

import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceDateTimeSlot(val year: Int, val month: Int, val day: Int, val starthour: Int,
                               val endhour: Int, val startminute: Int, val endminute: Int, val startsecond: Int,
                               val endsecond: Int, val timeslot: TimeSlot?) : Parcelable {

    /**
     * Yields the slot's from value, plus the separator and to value only when to is non-empty, or
     * an empty string when there is no time slot.
     */
    fun converToServerDate(): String {
        timeslot?.let {
            var date: StringBuilder? = StringBuilder(it.from)
            if (it.to.isNotEmpty()) date!!.append(Constants.TIME_SEPERATOR + it.to)
            return date.toString()
        }
        return ""
    }

    fun checkDateAndTimeAdded() : Boolean {
        // A month of zero passes, but the year and day must be positive and from must be
        // non-empty.
        if (year > 0 && month >= 0 && day > 0  && timeslot?.from?.isNotEmpty() == true) return true
        return false
    }

    fun checkDateAdded() : Boolean {
        if (year > 0 && month >= 0 && day > 0) return true
        return false
    }
}
