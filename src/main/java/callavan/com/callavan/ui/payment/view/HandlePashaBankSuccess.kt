/*
 * Routes a completed Pasha Bank payment to the PaymentActivity callback for its service type,
 * passing the transaction id held by the activity's payment view model; an unset service type
 * closes the activity.
 */
package callavan.com.callavan.ui.payment.view

import android.util.Log
import callavan.com.callavan.data.model.CallavanServiceType
import kotlinx.coroutines.delay

suspend fun handlePashaBankSuccess(
    activity: PaymentActivity
) {
    delay(350)
    try {
        // With a null view model the function returns after the delay without calling anything.
        activity.paymentViewModel?.let { viewModel ->
            val pashabankTransactionId = viewModel.getPashaBankTransactionId()
            when (activity.callavanServiceType) {
                CallavanServiceType.SERVICE -> {
                    activity.serviceBookingPaymentSuccessPashaBank(
                        pashabankTransactionId
                    )
                }
                CallavanServiceType.STORE -> {
                    activity.storePurchasePaymentSuccessPashaBank(
                        pashabankTransactionId
                    )
                }
                CallavanServiceType.DEAL -> {
                    activity.dealBookingPaymentSuccessPashaBank(
                        pashabankTransactionId
                    )
                }
                null -> {
                    activity.finish()
                }
            }
        }
    } catch (e: Exception) {
        // Any Exception thrown by the callbacks is swallowed here and only a fixed debug message
        // is logged.
        Log.d("Exception", "In Pasha Bank")
    }
}
