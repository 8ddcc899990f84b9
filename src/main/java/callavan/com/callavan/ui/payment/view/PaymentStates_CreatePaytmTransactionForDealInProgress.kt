/*
 * In-progress state of Paytm transaction creation for a deal; carries no data.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreatePaytmTransactionForDealInProgress : PaymentStates() {

}
