/*
 * Wraps the single transactionid string of a store purchase result so that it can travel in a
 * Parcel, written and read back as one string.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Store Purchase Payment Result
 */
data class StorePurchasePaymentResultPashaBank(
    val transactionid: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StorePurchasePaymentResultPashaBank> {
        override fun createFromParcel(parcel: Parcel): StorePurchasePaymentResultPashaBank {
            // A null slot fails the !! check and throws instead of producing a result with no id.
            return StorePurchasePaymentResultPashaBank(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StorePurchasePaymentResultPashaBank?> {
            return arrayOfNulls(size)
        }
    }
}
