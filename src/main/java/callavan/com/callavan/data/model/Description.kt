/*
 * Models one question item that Gson fills from JSON keys, and that Android can pass between
 * components as a Parcelable. Only the six constructor properties go into the parcel. Creator
 * reads them back in the same order and with the same types. The mutable fields count, value,
 * selectedposition and checkedpositions are never written, so a copy rebuilt from a parcel starts
 * with their defaults.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Description (
    @SerializedName("question")
    val question: String,
    @SerializedName("options")
    val options:String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("ratetype")
    val ratetype: Int,
    @SerializedName("rate")
    val rate: String,
    @SerializedName("max")
    val max: String
) : Parcelable {

   
    var count: Int = 0
    var value: String? = null
    /**
     * Starts at -1, which is outside any list index.
     */
    var selectedposition:Int= -1
    val checkedpositions = ArrayList<Int>()

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * The write order defines the parcel layout and must match createFromParcel exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(question);
        out.writeString(options);
        out.writeInt(type);
        out.writeInt(ratetype);
        out.writeString(rate);
        out.writeString(max);

    }

    class Creator : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel): Description {
            return Description(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!

            );
        }

        override fun newArray(size: Int): Array<Description?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Description> = Creator()
    }
}
