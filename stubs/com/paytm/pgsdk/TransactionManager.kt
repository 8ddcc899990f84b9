// Stand-in for com.paytm.pgsdk (TransactionManager), which no registry here serves. A payment stand-in:
// it never takes a payment. Written from the app's calls; it is not the library's code.
package com.paytm.pgsdk

import android.app.Activity

/**
 * Starts a Paytm transaction for an order. This stand-in opens no payment page: the transaction
 * ends unpaid at once, reported through the callback (see PaytmTransactionOutcome); no activity
 * result is delivered.
 */
class TransactionManager(
    private val order: PaytmOrder,
    private val callback: PaytmPaymentTransactionCallback
) {
    private var showPaymentUrl: String? = null

    fun setShowPaymentUrl(url: String?) {
        showPaymentUrl = url
    }

    fun startTransaction(activity: Activity, requestCode: Int) {
        if (activity.isFinishing) return
        PaytmTransactionOutcome.report(order, callback)
    }
}
