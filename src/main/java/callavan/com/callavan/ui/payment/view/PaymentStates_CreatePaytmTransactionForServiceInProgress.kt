/*
 * Payment state with no data that marks Paytm transaction creation for a service as in progress.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreatePaytmTransactionForServiceInProgress :
    PaymentStates()
