/*
 * Holds one order with its service, total amount, currency symbol and provider details, filled by
 * Gson from snake_case keys; all values are Strings, so the amount needs parsing before
 * arithmetic.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class PendingFeedback(
    @SerializedName("order_req_id") val order_req_id: String,
    @SerializedName("order_reg_no") val order_reg_no: String,
    @SerializedName("service_name") val service_name: String,
    @SerializedName("transaction_total_amount") val transaction_total_amount: String,
    @SerializedName("currency_symbol") val currency_symbol: String,
    @SerializedName("providerid") val providerid: String,
    @SerializedName("providername") val providername: String,
    @SerializedName("providerimage") val providerimage: String
)
