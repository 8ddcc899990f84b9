/*
 * Successful Pasha Bank transaction creation for a service, holding the created
 * PashaBankTransaction.
 */
package callavan.com.callavan.ui.payment.view

import callavan.com.callavan.data.model.PashaBankTransaction

class PaymentStates_CreatePashabankTransactionForServiceSuccess(
    val pashabanktransaction: PashaBankTransaction
) :
    PaymentStates()
{

}
