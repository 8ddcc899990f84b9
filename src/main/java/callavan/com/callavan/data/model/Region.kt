/*
 * Carries a Gson-parsed region with an optional city id and optional polygon coordinates, and
 * writes its own Parcelable form so it can be passed in a Parcel. writeToParcel and
 * createFromParcel must stay in step. Each nullable field is preceded by a 0/1 presence int, and
 * the polygon list is written as a count followed by the items. Changing the order in one method
 * without the other shifts every later read.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Region(
    @SerializedName( "region_id") val regionid: Int,
    @SerializedName( "city_id") val cityid: Int?,
    @SerializedName( "name") val name: String,
    @SerializedName( "polygon_coordinates_app") val polygoncoordinatesapp: ArrayList<PolygonCoordinatesApp>?
): Parcelable {

    fun getCityId():Int{
        // A null city id comes back as 0, so callers cannot tell a missing city from an id of 0.
        return cityid?: 0
    }

    companion object CREATOR : Parcelable.Creator<Region> {
        override fun createFromParcel(parcel: Parcel): Region {
            return Region(
                parcel.readInt(),
                if(parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else {
                    // Items are written without per-item presence flags
                    val size = parcel.readInt()
                    val list = ArrayList<PolygonCoordinatesApp>(size)
                    for (i in 0 until size) {
                        list.add(PolygonCoordinatesApp.CREATOR.createFromParcel(parcel))
                    }
                    list
                })
        }

        override fun newArray(size: Int): Array<Region?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(regionid)
        if (cityid == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The id is written only after the 1 flag, so the reader takes a second int only when
            // the flag is nonzero.
            dest.writeInt(cityid)
        }
        dest.writeString(name)

        if (polygoncoordinatesapp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the items. For example, 3 points write 1, then 3, then three
            // item blocks, which the reader loops over 3 times.
            dest.writeInt(polygoncoordinatesapp.size)
            polygoncoordinatesapp.forEach {
                it.writeToParcel(dest, flags)
            }
        }

    }
}
