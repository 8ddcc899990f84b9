/*
 * Payment state with no data that marks Stripe transaction creation for the store as in progress.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreateStripeTransactionForStoreInProgress :
    PaymentStates()
