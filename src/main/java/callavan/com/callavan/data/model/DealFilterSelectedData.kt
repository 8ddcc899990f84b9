/*
 * Holds the chosen deal filters (type, category, mode and day type), each null until set, and
 * isContentIsNull reports whether none is chosen.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

class DealFilterSelectedData() : Parcelable {
    var dealtype:DealType? = null
    var dealcategory:DealCategory? = null
    var dealmode:DealMode? = null
    var dealdaytype:DealDayType? = null

    fun isContentIsNull():Boolean {
        return dealtype == null && dealcategory == null && dealmode == null && dealdaytype ==null
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is parcelled; the selected filters are not kept.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<DealFilterSelectedData> {
        override fun createFromParcel(source: Parcel): DealFilterSelectedData {
            var filterData = DealFilterSelectedData()
            // Consumes the marker int written by writeToParcel so the parcel position stays
            // aligned. The returned instance has every filter null, so isContentIsNull is true for
            // it.
            source.readInt()
            return filterData
        }

        override fun newArray(size: Int): Array<DealFilterSelectedData?> {
            return arrayOfNulls(size)
        }
    }
}
