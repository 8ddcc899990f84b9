/*
 * Carries a payment gateway's transaction result as Gson reads it; each property is bound to one
 * uppercase JSON key, and every value, amount and date included, stays a String.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class PaytmResponse(
    @SerializedName("ORDERID") val oRDERID: String,
    @SerializedName("MID") val mID: String,
    @SerializedName("TXNID") val tXNID: String,
    @SerializedName("TXNAMOUNT") val tXNAMOUNT: String,
    @SerializedName("PAYMENTMODE") val pAYMENTMODE: String,
    @SerializedName("CURRENCY") val cURRENCY: String,
    @SerializedName("TXNDATE") val tXNDATE: String,
    @SerializedName("STATUS") val sTATUS: String,
    @SerializedName("RESPCODE") val rESPCODE: String,
    @SerializedName("RESPMSG") val rESPMSG: String,
    @SerializedName("GATEWAYNAME") val gATEWAYNAME: String,
    @SerializedName("BANKTXNID") val bANKTXNID: String,
    @SerializedName("BANKNAME") val bANKNAME: String,
    @SerializedName("CHECKSUMHASH") val cHECKSUMHASH: String,
)
