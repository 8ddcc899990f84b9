/*
 * Holds a payment status reply whose JSON keys Gson maps onto status, message, transaction id,
 * amount, order id and currency, all as strings.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class StripePaymentStatus(
        @SerializedName("status") val status: String,
        @SerializedName("message") val message: String,
        @SerializedName("txnId") val txnId: String,
        @SerializedName("txnAmount") val txnAmount: String,
        @SerializedName("order_id") val orderId: String,
        @SerializedName("currency") val currency: String
)
