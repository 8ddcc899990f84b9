/*
 * Holds one holiday record that Gson fills from JSON keys such as holiday_id and holiday_date, and
 * lets it pass through a Parcel as four bare strings.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StateHoliday(
    @SerializedName("holiday_id")
    val holidayId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("holiday_date")
    val holidayDate: String

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(holidayId)
        parcel.writeString(title)
        parcel.writeString(state)
        parcel.writeString(holidayDate)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<StateHoliday> {
        override fun createFromParcel(parcel: Parcel): StateHoliday {
            // Reads in the write order holidayId, title, state, holidayDate; since all four are
            // Strings, swapping two reads would still compile but would put the values into the
            // wrong fields.
            return StateHoliday(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StateHoliday?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StateHoliday> = Creator()
    }

}
