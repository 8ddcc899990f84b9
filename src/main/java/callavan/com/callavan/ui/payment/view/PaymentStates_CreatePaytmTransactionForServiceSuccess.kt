/*
 * Payment state that holds the PaytmChecksum from a successful Paytm transaction for a service.
 */
package callavan.com.callavan.ui.payment.view

import callavan.com.callavan.data.model.PaytmChecksum

class PaymentStates_CreatePaytmTransactionForServiceSuccess(val paytmchecksum: PaytmChecksum) :
    PaymentStates()
