/*
 * Wraps the single orderid string of a store purchase result as a Parcelable, written as one
 * string and rebuilt from it by CREATOR.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Store Purchase Payment Result
 */
data class StorePurchasePaymentResultPaytm(
    val orderid: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StorePurchasePaymentResultPaytm> {
        override fun createFromParcel(parcel: Parcel): StorePurchasePaymentResultPaytm {
            // If the parcel holds null for the id, !! throws a NullPointerException and no object
            // is built.
            return StorePurchasePaymentResultPaytm(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StorePurchasePaymentResultPaytm?> {
            return arrayOfNulls(size)
        }
    }
}
