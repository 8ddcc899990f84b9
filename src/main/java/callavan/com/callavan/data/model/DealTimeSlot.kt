package callavan.com.callavan.data.model

import android.content.Context
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Calendar

import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.DateUtils

import kotlinx.parcelize.Parcelize

/**
 *  Time Slot Data Class
 * @param date : Date for the time-slot
 * @param slots with `from` and `to` value
 *
 */

@Parcelize
data class DealTimeSlot(
        @SerializedName("date")
        val date:String,
        @SerializedName("slot")
        val slots: ArrayList<Slot>
): Parcelable {
    @Parcelize
    data class Slot(
            @SerializedName("from")
            val from: String,
            @SerializedName("to")
            val to:String
    ): Parcelable{

        /**
         *
         * @param addnewline : True: This will add new line between 'from' and 'to' value in the same string
         *                      False: return only one string joined with '-'
         *
         */
        fun getLocaleTimeSlotStringLine(context: Context, addnewline: Boolean):String{
            try{
                val fromstring = getLocaleTimeSlotString(context, from)
                val tostring = getLocaleTimeSlotString(context, to)
                return if(addnewline) "$fromstring\n$tostring" else "$fromstring - $tostring"

            }catch (e:Exception){
                return getLocaleTimeSlotString(context, from)
            }
        }

        private fun getLocaleTimeSlotString(context:Context, timestring: String):String{
            try{
                // Triple of hour, minute and second parsed from the slot string.
                val time = DateUtils.getHourMinuteSecond(timestring)
                val dateformatter = SimpleDateFormat(Constants.FORM_TIME_FORMAT, Constants.DATETIMElOCALE.invoke(context))
                // Only hour, minute and second come from the slot. The date part is today's, and
                // milliseconds are cleared so no part of the current instant is carried into the
                // result.
                val newtime = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, time.first)
                    set(Calendar.MINUTE, time.second)
                    set(Calendar.SECOND, time.third)
                    set(Calendar.MILLISECOND, 0)
                }.time
                return dateformatter.format(newtime)

            }catch (e:Exception){
                // Any parse or format failure yields an empty string, so a caller can get " - " or
                // a lone newline instead of an exception.
                return ""
            }
        }


    }
}
