/*
 * Payment state for a failed load of payment methods, holding a message that may be null.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_PaymentMethodLoadFailed(val message: String?) :
    PaymentStates()
