/*
 * Lists the three outcomes a Stripe payment can be marked with.
 */
package callavan.com.callavan.data.model

enum class StripePaymentStatusEnum {
	SUCCESS, FAILED, CANCELLED
}
