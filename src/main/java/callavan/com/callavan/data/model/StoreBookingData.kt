/*
 * Collects the identifiers and money totals of a store booking as strings, with no JSON names, so
 * it can be written to and restored from a Parcel. As a plain class rather than a data class, it
 * has no generated equals, copy or toString.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

class StoreBookingData(
    val storeid: String,
    val countryid: String,
    val cityid: String,
    val addressid: String,
    val subtotal: String,
    val shiptotal: String,
    val taxtotal: String,
    val distotal: String,
    val grandtotal: String,
    val discount_id: String
):Parcelable{
    override fun describeContents(): Int = 0

    /**
     * Writes all ten fields, amounts included, as strings; the order here fixes the order in which
     * createFromParcel must read them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeid)
        parcel.writeString(countryid)
        parcel.writeString(cityid)
        parcel.writeString(addressid)
        parcel.writeString(subtotal)
        parcel.writeString(shiptotal)
        parcel.writeString(taxtotal)
        parcel.writeString(distotal)
        parcel.writeString(grandtotal)
        parcel.writeString(discount_id)
    }

    class Creator : Parcelable.Creator<StoreBookingData> {
        override fun createFromParcel(parcel: Parcel): StoreBookingData {
            // The arguments map by position to the constructor, from storeid first to discount_id
            // last.
            return StoreBookingData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StoreBookingData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreBookingData> = Creator()
    }
}
