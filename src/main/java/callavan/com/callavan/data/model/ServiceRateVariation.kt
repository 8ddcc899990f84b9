/*
 * Carries price variation settings as string pairs of a type and an amount: one pair for normal
 * on-demand bookings, and one each for on-demand and scheduled bookings at weekends, on holidays
 * and at night. It can pass between Android components as a Parcelable. writeToParcel writes the
 * fourteen strings in a fixed order, and Creator.createFromParcel reads them back in that same
 * order, so the two lists must always be changed together.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceRateVariation(

        val normalondemandpricevariationtype:String,
        val normalondemandpricevariationamount: String,

        val weekendondemandpricevariationtype:String,
        val weekendondemandpricevariationamount: String,
        val weekendscheduledpricevariationtype:String,
        val weekendscheduledpricevariationamount: String,

        val holidayondemandpricevariationtype:String,
        val holidayondemandpricevariationamount: String,
        val holidayscheduledpricevariationtype:String,
        val holidayscheduledpricevariationamount: String,

        val nightondemandpricevariationtype:String,
        val nightondemandpricevariationamount: String,
        val nightscheduledpricevariationtype:String,
        val nightscheduledpricevariationamount: String


):Parcelable{
    /**
     * Field order here is the parcel format; reordering or adding a field without the same change
     * in createFromParcel shifts every value that follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.normalondemandpricevariationtype)
        parcel.writeString(this.normalondemandpricevariationamount)

        parcel.writeString(this.weekendondemandpricevariationtype)
        parcel.writeString(this.weekendondemandpricevariationamount)
        parcel.writeString(this.weekendscheduledpricevariationtype)
        parcel.writeString(this.weekendscheduledpricevariationamount)

        parcel.writeString(this.holidayondemandpricevariationtype)
        parcel.writeString(this.holidayondemandpricevariationamount)
        parcel.writeString(this.holidayscheduledpricevariationtype)
        parcel.writeString(this.holidayscheduledpricevariationamount)

        parcel.writeString(this.nightondemandpricevariationtype)
        parcel.writeString(this.nightondemandpricevariationamount)
        parcel.writeString(this.nightscheduledpricevariationtype)
        parcel.writeString(this.nightscheduledpricevariationamount)
    }

    /**
     * 0 means no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceRateVariation> = Creator()
    }

    class Creator : Parcelable.Creator<ServiceRateVariation> {
        override fun createFromParcel(parcel: Parcel): ServiceRateVariation {
            // Each !! throws if a string read back is null, so every field must be written
            // non-null and in the order writeToParcel uses.
            return ServiceRateVariation(
                    parcel.readString()!!,
                    parcel.readString()!!,

                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,

                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,

                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ServiceRateVariation?> {
            return arrayOfNulls(size)
        }
    }

}
