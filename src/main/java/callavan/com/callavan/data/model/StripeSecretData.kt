/*
 * Carries a Stripe secret and transaction details read from JSON, is Serializable so it can be
 * passed whole, and records a payment outcome afterwards.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StripeSecretData(
        @SerializedName("secret_id") val stripesecret: String,
        @SerializedName("txnid") val txnId: String,
        @SerializedName("txnamount") val txnamount: String,
        @SerializedName("orderid") val order_id: String,
        @SerializedName("currency") val currency: String
): Serializable {
	/**
	 * Starts as FAILED until setStatus records another outcome.
	 */
	var stripePaymentStatusEnum: StripePaymentStatusEnum = StripePaymentStatusEnum.FAILED

	fun setStatus( stripePaymentStatusEnum: StripePaymentStatusEnum) {
		this.stripePaymentStatusEnum = stripePaymentStatusEnum
	}
}
