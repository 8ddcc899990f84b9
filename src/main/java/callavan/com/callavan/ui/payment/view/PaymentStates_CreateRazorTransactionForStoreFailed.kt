/*
 * Payment state for a failed Razor transaction for the store, holding a message that may be null.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreateRazorTransactionForStoreFailed(val message: String?) :
    PaymentStates()
