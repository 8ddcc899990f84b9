/*
 * Holds a Stripe payment outcome, a status enum plus five strings, and makes it Parcelable; the
 * enum travels as its constant name and is looked up again on read.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceBookingPaymentResultStripe(
    val stripePaymentStatusEnum: StripePaymentStatusEnum,
    val stripesecret: String,
    val txnId: String,
    val txnamount: String,
    val order_id: String,
    val currency: String
) : Parcelable {
    /**
     * valueOf throws IllegalArgumentException if the stored name is not a StripePaymentStatusEnum
     * constant, and the remaining reads must follow writeToParcel's order.
     */
    constructor(parcel: Parcel) : this(
        StripePaymentStatusEnum.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the constant name, so renaming an enum constant breaks reading parcels written
        // with the old name.
        parcel.writeString(stripePaymentStatusEnum.name)
        parcel.writeString(stripesecret)
        parcel.writeString(txnId)
        parcel.writeString(txnamount)
        parcel.writeString(order_id)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceBookingPaymentResultStripe> {
        override fun createFromParcel(parcel: Parcel): ServiceBookingPaymentResultStripe {
            return ServiceBookingPaymentResultStripe(parcel)
        }

        override fun newArray(size: Int): Array<ServiceBookingPaymentResultStripe?> {
            return arrayOfNulls(size)
        }
    }

}
