// Stand-in for com.paytm.pgsdk (PaytmPGService), which no registry here serves. A payment stand-in:
// it never takes a payment. Written from the app's calls; it is not the library's code.
package com.paytm.pgsdk

import android.content.Context

/** The older Paytm entry point; every transaction ends unpaid at once (see PaytmTransactionOutcome). */
class PaytmPGService private constructor(val serverUrl: String?) {

    fun startPaymentTransaction(
        context: Context?,
        hideHeader: Boolean,
        sendAllChecksumResponseParamsToPG: Boolean,
        callback: PaytmPaymentTransactionCallback?
    ) {
        PaytmTransactionOutcome.report(null, callback)
    }

    companion object {
        @JvmStatic
        fun getStagingService(url: String?): PaytmPGService = PaytmPGService(url)
    }
}
