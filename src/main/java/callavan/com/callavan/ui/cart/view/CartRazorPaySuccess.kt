/*
 * Waits 350 ms, then shows the booking success screen with only the RazorPay result, second
 * argument, and true set.
 */
package callavan.com.callavan.ui.cart.view

import callavan.com.callavan.data.model.StorePurchasePaymentResultRazorPay
import kotlinx.coroutines.delay

suspend fun CartActivity.showRazorPaySuccessAfterDelay(pay: StorePurchasePaymentResultRazorPay) {
    delay(350)
    showBookingSuccessScreen(
        null,
        pay,
        null,
        null,
        null,
        true,
        null
    )
}
