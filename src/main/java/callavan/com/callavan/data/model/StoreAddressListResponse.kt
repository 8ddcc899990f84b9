/*
 * Wraps the address_list array of a JSON reply as UserAddress objects and parcels it as a count
 * followed by each address's own parcel record.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreAddressListResponse(
    @SerializedName("address_list")
    val addresslist: ArrayList<UserAddress>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells createFromParcel how many records follow: two addresses write 2 and then
        // two records, while an empty list writes only 0.
        parcel.writeInt(addresslist.size) // Write the address list size
        for (address in addresslist) {
            address.writeToParcel(parcel, flags) // Write each UserAddress object
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<StoreAddressListResponse> {
        override fun createFromParcel(parcel: Parcel): StoreAddressListResponse {
            val size = parcel.readInt()
            val list = ArrayList<UserAddress>(size)
            for (i in 0 until size) {
                // UserAddress.CREATOR reads each record starting where the previous one ended.
                list.add(UserAddress.CREATOR.createFromParcel(parcel))
            }
            return StoreAddressListResponse(list)
        }

        override fun newArray(size: Int): Array<StoreAddressListResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreAddressListResponse> = Creator()
    }
}
