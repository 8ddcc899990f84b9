/*
 * Wraps one order id from a deal booking payment in a Parcelable.
 */
package callavan.com.callavan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DealBookingPaymentResultPaytm(val orderid:String):Parcelable
