/*
 * Holds one latitude/longitude point, filled by Gson from the "lat" and "lng" JSON keys, and
 * passed between Android components as a Parcelable.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PolygonCoordinatesApp(
        @SerializedName("lat")
        val lat: Double,
        @SerializedName("lng")
        val lng: Double): Parcelable
{
    companion object CREATOR : Parcelable.Creator<PolygonCoordinatesApp> {
        override fun createFromParcel(parcel: Parcel): PolygonCoordinatesApp {
            // Reads lat then lng, the same order writeToParcel writes them; if either side swapped
            // the order, the two coordinates would be silently exchanged.
            return PolygonCoordinatesApp(parcel.readDouble(), parcel.readDouble())
        }
        override fun newArray(size: Int): Array<PolygonCoordinatesApp?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
    }

}
