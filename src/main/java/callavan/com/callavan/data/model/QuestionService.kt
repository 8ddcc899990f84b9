/*
 * Holds one service entry that Gson reads from JSON by the SerializedName keys, and passes it
 * between Android components as a Parcelable. writeToParcel and the parcel constructor must keep
 * the same field order, and CREATOR rebuilds instances from that stream.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import callavan.com.callavan.utils.Constants

data class QuestionService(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("service_name")
    val servicename : String,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("usecategorypricing")
    val hascategorypricing: String?,
    @SerializedName("categoryid")
    val categoryid : String?

) : Parcelable {
    /**
     * Reads in the order writeToParcel writes. The first three strings are asserted non-null, so a
     * null one in the parcel throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()) {
    }
    /**
     * True only when the flag equals Constants.HAS_CATEGORY_PRICING. A null flag or any other
     * value gives false.
     */
    val isCategoryPricingEnabled : Boolean get() {
        hascategorypricing?.let {
            return hascategorypricing == Constants.HAS_CATEGORY_PRICING
        }
        return false
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(servicename)
        parcel.writeString(logo)
        parcel.writeString(hascategorypricing)
        parcel.writeString(categoryid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionService> {
        override fun createFromParcel(parcel: Parcel): QuestionService {
            return QuestionService(parcel)
        }

        override fun newArray(size: Int): Array<QuestionService?> {
            return arrayOfNulls(size)
        }
    }
}
