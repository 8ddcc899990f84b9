/*
 * Payment state that holds the PaytmChecksum from a successful Paytm transaction for a deal.
 */
package callavan.com.callavan.ui.payment.view

import callavan.com.callavan.data.model.PaytmChecksum

class PaymentStates_CreatePaytmTransactionForDealSuccess(val paytmchecksum: PaytmChecksum) :
    PaymentStates()
