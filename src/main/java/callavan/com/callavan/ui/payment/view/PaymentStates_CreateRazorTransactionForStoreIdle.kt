/*
 * Payment state with no data that marks Razor transaction creation for the store as idle.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreateRazorTransactionForStoreIdle : PaymentStates()
