/*
 * In-progress state of Pasha Bank transaction creation for a service; no data.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreatePashabankTransactionForServiceInProgress : PaymentStates()
{

}
