// Stand-in for com.stripe:paymentsheet (PaymentSheet); the served SDK does not match the app's calls
// (no billingDetails) and needs Compose and play-services-wallet. A payment stand-in: it never takes a
// payment. Written from the app's calls; it is not the library's code.
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle

/**
 * A payment sheet that never pays: presentWithPaymentIntent reports, on the main thread, Failed
 * when the client secret is not a PaymentIntent secret ("pi_..._secret_..."), and Canceled
 * otherwise (as when the buyer closes the sheet). It never reports Completed. Nothing is reported
 * once the activity is destroyed.
 */
class PaymentSheet(
    private val activity: ComponentActivity,
    private val callback: PaymentSheetResultCallback
) {

    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null) {
        val result = if (!SECRET.matches(paymentIntentClientSecret.trim())) {
            PaymentSheetResult.Failed(IllegalArgumentException("Invalid PaymentIntent client secret: $paymentIntentClientSecret"))
        } else {
            PaymentSheetResult.Canceled
        }
        Handler(Looper.getMainLooper()).post {
            if (activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                callback.onPaymentSheetResult(result)
            }
        }
    }

    /** What the sheet would show: the merchant's name and the buyer's billing details. */
    class Configuration @JvmOverloads constructor(
        val merchantDisplayName: String,
        val billingDetails: BillingDetails? = null
    )

    class BillingDetails @JvmOverloads constructor(
        val address: Address? = null,
        val email: String? = null,
        val name: String? = null,
        val phone: String? = null
    )

    class Address @JvmOverloads constructor(
        val city: String? = null,
        val country: String? = null,
        val line1: String? = null,
        val line2: String? = null,
        val postalCode: String? = null,
        val state: String? = null
    )

    private companion object {
        val SECRET = Regex("pi_[A-Za-z0-9]+_secret_[A-Za-z0-9]+")
    }
}
