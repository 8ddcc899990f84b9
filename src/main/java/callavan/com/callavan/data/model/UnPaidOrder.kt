/*
 * Holds an unpaid order row from JSON and makes it Parcelable; the parcel constructor reads the
 * nine strings in the exact order writeToParcel writes them, so any field added or moved must
 * change both places together.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UnPaidOrder(
        @SerializedName("order_req_id") val order_req_id: String,
        @SerializedName("order_reg_no") val order_reg_no: String,
        @SerializedName("service_id") val service_id: String,
        @SerializedName("service_name") val service_name: String,
        @SerializedName("transaction_total_amount") val transaction_total_amount: String,
        @SerializedName("currency_symbol") val currency_symbol: String,
        @SerializedName("providername") val providername: String?,
        @SerializedName("providerimage") val providerimage: String?,
        @SerializedName("providerid") val providerid: String?
) : Parcelable {
    /**
     * The first six fields are non-null and a null read throws via !!; provider name, image and id
     * may be null and are passed through as read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * Write order is the parcel format: it must match the parcel constructor field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(order_req_id)
        parcel.writeString(order_reg_no)
        parcel.writeString(service_id)
        parcel.writeString(service_name)
        parcel.writeString(transaction_total_amount)
        parcel.writeString(currency_symbol)
        parcel.writeString(providername)
        parcel.writeString(providerimage)
        parcel.writeString(providerid)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets Android rebuild instances from a parcel and create typed arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<UnPaidOrder> {
        override fun createFromParcel(parcel: Parcel): UnPaidOrder {
            return UnPaidOrder(parcel)
        }

        override fun newArray(size: Int): Array<UnPaidOrder?> {
            return arrayOfNulls(size)
        }
    }
}
