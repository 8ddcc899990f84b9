/*
 * Payment state for a failed Stripe transaction for a deal, holding a message that may be null.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreateStripeTransactionForDealFailed(val message: String?) :
    PaymentStates()
