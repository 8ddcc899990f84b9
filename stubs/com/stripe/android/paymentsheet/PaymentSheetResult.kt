// Stand-in for com.stripe:paymentsheet (PaymentSheetResult); the served SDK does not match the app's calls
// and needs Compose and play-services-wallet. Written from the app's calls; it is not the library's code.
package com.stripe.android.paymentsheet

/** How a payment sheet ended. */
sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()
    object Canceled : PaymentSheetResult()
    class Failed(val error: Throwable) : PaymentSheetResult()
}
