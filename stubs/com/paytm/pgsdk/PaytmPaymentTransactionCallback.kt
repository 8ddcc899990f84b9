// Stand-in for com.paytm.pgsdk (PaytmPaymentTransactionCallback), which no registry here serves.
// Written from the app's calls; it is not the library's code.
package com.paytm.pgsdk

import android.os.Bundle

/** How a Paytm transaction ends. */
interface PaytmPaymentTransactionCallback {
    fun onTransactionResponse(inResponse: Bundle?)
    fun networkNotAvailable()
    fun onErrorProceed(inErrorMessage: String?)
    fun clientAuthenticationFailed(inErrorMessage: String?)
    fun someUIErrorOccurred(inErrorMessage: String?)
    fun onErrorLoadingWebPage(iniErrorCode: Int, inErrorMessage: String?, inFailingUrl: String?)
    fun onBackPressedCancelTransaction()
    fun onTransactionCancel(inErrorMessage: String?, inResponse: Bundle?)
}
