/*
 * Waits 350 ms, then shows the booking success screen with only the Paytm result, third argument,
 * and true set.
 */
package callavan.com.callavan.ui.cart.view

import callavan.com.callavan.data.model.StorePurchasePaymentResultPaytm
import kotlinx.coroutines.delay

suspend fun CartActivity.showPaytmSuccessAfterDelay(paytm: StorePurchasePaymentResultPaytm) {
    delay(350)
    showBookingSuccessScreen(
        null,
        null,
        paytm,
        null,
        null,
        true,
        null
    )
}
