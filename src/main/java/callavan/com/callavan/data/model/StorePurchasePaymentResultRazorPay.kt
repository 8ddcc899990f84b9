/*
 * Holds three strings, an order id, a payment id and reciept, and makes them Parcelable.
 * writeToParcel emits them in declaration order and createFromParcel reads them back in that same
 * order, because the parcel keeps no field names.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Store Purchase Payment Result
 */
data class StorePurchasePaymentResultRazorPay(
    val razorpayorderid: String,
    val paymentid: String,
    val reciept: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(razorpayorderid)
        parcel.writeString(paymentid)
        parcel.writeString(reciept)
    }

    companion object CREATOR : Parcelable.Creator<StorePurchasePaymentResultRazorPay> {
        override fun createFromParcel(parcel: Parcel): StorePurchasePaymentResultRazorPay {
            // Reads must follow razorpayorderid, paymentid, reciept exactly, and a null in any
            // slot throws through !!.
            return StorePurchasePaymentResultRazorPay(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StorePurchasePaymentResultRazorPay?> {
            return arrayOfNulls(size)
        }
    }
}
