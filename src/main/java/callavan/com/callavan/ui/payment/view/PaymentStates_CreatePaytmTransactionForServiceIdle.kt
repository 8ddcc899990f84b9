/*
 * Payment state with no data that marks Paytm transaction creation for a service as idle.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreatePaytmTransactionForServiceIdle : PaymentStates()
