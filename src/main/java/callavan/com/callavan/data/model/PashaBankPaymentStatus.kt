/*
 * Holds a payment status reply from JSON; the amount arrives as text under the TXNAMOUNT key, and
 * order_id may be null.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class PashaBankPaymentStatus (
    @SerializedName("payment_status")
    val paymentstatus: Int,
    @SerializedName("result")
    val result : String,
    @SerializedName("TXNAMOUNT")
    val tXNAMOUNT : String,
    @SerializedName("reason")
    val reason : String,
    @SerializedName("order_id")
    val order_id : String?
)
