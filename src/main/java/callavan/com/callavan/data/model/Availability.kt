/*
 * Holds one integer per weekday, filled from JSON by Gson through the serialized names, and passed
 * between Android components as a Parcelable.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Availability(
        @SerializedName("sunday") val sunday: Int,
        @SerializedName("monday") val monday: Int,
        @SerializedName("tuesday") val tuesday: Int,
        @SerializedName("wednesday") val wednesday: Int,
        @SerializedName("thursday") val thursday: Int,
        @SerializedName("friday") val friday: Int,
        @SerializedName("saturday") val saturday: Int
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the seven ints from Sunday to Saturday; createFromParcel reads them back by position,
     * so both orders must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(sunday)
        out.writeInt(monday)
        out.writeInt(tuesday)
        out.writeInt(wednesday)
        out.writeInt(thursday)
        out.writeInt(friday)
        out.writeInt(saturday)
    }

    companion object CREATOR : Parcelable.Creator<Availability> {
        override fun createFromParcel(parcel: Parcel): Availability {
            // Each read binds by position to sunday through saturday, matching the write order.
            return Availability(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Availability?> {
            return arrayOfNulls(size)
        }
    }
}
