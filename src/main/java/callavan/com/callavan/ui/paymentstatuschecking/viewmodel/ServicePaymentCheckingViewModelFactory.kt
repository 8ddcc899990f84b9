/*
 * Supplies a ServicePaymentCheckingViewModel built from the application and the nullable Razorpay
 * and Paytm service-booking results.
 */
package callavan.com.callavan.ui.paymentstatuschecking.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import callavan.com.callavan.data.model.ServiceBookingPaymentResultPaytm
import callavan.com.callavan.data.model.ServiceBookingPaymentResultRazorPay

class ServicePaymentCheckingViewModelFactory(val application: Application,
                                             val serviceBookingPaymentResultRazorPay: ServiceBookingPaymentResultRazorPay?,
                                             val serviceBookingPaymentResultPaytm: ServiceBookingPaymentResultPaytm?) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The Razorpay result comes before the Paytm one here, matching the ViewModel constructor.
        // modelClass is ignored.
        return ServicePaymentCheckingViewModel(application,serviceBookingPaymentResultRazorPay,serviceBookingPaymentResultPaytm) as T
    }

}
