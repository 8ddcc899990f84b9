/*
 * Wraps one transaction id from a deal booking payment in a Parcelable.
 */
package callavan.com.callavan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DealBookingPaymentResultPashaBank(val transactionid:String):Parcelable
