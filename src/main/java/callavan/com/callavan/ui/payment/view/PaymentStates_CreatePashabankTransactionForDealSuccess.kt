/*
 * Successful Pasha Bank transaction creation for a deal, holding the created PashaBankTransaction.
 */
package callavan.com.callavan.ui.payment.view

import callavan.com.callavan.data.model.PashaBankTransaction

class PaymentStates_CreatePashabankTransactionForDealSuccess(
    val pashabanktransaction: PashaBankTransaction
) :
    PaymentStates()
{

}
