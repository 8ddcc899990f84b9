/*
 * Carries the outcome of a Stripe payment for a deal booking, made of a status constant and five
 * strings, and lets it travel in a Parcel. writeToParcel writes the status by its constant name
 * and then each string in declaration order, and CREATOR reads them back in that same order.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

data class DealBookingPaymentResultStripe (val stripePaymentStatusEnum: StripePaymentStatusEnum,
                                           val stripesecret:String,
                                           val txnId: String,
                                           val txnamount:String,
                                           val order_id:String,
                                           val currency:String): Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stripePaymentStatusEnum.name)
        dest.writeString(stripesecret)
        dest.writeString(txnId)
        dest.writeString(txnamount)
        dest.writeString(order_id)
        dest.writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<DealBookingPaymentResultStripe> {
        override fun createFromParcel(source: Parcel?): DealBookingPaymentResultStripe {
            // Reads must follow the write order exactly. A null source or string throws, and a
            // name that is not a StripePaymentStatusEnum constant makes valueOf throw.
            return DealBookingPaymentResultStripe(
                StripePaymentStatusEnum.valueOf(source!!.readString()!!),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!)
        }

        override fun newArray(size: Int): Array<DealBookingPaymentResultStripe?> {
            return arrayOfNulls(size)
        }
    }
}
