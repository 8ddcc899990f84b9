/*
 * Payment state for a failed Stripe transaction for a service, holding a message that may be null.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreateStripeTransactionForServiceFailed(val message: String?) :
    PaymentStates()
