// Part of the stand-in for com.paytm.pgsdk, which no registry here serves: the one outcome every
// stand-in transaction has. Not the library's code.
package com.paytm.pgsdk

import android.os.Bundle
import android.os.Handler
import android.os.Looper

/**
 * A payment stand-in never pays: a transaction without a transaction token fails client
 * authentication, any other is reported cancelled, with a response bundle whose STATUS is
 * TXN_FAILURE. Reported on the main thread.
 */
internal object PaytmTransactionOutcome {

    fun report(order: PaytmOrder?, callback: PaytmPaymentTransactionCallback?) {
        if (callback == null) return
        Handler(Looper.getMainLooper()).post {
            if (order != null && order.txnToken.isNullOrBlank()) {
                callback.clientAuthenticationFailed("Transaction token is missing")
            } else {
                val response = Bundle().apply {
                    putString("ORDERID", order?.orderId)
                    putString("MID", order?.mid)
                    putString("TXNAMOUNT", order?.amount)
                    putString("STATUS", "TXN_FAILURE")
                    putString("RESPCODE", "141")
                    putString("RESPMSG", "User has not completed transaction.")
                }
                callback.onTransactionCancel("Transaction cancelled", response)
            }
        }
    }
}
