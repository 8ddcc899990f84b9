/*
 * Holds one country record read from JSON through the Gson SerializedName keys, and lets Android
 * pass it between components as a Parcelable. writeToParcel and the private parcel constructor
 * must handle the fields in exactly the same order. The language list is written as its size
 * followed by each Language in turn. Android rebuilds instances through the CREATOR companion.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Country(
        @SerializedName("country_id") val country_id : Int,
        @SerializedName("name") val name : String,
        @SerializedName("url") var url : String,
        @SerializedName("mobile_length") val mobile_length : Int,
        @SerializedName("country_code") val country_code : String,
        @SerializedName("country_logo") val country_logo : String,
        @SerializedName("country_alpha2_code") val country_alpha2_code : String,
        @SerializedName("currency") val currency : String,
        @SerializedName("share_message") val share_message : String,
        @SerializedName("languages") var languages : ArrayList<Language>,
        @SerializedName("status") val status : Int):Parcelable{
    /**
     * Reads the fields in the order writeToParcel writes them. Each !! throws if a string slot
     * holds null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            ArrayList<Language>().apply {
                // This count was written just before the languages and says how many entries
                // follow. A count of 0 gives an empty list, because 0..-1 is an empty range.
                val list = parcel.readInt()
                for(i in 0..list-1) {
                    // Each entry reads back only what that Language's writeToParcel wrote, so the
                    // final readInt lands on status.
                    add(parcelableCreator<Language>().createFromParcel(parcel))
                }
            },
            parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(country_id)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeInt(mobile_length)
        parcel.writeString(country_code)
        parcel.writeString(country_logo)
        parcel.writeString(country_alpha2_code)
        parcel.writeString(currency)
        parcel.writeString(share_message)
        // The size goes first so the reader knows how many Language entries to read before status.
        parcel.writeInt(languages.size)
        languages.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
