/*
 * Holds one listed deal as Gson reads it from the API, and lets it travel in Bundles and Intents
 * through a hand-written Parcelable. writeToParcel writes all eleven fields as strings in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order, so the two
 * must change together.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A deal or event as listed (featured deals, category deals, filter results). The keys are those
 * of DealDetails. The Parcelable is written by hand because DealCategory calls Deal.CREATOR.
 */
data class Deal(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("category") val category: String,
    @SerializedName("type_id") val typeId: String,
    @SerializedName("merchant_name") val merchantName: String,
    @SerializedName("offer_image") val offerImage: String,
    @SerializedName("payment_amount") val paymentAmount: String,
    @SerializedName("display_event_date") val displayeventdate: String?,
    @SerializedName("event_start_date") val eventStartDate: String,
    @SerializedName("event_type") val eventType: String,
    @SerializedName("googleshortaddress") val googleshortaddress: String?
) : Parcelable {

    /**
     * No field is a file descriptor, so no special contents flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    // createFromParcel reads in this order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(category)
        dest.writeString(typeId)
        dest.writeString(merchantName)
        dest.writeString(offerImage)
        dest.writeString(paymentAmount)
        dest.writeString(displayeventdate)
        dest.writeString(eventStartDate)
        dest.writeString(eventType)
        dest.writeString(googleshortaddress)
    }

    /**
     * Parcelable needs a static field named CREATOR; a companion with that name supplies it as
     * Deal.CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<Deal> {
        override fun createFromParcel(parcel: Parcel): Deal {
            // Non-null fields fall back to "" if the parcel holds null; the two nullable fields,
            // displayeventdate and googleshortaddress, keep null.
            return Deal(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString()
            )
        }

        /**
         * Used when unparcelling arrays of deals; every slot starts null.
         */
        override fun newArray(size: Int): Array<Deal?> {
            return arrayOfNulls(size)
        }
    }
}
