/*
 * In-progress state of Pasha Bank transaction creation for a store purchase; no data.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreatePashabankTransactionForStoreInProgress : PaymentStates() {

}
