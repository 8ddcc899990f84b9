/*
 * Payment state with no data that marks Paytm transaction creation for the store as idle.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreatePaytmTransactionForStoreIdle : PaymentStates()
