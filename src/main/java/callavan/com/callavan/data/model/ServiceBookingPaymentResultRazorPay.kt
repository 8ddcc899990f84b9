/*
 * Holds four string ids from a payment result and makes them Parcelable, writing and reading them
 * in one fixed order.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceBookingPaymentResultRazorPay(
    val razorpayorderid: String,
    val paymentid: String,
    val reciept: String,
    val orderid: String
) : Parcelable {
    /**
     * Order here must match writeToParcel: razorpayorderid, paymentid, reciept, orderid; swapping
     * two reads silently swaps their values since all four are strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(razorpayorderid)
        parcel.writeString(paymentid)
        // Position, not field name, identifies each value in the parcel, so only the write order
        // matters here.
        parcel.writeString(reciept)
        parcel.writeString(orderid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceBookingPaymentResultRazorPay> {
        override fun createFromParcel(parcel: Parcel): ServiceBookingPaymentResultRazorPay {
            return ServiceBookingPaymentResultRazorPay(parcel)
        }

        override fun newArray(size: Int): Array<ServiceBookingPaymentResultRazorPay?> {
            return arrayOfNulls(size)
        }
    }

}
