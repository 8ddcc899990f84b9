/*
 * Payment state for a failed Paytm transaction for a service, holding a message that may be null.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreatePaytmTransactionForServiceFailed(val message: String?) :
    PaymentStates()
