/*
 * Callbacks that a service payment-checking dialog implements to follow a status check: started,
 * idle, failed, or loaded, either as a Paytm/Razorpay pair or as one gateway's status alone.
 */
package callavan.com.callavan.ui.paymentstatuschecking.view

import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.PaytmPaymentStatus
import callavan.com.callavan.data.model.RazorPaymentStatus

interface ServicePaymentCheckingDialogView {
    fun paymentStatusLoaded(paymentstatus: Pair<PaytmPaymentStatus?, RazorPaymentStatus?>?)
    fun paymentStatusLoadFailed(error: DataLoadError?)
    fun startedLoadingPaymentStatus()
    fun pageIdle()
    fun paymentStatusLoadedPaytm(paytmpaymentstatus: PaytmPaymentStatus?)
    fun paymentStatusLoadedRazorPay(razorpaymentstatus: RazorPaymentStatus?)
}
