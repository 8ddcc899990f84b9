/*
 * Holds a from/to time pair read from JSON and formats it as a localized time range for display;
 * being Parcelable, it writes and reads both strings in the same order.
 */
package callavan.com.callavan.data.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Calendar

import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.DateUtils

data class TimeSlot(
        @SerializedName("from") val from: String,
        @SerializedName("to") val to: String
) : Parcelable {
    /**
     * Reads from then to, matching writeToParcel; a null string in the parcel throws here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    /**
     * Joins the formatted times with a newline or with the separator constant; if to formats to a
     * blank string, only the from time is returned.
     */
    fun getLocaleTimeSlotStringLine(context: Context,addnewline:Boolean): String {
		 return try{
            var fromTime=getLocaleTimeSlotString(context,from)
            var toTime=getLocaleTimeSlotString(context,to)

			if(addnewline){
				if(toTime.isBlank()){
					fromTime
				}
				else
				fromTime+"\n"+toTime
			}
			else{
				if(toTime.isBlank()){
					fromTime
				}
				else
				fromTime+Constants.TIME_SEPERATOR+toTime
			}

		 }
        catch(ex: Exception){
            // Falls back to the from time alone if building the range throws.
            getLocaleTimeSlotString(context,from)

        }
    }
	fun getLocaleTimeSlotString(context: Context, timestring:String): String {
		try {
			// Any failure to parse or format below is caught and yields an empty string, which
			// getLocaleTimeSlotStringLine treats as a missing to time.
			val time :Triple<Int, Int, Int> = DateUtils.getHourMinuteSecond(timestring)
			val timeFormatter = SimpleDateFormat(Constants.FORM_TIME_FORMAT, Constants.DATETIMElOCALE(context))
			val cal = Calendar.getInstance()
			cal.set(Calendar.HOUR_OF_DAY, time.first)
			cal.set(Calendar.MINUTE, time.second)
			cal.set(Calendar.SECOND, time.third)
			cal.set(Calendar.MILLISECOND, 0)
			return timeFormatter.format(cal.time)
		}
		catch (ex: Exception){
			return ""
		}
	}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(to)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeSlot> {
        override fun createFromParcel(parcel: Parcel): TimeSlot {
            return TimeSlot(parcel)
        }

        override fun newArray(size: Int): Array<TimeSlot?> {
            return arrayOfNulls(size)
        }
    }
}
