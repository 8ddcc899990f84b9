// Stand-in for com.paytm.pgsdk (PaytmOrder), which no registry here serves.
// Written from the app's calls; it is not the library's code.
package com.paytm.pgsdk

/** The order a Paytm transaction pays: order id, merchant id, transaction token, amount and callback URL. */
class PaytmOrder(
    val orderId: String?,
    val mid: String?,
    val txnToken: String?,
    val amount: String?,
    val callbackUrl: String?
)
