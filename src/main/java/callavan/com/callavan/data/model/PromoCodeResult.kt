/*
 * Gson-mapped result with a message and the subtotal, disc and total amounts, all held as strings
 * rather than numbers.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class PromoCodeResult(
        @SerializedName("message")
        val message: String,
        @SerializedName("subtotal")
        val subtotal: String,
        @SerializedName("disc")
        val disc: String,
        @SerializedName("total")
        val total: String)
