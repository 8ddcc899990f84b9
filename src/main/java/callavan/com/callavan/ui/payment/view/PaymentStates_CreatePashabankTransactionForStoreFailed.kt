/*
 * Failed Pasha Bank transaction creation for a store purchase; message may be null.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreatePashabankTransactionForStoreFailed(
    val message:String?
) : PaymentStates()
{

}
