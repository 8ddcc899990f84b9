/*
 * Failed Pasha Bank transaction creation for a service; message may be null.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreatePashabankTransactionForServiceFailed(
    val message:String? ) : PaymentStates()
{

}
