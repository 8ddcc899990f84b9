/*
 * Payment state for a failed Razor transaction for a service, holding a message that may be null.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreateRazorTransactionForServiceFailed(val message: String?) :
    PaymentStates()
