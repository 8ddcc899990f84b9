/*
 * Describes one promo offer that Gson maps from JSON keys such as offer_id and promo_code, and
 * makes it Parcelable so it can travel in Intents or Bundles. writeToParcel and createFromParcel
 * must handle the fourteen constructor fields in the same order with the same types.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromoCode(
        @SerializedName("offer_id")
        val offer_id: Int,
        @SerializedName("offer_type")
        val offer_type: Int,
        @SerializedName("promo_code")
        val promo_code: String,
        @SerializedName("offer_title")
        val offer_title: String,
        @SerializedName("offer_img")
        val offer_img: String,
        @SerializedName("discount_type")
        val discount_type: Int,
        @SerializedName("offer_percentage")
        val offer_percentage: String,
        @SerializedName("offer_description")
        val offer_description: String,
        @SerializedName("offer_usage_count")
        val offer_usage_count: Int,
        @SerializedName("payment_category")
        val payment_category: Int,
        @SerializedName("symbol")
        val symbol: String,
        @SerializedName("categories")
        val categoryid: String,
        @SerializedName("minimum_order_amount")
        val minimumorderamount: String?,
        @SerializedName("offer_price_limit")
        val offerpricelimit: String?): Parcelable {

    /**
     * Not a constructor parameter, so writeToParcel never writes it and a copy rebuilt by
     * createFromParcel starts at false. The data class equals, hashCode and copy also leave it
     * out.
     */
    var isapplying: Boolean = false

    companion object CREATOR : Parcelable.Creator<PromoCode> {
        override fun createFromParcel(parcel: Parcel): PromoCode {
            // Reads in writeToParcel's order: int, int, three strings, int, two strings, two ints,
            // two strings, then the two nullable limits. Each !! throws NullPointerException if a
            // null was written into a non-null string slot.
            return PromoCode(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PromoCode?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order and these types define the parcel layout that createFromParcel reads back,
     * so a new field must go in at the same position on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(offer_id)
        parcel.writeInt(offer_type)
        parcel.writeString(promo_code)
        parcel.writeString(offer_title)
        parcel.writeString(offer_img)
        parcel.writeInt(discount_type)
        parcel.writeString(offer_percentage)
        parcel.writeString(offer_description)
        parcel.writeInt(offer_usage_count)
        parcel.writeInt(payment_category)
        parcel.writeString(symbol)
        parcel.writeString(categoryid)
        parcel.writeString(minimumorderamount)
        parcel.writeString(offerpricelimit)
    }
}
