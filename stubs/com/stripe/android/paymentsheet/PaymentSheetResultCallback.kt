// Stand-in for com.stripe:paymentsheet (PaymentSheetResultCallback); the served SDK does not match the
// app's calls. Written from the app's calls; it is not the library's code.
package com.stripe.android.paymentsheet

fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}
