/*
 * Describes a saved customer address and lets it travel between Android components as a Parcelable
 * or a Serializable. writeToParcel and createFromParcel must handle the thirteen constructor
 * values in the same order. The local isdeleting flag is not parcelled.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserAddress(
    @SerializedName("id") var id: Int,
    @SerializedName("customer_id")
    val customer_id: Int,
    @SerializedName("address_type_id")
    val address_type_id: Int,
    @SerializedName("fav_name")
    val fav_name: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("google_address")
    val google_address: String,
    @SerializedName("delivery_mob")
    val delivery_mob: String,
    @SerializedName("city")
    val city: Int,
    @SerializedName("state")
    val state: Int,
    @SerializedName("country")
    val country: Int,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("delete_status")
    val delete_status: Int): Parcelable,Serializable
{
    // This is a body property, so it is not parcelled and comes back false after unparcelling.
    // Data-class equality also ignores it.
    var isdeleting : Boolean = false
    // The write order is id, customer_id, address_type_id, four strings, city, state, country,
    // latitude, longitude, delete_status. A reorder here needs the same reorder in
    // createFromParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeInt(customer_id)
        writeInt(address_type_id)
        writeString(fav_name)
        writeString(address)
        writeString(google_address)
        writeString(delivery_mob)
        writeInt(city)
        writeInt(state)
        writeInt(country)
        writeDouble(latitude)
        writeDouble(longitude)
        writeInt(delete_status)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android looks up rebuilding logic through a static member named CREATOR, which naming the
    // companion this way provides.
    companion object CREATOR : Parcelable.Creator<UserAddress>
    {

        override fun createFromParcel(dest: Parcel): UserAddress {
            // This reads in exactly the order writeToParcel wrote. Each !! holds because only
            // non-null Kotlin strings are ever written.
            return UserAddress(dest.readInt(), dest.readInt(), dest.readInt(),
                dest.readString()!!, dest.readString()!!,dest.readString()!!,
                dest.readString()!!,dest.readInt(), dest.readInt(),
                dest.readInt(), dest.readDouble(),dest.readDouble(),
                dest.readInt())
        }
        override fun newArray(size: Int): Array<UserAddress?> {
            return arrayOfNulls(size)
        }

    }
}
