/*
 * Payment state for a failed Stripe transaction for the store, holding a message that may be null.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreateStripeTransactionForStoreFailed(val message: String?) :
    PaymentStates()
