/*
 * Holds an order read from JSON. The key id fills razorpayid, and orderid may be null.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class RazorOrder(
    @SerializedName("id")
    val razorpayid : String,
    @SerializedName("receipt")
    val receipt : String,
    @SerializedName("amount")
    val amount : String,
@SerializedName("orderid")
val orderid : String?
    ){
    /**
     * Declared in the body, so the data class equals and copy ignore it.
     */
    var paymentId : String = ""
}
