/*
 * Gson and Parcelable model for a city: id, name, coordinates, icon, optional regions and optional
 * flag strings. Two derived properties turn the hide and near-me flags into Booleans.
 * writeToParcel and CREATOR.createFromParcel must write and read the fields in the same order. The
 * region list is framed by a presence int and then a count, and each Region is written by its own
 * writeToParcel and read back through Region.CREATOR.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import callavan.com.callavan.utils.Constants

import kotlin.text.trim

data class City(

                @Expose
                @SerializedName("city_id")
                val cityId: String,
                @Expose
                @SerializedName("city_name")
                val cityName: String,
                @Expose
                @SerializedName("city_latitude")
                private val cityLatitude: String,
                @Expose
                @SerializedName("city_longitude")
                private val cityLongitude: String,
                @Expose
                @SerializedName("city_icon")
                val cityIcon: String,
                @Expose
                @SerializedName("region")
                val region: ArrayList<Region>?,
                @Expose
                @SerializedName("hide_status")
                val hidefromlist : String?,
                @Expose
                @SerializedName("near_status")
                val isnearme : String?,
                @Expose
                @SerializedName("state_id")
                val stateid : String?) : Parcelable {

     /**
      * A null flag counts as not hidden; otherwise the string must equal Constants.IS_HIDDEN
      * exactly.
      */
     val isHidden : Boolean get(){
        return hidefromlist?.equals(Constants.IS_HIDDEN) ?: false
    }

    /**
     * Whitespace around the flag is trimmed before the comparison, and a null flag counts as not
     * near.
     */
    val isNearMe : Boolean get(){
        return isnearme?.trim()?.equals(Constants.IS_NEARBY_CITY) ?: false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityId)
        parcel.writeString(cityName)
        parcel.writeString(cityLatitude)
        parcel.writeString(cityLongitude)
        parcel.writeString(cityIcon)
        // Presence marker: 0 means a null list, while 1 means a count and that many Regions
        // follow. createFromParcel branches on the same marker, so an empty list stays distinct
        // from null.
        if(region == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(region.size)
            for(i in region) {
                i.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(hidefromlist)
        parcel.writeString(isnearme)
        parcel.writeString(stateid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            // The five leading strings are asserted non-null, so reading a parcel with a null in
            // any of them throws NullPointerException.
            val cityId = parcel.readString()!!
            val cityName = parcel.readString()!!
            val cityLatitude = parcel.readString()!!
            val cityLongitude = parcel.readString()!!
            val cityIcon = parcel.readString()!!
            val region = if(parcel.readInt() == 0) {
                null
            } else {
                ArrayList<Region>().apply {
                    // Counts down from the written size, so a count of 3 reads three Regions in
                    // order and a count of 0 yields an empty list.
                    var i = parcel.readInt()
                    while(i != 0) {
                        this.add(Region.CREATOR.createFromParcel(parcel))
                        i--
                    }
                }
            }
            val hideFromList = parcel.readString()
            val isNearMe = parcel.readString()
            val stateId = parcel.readString()
            return City(cityId, cityName, cityLatitude, cityLongitude, cityIcon, region, hideFromList, isNearMe, stateId)
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }
}
