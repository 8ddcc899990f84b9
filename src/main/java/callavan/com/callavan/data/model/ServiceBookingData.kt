/*
 * Packs a service booking into a Parcel and back. The booking holds the schedule date and time
 * parts, an optional time slot, service details, price figures, optional delivery and pickup
 * addresses and several int flags. writeToParcel and createFromParcel share one fixed field order.
 * Each nullable object or list is preceded by a 0/1 presence int, and each list adds a count
 * before its items. Any field that is added, removed or reordered must change both methods the
 * same way, or every later read lands on the wrong values.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class ServiceBookingData(
    val serviceid: String,
    val servicename: String,
    val servicetype: Int,
    val scheduleddate: String,
    val scheduledtime: String,
    val scheduledday: Int,
    val scheduledmonth: Int,
    val scheduledyear: Int,
    val scheduledtimeslot: TimeSlot?,
    val serviceinformation: ArrayList<ServiceDescription>?,
    val currencysymbol: String,
    val subtotal: Double,
    val disount: Double,
    val deliveryaddress: UserAddress?,
    val deliveryaddressrequired: Int,
    val pickupAddress: UserAddress?,
    val promocoderequired: Int,
    val pickupaddressneeded: Int,
    val paymentrequired: Boolean

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ServiceBookingData> {
        override fun createFromParcel(parcel: Parcel): ServiceBookingData {
            // Constructor arguments are read in declaration order, which is exactly the order
            // writeToParcel writes them.
            return ServiceBookingData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else TimeSlot.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    // Items are written without per-item presence flags
                    val size = parcel.readInt()
                    // The list capacity is set from the written count, and the loop then consumes
                    // exactly that many items.
                    val list = ArrayList<ServiceDescription>(size)
                    for (i in 0 until size) {
                        // parcelableCreator looks up the CREATOR of ServiceDescription, while the
                        // other nested types are read through their CREATOR directly. Either way,
                        // each item must read exactly what its own writeToParcel wrote.
                        list.add(parcelableCreator<ServiceDescription>().createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else UserAddress.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else UserAddress.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) false else true
            )
        }

        override fun newArray(size: Int): Array<ServiceBookingData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceid)
        dest.writeString(servicename)
        dest.writeInt(servicetype)
        dest.writeString(scheduleddate)
        dest.writeString(scheduledtime)
        dest.writeInt(scheduledday)
        dest.writeInt(scheduledmonth)
        dest.writeInt(scheduledyear)

        // The 0/1 flag comes first so the reader knows whether a TimeSlot block follows.
        if (scheduledtimeslot == null) dest.writeInt(0) else {
            dest.writeInt(1)
            scheduledtimeslot.writeToParcel(dest, flags)
        }

        if (serviceinformation == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(serviceinformation.size)
            serviceinformation.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        dest.writeString(currencysymbol)
        // The two doubles fill consecutive slots and are read back in the same order, subtotal
        // before the discount.
        dest.writeDouble(subtotal)
        dest.writeDouble(disount)

        if (deliveryaddress == null) dest.writeInt(0) else {
            dest.writeInt(1)
            deliveryaddress.writeToParcel(dest, flags)
        }
        // This required flag follows the optional delivery address block, so that block must be
        // fully read before this int.
        dest.writeInt(deliveryaddressrequired)

        if (pickupAddress == null) dest.writeInt(0) else {
            dest.writeInt(1)
            pickupAddress.writeToParcel(dest, flags)
        }

        dest.writeInt(promocoderequired)
        dest.writeInt(pickupaddressneeded)
        // The Boolean is stored as 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (paymentrequired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
