/*
 * Payment state with no data that marks Razor transaction creation for a deal as idle.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreateRazorTransactionForDealIdle : PaymentStates()
