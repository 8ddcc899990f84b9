/*
 * Idle state of Pasha Bank transaction creation for a deal; no data.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreatePashabankTransactionForDealIdle: PaymentStates()
{

}
