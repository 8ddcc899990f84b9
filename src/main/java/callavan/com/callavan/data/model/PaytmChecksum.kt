/*
 * Gson-mapped Paytm transaction setup reply holding ids, merchant id, amount as text and callback
 * URL, with txnToken the only nullable field.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class PaytmChecksum(
    @SerializedName("txnid") val txnid: String,
    @SerializedName("orderid") val orderid: String,
    @SerializedName("mid") val mid: String,
    @SerializedName("txnToken") val txnToken: String?,
    @SerializedName("amount") val amount: String,
    @SerializedName("callbackurl") val callbackurl: String
)
