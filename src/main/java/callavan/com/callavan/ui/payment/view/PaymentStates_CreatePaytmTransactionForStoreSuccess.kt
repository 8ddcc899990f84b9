/*
 * Payment state that holds the PaytmChecksum from a successful Paytm transaction for the store.
 */
package callavan.com.callavan.ui.payment.view

import callavan.com.callavan.data.model.PaytmChecksum

class PaymentStates_CreatePaytmTransactionForStoreSuccess(val paytmchecksum: PaytmChecksum) :
    PaymentStates()
