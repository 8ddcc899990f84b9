/*
 * Holds one deal category as parsed by Gson from JSON, with an optional list of deals, and parcels
 * it. The deals list is written as a presence flag, then a count, then each Deal inline, so the
 * reader can tell a null list from an empty one.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DealCategory(
    @SerializedName("id") val id:String,
    @SerializedName("name") val name:String,
    @SerializedName("logo") val logo:String,
    @SerializedName("deals") val deals:ArrayList<Deal>?,
    @SerializedName("callavan_coupon_type_id")val dealtypeid:String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(logo)
        dest.writeInt(if (deals == null) 0 else 1)
        deals?.let {
            dest.writeInt(it.count())
            it.forEach { deal: Deal ->
                deal.writeToParcel(dest, flags)
            }
        }
        // Written after the deals and may be null, in which case readString gives null back.
        dest.writeString(dealtypeid)
    }

    companion object CREATOR : Parcelable.Creator<DealCategory> {
        override fun createFromParcel(source: Parcel?): DealCategory {
            return DealCategory(
                source!!.readString()!!,
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else ArrayList<Deal>().apply{
                    for (i in 1..source.readInt()) add(Deal.CREATOR.createFromParcel(source))
                },
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<DealCategory?> {
            return arrayOfNulls(size)
        }
    }
}
