/*
 * Holds one rate chart row, a label with its price and discount price, read from JSON by Gson and
 * passed between Android components as a Parcelable.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RateChart(
    @SerializedName("label")
    val label: String,
    @SerializedName("discount_price")
    val discount_price: String,
    @SerializedName("price")
    val price: String
)  : Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them. Each is asserted non-null,
     * so a null one in the parcel throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(discount_price)
        parcel.writeString(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RateChart> {
        override fun createFromParcel(parcel: Parcel): RateChart {
            return RateChart(parcel)
        }

        override fun newArray(size: Int): Array<RateChart?> {
            return arrayOfNulls(size)
        }
    }
}
