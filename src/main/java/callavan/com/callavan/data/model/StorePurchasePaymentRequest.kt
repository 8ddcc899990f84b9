/*
 * Carries the ten string fields of a store purchase payment request so that Android can pass it
 * between components as a Parcelable. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order. The two lists must be kept in step
 * whenever a field is added, removed or moved.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Store Purchase Payment Request
 */
data class StorePurchasePaymentRequest(
    /**
     * Store ID
     */
    val storeid: String,

    /**
     * Currency
     */
    val currency: String,

    /**
     * Amount
     */
    val amount: String,

    /**
     * Discount Amount
     */
    val discount: String,

    /**
     * Shipping Price
     */
    val shipamount: String,

    /**
     * Tax Amount
     */
    val taxamount: String,

    /**
     * Total Amount
     */
    val total: String,

    /**
     * Discount Id
     */
    val discountid: String,

    /**
     * Buy now flag
     */
    val buynow: String,

    /**
     * Customer Address Id
     */
    val addressid: String
) : Parcelable {

    /**
     * Values are written by position with no names or tags, so swapping two lines here silently
     * swaps values such as amount and total on the reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeid)
        parcel.writeString(currency)
        parcel.writeString(amount)
        parcel.writeString(discount)
        parcel.writeString(shipamount)
        parcel.writeString(taxamount)
        parcel.writeString(total)
        parcel.writeString(discountid)
        parcel.writeString(buynow)
        parcel.writeString(addressid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StorePurchasePaymentRequest> {
        override fun createFromParcel(parcel: Parcel): StorePurchasePaymentRequest {
            // Each readString result is asserted non-null with !!, so a null in any slot throws a
            // NullPointerException instead of building a request.
            return StorePurchasePaymentRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an all-null array of the requested size for the Parcel machinery to fill.
         */
        override fun newArray(size: Int): Array<StorePurchasePaymentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
