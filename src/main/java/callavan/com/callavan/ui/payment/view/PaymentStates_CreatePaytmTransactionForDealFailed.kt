/*
 * Failed Paytm transaction creation for a deal; message may be null.
 */
package callavan.com.callavan.ui.payment.view

class PaymentStates_CreatePaytmTransactionForDealFailed(
    val message: String?) :
    PaymentStates() {

}
