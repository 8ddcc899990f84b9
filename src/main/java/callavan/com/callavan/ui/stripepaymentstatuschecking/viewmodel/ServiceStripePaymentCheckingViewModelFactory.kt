/*
 * Builds the payment-checking view model with its payment result. The base Application factory
 * cannot supply that extra argument.
 */
package callavan.com.callavan.ui.stripepaymentstatuschecking.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import callavan.com.callavan.data.model.ServiceBookingPaymentResultStripe

class ServiceStripePaymentCheckingViewModelFactory(
    val application: Application,
    val serviceBookingPaymentResultStripe: ServiceBookingPaymentResultStripe
) : ViewModelProvider.AndroidViewModelFactory(application) {


    /**
     * modelClass is ignored, and the unchecked cast does not check T. A request for any other
     * class fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ServiceStripePaymentCheckingViewModel(
            application,
            serviceBookingPaymentResultStripe
        ) as T
    }
}
