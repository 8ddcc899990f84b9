/*
 * Wraps a single transaction id so it can travel in an Android Parcel as one string.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceBookingPaymentResultPashaBank(
    val transactionid: String
) : Parcelable {
    /**
     * Rebuilds from the one string writeToParcel wrote; a null read throws NullPointerException
     * through !!, so transactionid is never null here.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceBookingPaymentResultPashaBank> {
        override fun createFromParcel(parcel: Parcel): ServiceBookingPaymentResultPashaBank {
            return ServiceBookingPaymentResultPashaBank(parcel)
        }

        override fun newArray(size: Int): Array<ServiceBookingPaymentResultPashaBank?> {
            return arrayOfNulls(size)
        }
    }

}
