/*
 * Builds a PaymentViewModel from the application, the service type and whichever of the three
 * nullable payment requests (service booking, deal booking, store purchase) the caller holds.
 */
package callavan.com.callavan.ui.payment.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import callavan.com.callavan.data.model.DealBookingPaymentRequest
import callavan.com.callavan.data.model.CallavanServiceType
import callavan.com.callavan.data.model.ServiceBookingPaymentRequest
import callavan.com.callavan.data.model.StorePurchasePaymentRequest

class PaymentViewModelFactory(val application: Application,
                              val callavanServiceType: CallavanServiceType,
                              val serviceBookingPaymentRequest: ServiceBookingPaymentRequest?,
                              val dealBookingPaymentRequest: DealBookingPaymentRequest?,
                              val storePurchasePaymentRequest: StorePurchasePaymentRequest?) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is not checked: every call builds a new PaymentViewModel and
        // casts it to T, passing the requests in constructor order.
        return PaymentViewModel(application,callavanServiceType,serviceBookingPaymentRequest,dealBookingPaymentRequest,storePurchasePaymentRequest) as T
    }
}
