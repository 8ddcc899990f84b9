package callavan.com.callavan.data.model

import android.content.Context
import android.os.Parcelable

import java.text.SimpleDateFormat

import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.DateUtils

import kotlinx.parcelize.Parcelize

/**
 * The date and time slot chosen for a deal booking.
 *
 * month is Calendar's 0-based month; year 0 or month -1 means no date was chosen. starttime and
 * endtime are the slot's "hh:mm a" English strings, empty when the deal has no slots. When
 * isdatedetailsalreadyknown is true the deal has one fixed date and datetimeinfo is the text the
 * server gave for it (display_event_date), shown instead of the formatted date.
 */
@Parcelize
data class DealSelectedDateTime(
    var year: Int,
    var month: Int,
    var day: Int,
    var starttime: String,
    var endtime: String,
    var isdatedetailsalreadyknown: Boolean,
    var datetimeinfo: String?
) : Parcelable {

    private fun isDateSelected(): Boolean = year > 0 && month >= 0 && day > 0

    /** The date as date_details takes it (Constants.SERVER_OUTPUT_DATE_FORMAT), or "" with no date. */
    fun getDateStringToPost(): String {
        if (!isDateSelected()) return ""
        return DateUtils.getDateStringToPost(DateUtils.getCalendar(day, month, year))
    }

    /** The slot as time_slot takes it: from + Constants.TIME_SEPERATOR + to, or "" with no slot. */
    fun getTimeStringToPost(): String {
        if (starttime.isBlank()) return ""
        if (endtime.isBlank()) return starttime
        return starttime + Constants.TIME_SEPERATOR + endtime
    }

    /**
     * The date for display in the app's date locale, e.g. "Friday, 03 May 2024"; the server's
     * text when the date was already known; "" with no date.
     */
    fun getDateString(context: Context): String {
        val info = datetimeinfo
        if (isdatedetailsalreadyknown && !info.isNullOrBlank()) return info
        if (!isDateSelected()) return ""
        return try {
            SimpleDateFormat(Constants.FORM_DATE_FORMAT_FULL, Constants.DATETIMElOCALE(context))
                .format(DateUtils.getCalendar(day, month, year).time)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The slot in the app's time locale, from and to joined by a newline when addnewline is true,
     * else by " - "; only from when to is empty; "" with no slot.
     */
    fun getLocaleTimeSlotStringFromAndTo(context: Context, addnewline: Boolean): String {
        if (starttime.isBlank()) return ""
        return TimeSlot(starttime, endtime).getLocaleTimeSlotStringLine(context, addnewline)
    }

    /**
     * Date and slot as one text for the booking summary, joined by a newline when addnewline is
     * true, else by a space. Either part is left out when empty.
     */
    fun AsString(context: Context, addnewline: Boolean): String {
        val date = getDateString(context)
        val time = getLocaleTimeSlotStringFromAndTo(context, false)
        return when {
            date.isBlank() -> time
            time.isBlank() -> date
            else -> date + (if (addnewline) "\n" else " ") + time
        }
    }
}
