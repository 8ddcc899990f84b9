/*
 * Payment state for a failed Paytm transaction for the store, holding a message that may be null.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreatePaytmTransactionForStoreFailed(val message: String?) :
    PaymentStates()
