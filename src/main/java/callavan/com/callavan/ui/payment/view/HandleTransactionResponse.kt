/*
 * Forwards an already known Paytm order id to the same per-service-type PaymentActivity callbacks
 * after a 350 ms suspend. It closes the activity when no service type is set, and catches and logs
 * exceptions.
 */
package callavan.com.callavan.ui.payment.view

import android.util.Log
import callavan.com.callavan.data.model.CallavanServiceType
import kotlinx.coroutines.delay

suspend fun handleTransactionResponse(
    activity: PaymentActivity,
    orderId: String
) {
    delay(350)
    try{

        when(activity.callavanServiceType)
        {
            CallavanServiceType.SERVICE ->{
                activity.serviceBookingPaymentSuccessPaytm(orderId)
            }
            CallavanServiceType.STORE -> {
                activity.storePurchasePaymentSuccessPaytm(orderId)
            }
            CallavanServiceType.DEAL -> {
                activity.dealBookingPaymentSuccessPaytm(orderId)
            }

            null -> {
                activity.finish()
            }
        }

    } catch (e: Exception) {
        Log.d("Exception", "In Paytm")
    }
}
