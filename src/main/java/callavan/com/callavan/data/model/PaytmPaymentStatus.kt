/*
 * Gson-mapped Paytm payment status; txnAmount is read from a JSON number into a Double, and the
 * order id keeps its snake_case key order_id.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class PaytmPaymentStatus(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String,
    @SerializedName("txnId") val txnId: String,
    @SerializedName("txnAmount") val txnAmount: Double,
    @SerializedName("order_id") val order_id: String,
    @SerializedName("currency") val currency: String,
)
