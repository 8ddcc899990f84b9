/*
 * Failed Pasha Bank transaction creation for a deal; message may be null.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreatePashabankTransactionForDealFailed(
    val message: String?) :
    PaymentStates()
{

}
