/*
 * Payment state for a failed Razor transaction for a deal, holding a message that may be null.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreateRazorTransactionForDealFailed(val message: String?) :
    PaymentStates()
