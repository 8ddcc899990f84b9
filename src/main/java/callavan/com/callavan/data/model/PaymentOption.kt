/*
 * Gson-mapped payment option whose JSON key "name" fills paymentname.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class PaymentOption(
    @SerializedName("name") val paymentname: String,
)
