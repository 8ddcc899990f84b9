/*
 * Waits 350 ms, then shows the booking success screen with only the Stripe result, fifth argument,
 * and true set.
 */
package callavan.com.callavan.ui.cart.view

import callavan.com.callavan.data.model.StorePurchasePaymentResultStripe
import kotlinx.coroutines.delay

suspend fun CartActivity.showStripeSuccessAfterDelay(stripe: StorePurchasePaymentResultStripe) {
    delay(350)
    showBookingSuccessScreen(
        null,
        null,
        null,
        null,
        stripe,
        true,
        null
    )
}
