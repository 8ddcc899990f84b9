/*
 * Holds the five string fields of a service booking payment request and lets the object be written
 * to and rebuilt from an Android Parcel.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceBookingPaymentRequest(
    val orderid: String,
    val orderregno: String,
    val serviceid: String,
    val currency: String,
    val amount: String
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; each !! throws
     * NullPointerException on a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderid)
        parcel.writeString(orderregno)
        parcel.writeString(serviceid)
        parcel.writeString(currency)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR for Android to rebuild instances; newArray returns an all-null array
     * of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ServiceBookingPaymentRequest> {
        override fun createFromParcel(parcel: Parcel): ServiceBookingPaymentRequest {
            return ServiceBookingPaymentRequest(parcel)
        }

        override fun newArray(size: Int): Array<ServiceBookingPaymentRequest?> {
            return arrayOfNulls(size)
        }
    }

}
