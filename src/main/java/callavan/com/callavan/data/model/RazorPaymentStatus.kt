/*
 * Holds a payment status read from JSON by Gson: order and transaction ids, amount, currency,
 * status and response message, all as Strings.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class RazorPaymentStatus(
    @SerializedName("orderid")
    val orderid : String,
    @SerializedName("txnamount")
    val txnamount : String,
    @SerializedName("currency")
    val currency : String,
    @SerializedName("status")
    val status : String,
    @SerializedName("respmsg")
    val respmsg : String,
    @SerializedName("txnid")
    val txnid : String
)
