/*
 * Waits 350 ms, then shows the booking success screen with only the Pasha Bank result, fourth
 * argument, and true set.
 */
package callavan.com.callavan.ui.cart.view

import callavan.com.callavan.data.model.StorePurchasePaymentResultPashaBank
import kotlinx.coroutines.delay

suspend fun CartActivity.showPashaBankSuccessAfterDelay(bank: StorePurchasePaymentResultPashaBank) {
    delay(350)
    showBookingSuccessScreen(
        null,
        null,
        null,
        bank,
        null,
        true,
        null
    )
}
