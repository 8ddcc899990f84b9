/*
 * Payment state with no data that marks Stripe transaction creation for a deal as in progress.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreateStripeTransactionForDealInProgress :
    PaymentStates()
