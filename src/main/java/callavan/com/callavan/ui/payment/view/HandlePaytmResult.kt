/*
 * Reads the Paytm result Intent's "response" JSON extra into a PaytmResponse with Gson. It
 * forwards that response's order id to the PaymentActivity callback for the current service type,
 * or closes the activity when no type is set.
 */
package callavan.com.callavan.ui.payment.view

import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import callavan.com.callavan.data.model.CallavanServiceType
import callavan.com.callavan.data.model.PaytmResponse
import kotlinx.coroutines.delay

suspend fun handlePaytmResult(
    activity: PaymentActivity,
    data: Intent?
) {
    delay(350)
    try{
        if(data!=null)
        {
            val paytmResponseString = data.getStringExtra("response")
            // A missing extra gives a null string, which Gson turns into null, so nothing is
            // dispatched; malformed JSON throws and is caught below.
            val paytmResponse = Gson().fromJson(paytmResponseString, PaytmResponse::class.java)
            if (paytmResponse != null) {
                val orderId = paytmResponse.oRDERID

                when(activity.callavanServiceType)
                {
                    CallavanServiceType.SERVICE -> {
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
            }
        }
    } catch (e: Exception) {
        Log.d("Excepion", "In Paytm")
    }
}
