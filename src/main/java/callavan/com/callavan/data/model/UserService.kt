/*
 * Carries a chosen service's booking details, referral text and link, and scheduled date and
 * optional time slot between Android components as a Parcelable. The nine fixed values are written
 * first, then a 0/1 flag, then the TimeSlot fields only when the flag is 1. createFromParcel reads
 * back in that same order.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

class UserService(
    serviceid: String,
    servicename: String,
    servicebookingdate: String,
    servicebookingtime: String,
    refertext: String,
    referlink: String,
    scheduledday: Int,
    scheduledmonth: Int,
    scheduledyear: Int,
    scheduledtimeslot: TimeSlot?
) :Parcelable {
    val serviceid: String = serviceid
    val servicename: String = servicename
    val servicebookingdate: String = servicebookingdate
    val servicebookingtime: String = servicebookingtime
    val refertext: String = refertext
    val referlink: String = referlink
    val scheduledday: Int = scheduledday
    val scheduledmonth: Int = scheduledmonth
    val scheduledyear: Int = scheduledyear
    val scheduledtimeslot: TimeSlot? = scheduledtimeslot

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceid)
        parcel.writeString(servicename)
        parcel.writeString(servicebookingdate)
        parcel.writeString(servicebookingtime)
        parcel.writeString(refertext)
        parcel.writeString(referlink)
        parcel.writeInt(scheduledday)
        parcel.writeInt(scheduledmonth)
        parcel.writeInt(scheduledyear)
        // The flag marks whether a slot follows. For a null slot only 0 is written, and the reader
        // returns null without consuming further data.
        if(scheduledtimeslot == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // TimeSlot writes its fields inline into this same parcel with no class marker.
            // Reading it back therefore needs TimeSlot.CREATOR called directly at this position.
            scheduledtimeslot.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserService>
    {

        /**
         * The six strings are read first, then day, month and year, then the flag. A flag of 0
         * gives null, and any other value hands the parcel to TimeSlot.CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): UserService {
            return UserService(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(), parcel.readInt(), parcel.readInt(),
                if (parcel.readInt() == 0) null else TimeSlot.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<UserService?> {
            return arrayOfNulls(size)
        }
    }
}
