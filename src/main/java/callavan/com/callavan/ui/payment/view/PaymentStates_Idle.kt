/*
 * General payment state with no data that marks the payment flow as idle, apart from any single
 * provider or purpose.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_Idle : PaymentStates()
