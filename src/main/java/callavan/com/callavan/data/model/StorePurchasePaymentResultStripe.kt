/*
 * Holds a payment status and five transaction strings as a Parcelable. The enum is flattened to
 * its name and written first, with the strings following in declaration order. createFromParcel
 * reverses this, so both sides must list the fields in the same order.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Store Purchase Payment Result
 */
data class StorePurchasePaymentResultStripe(
    /**
     * Stripe Payment Status
     */
    val stripePaymentStatusEnum: StripePaymentStatusEnum,

    val stripesecret: String,
    val txnId: String,
    val txnamount: String,
    val order_id: String,
    val currency: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Storing name rather than ordinal keeps old parcels readable after the enum constants are
        // reordered, but renaming a constant makes valueOf reject them.
        parcel.writeString(stripePaymentStatusEnum.name)
        parcel.writeString(stripesecret)
        parcel.writeString(txnId)
        parcel.writeString(txnamount)
        parcel.writeString(order_id)
        parcel.writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<StorePurchasePaymentResultStripe> {
        override fun createFromParcel(parcel: Parcel): StorePurchasePaymentResultStripe {
            return StorePurchasePaymentResultStripe(
                StripePaymentStatusEnum.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StorePurchasePaymentResultStripe?> {
            return arrayOfNulls(size)
        }
    }
}
