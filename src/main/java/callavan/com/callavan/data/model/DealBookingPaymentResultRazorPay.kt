/*
 * Groups the order id, payment id and receipt string of a deal booking payment into one Parcelable
 * value.
 */
package callavan.com.callavan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DealBookingPaymentResultRazorPay(val razororderid:String,
                                            val paymentid:String,
                                            val reciept:String):Parcelable
