/*
 * Routes a Razorpay payment success to the PaymentActivity callback for the current service type.
 * The payment id is stored on the view model, then the Razorpay order id, order id and receipt are
 * read back and passed on. Nothing is dispatched unless the payment id and the Razorpay order id
 * are both non-null.
 */
package callavan.com.callavan.ui.payment.view

import android.util.Log
import callavan.com.callavan.data.model.CallavanServiceType
import kotlinx.coroutines.delay

suspend fun handlePaymentSuccess(
    activity: PaymentActivity,
    s: String?
) {
    delay(350)
    try {
        s?.let { paymentId ->
            activity.paymentViewModel?.let { viewModel ->
                viewModel.setPaymentId(paymentId)
                val razorPayOrderId = viewModel.getRazorPayOrderId()
                val orderId = viewModel.getOrderId()
                val receipt = viewModel.getReceipt()
                if (razorPayOrderId != null) {
                    when (activity.callavanServiceType) {
                        CallavanServiceType.SERVICE -> {
                            // Only the SERVICE callback takes the order id, and a null one is sent
                            // as an empty string.
                            activity.serviceBookingPaymentSuccessRazorPay(
                                razorPayOrderId,
                                paymentId,
                                receipt,
                                orderId ?: ""
                            )
                        }
                        CallavanServiceType.STORE -> {
                            activity.storePurchasePaymentSuccessRazorPay(
                                razorPayOrderId,
                                paymentId,
                                receipt,
                            )
                        }
                        CallavanServiceType.DEAL -> {
                            activity.dealBookingPaymentSuccessRazorPay(
                                razorPayOrderId,
                                paymentId,
                                receipt,
                            )
                        }
                        // An unset service type closes the activity, but only when a Razorpay
                        // order id was found.
                        null -> {
                            activity.finish()
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        Log.d("Exception", "In Razor pay")
    }
}
