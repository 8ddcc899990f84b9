/*
 * Carries one advertisement (id, title, image, city name) that Gson fills from JSON, and passes it
 * through a Parcel as four strings.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreAds(
    @SerializedName("advertisment_id")
    val advertismentId: String,
    @SerializedName("advertisment_title")
    val advertismentTitle: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("cityname")
    val cityname: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(advertismentId)
        parcel.writeString(advertismentTitle)
        parcel.writeString(image)
        parcel.writeString(cityname)

    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<StoreAds> {
        override fun createFromParcel(parcel: Parcel): StoreAds {
            // Reads the strings in the order writeToParcel wrote them; because all four are
            // Strings, a reordered read would compile but place values in the wrong fields.
            return StoreAds(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StoreAds?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreAds> = Creator()
    }
}
