/*
 * Successful Pasha Bank transaction creation for a store purchase, holding the created
 * PashaBankTransaction.
 */
package callavan.com.callavan.ui.payment.view

import callavan.com.callavan.data.model.PashaBankTransaction

class PaymentStates_CreatePashabankTransactionForStoreSuccess(
    val pashabanktransaction: PashaBankTransaction
) :
    PaymentStates() {

}
