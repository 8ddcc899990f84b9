/*
 * Supplies a DealPaymentCheckingViewModel built from the application and four nullable
 * deal-booking payment results, one each for Paytm, Razorpay, PashaBank and Stripe, all passed
 * straight to its constructor.
 */
package callavan.com.callavan.ui.paymentstatuschecking.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import callavan.com.callavan.data.model.DealBookingPaymentResultPashaBank
import callavan.com.callavan.data.model.DealBookingPaymentResultPaytm
import callavan.com.callavan.data.model.DealBookingPaymentResultRazorPay
import callavan.com.callavan.data.model.DealBookingPaymentResultStripe

class DealPaymentCheckingViewModelFactory(val application: Application,
                                          val dealBookingPaymentResultPaytm: DealBookingPaymentResultPaytm?,
                                          val dealBookingPaymentResultRazorPay: DealBookingPaymentResultRazorPay?,
                                          val dealBookingPaymentResultPashaBank: DealBookingPaymentResultPashaBank?,
                                          val dealBookingPaymentResultStripe: DealBookingPaymentResultStripe?) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is not consulted: each call returns a new DealPaymentCheckingViewModel cast
        // to T, with the results in the order Paytm, Razorpay, PashaBank, Stripe.
        return DealPaymentCheckingViewModel(application,dealBookingPaymentResultPaytm,dealBookingPaymentResultRazorPay,dealBookingPaymentResultPashaBank,dealBookingPaymentResultStripe) as T
    }
}
