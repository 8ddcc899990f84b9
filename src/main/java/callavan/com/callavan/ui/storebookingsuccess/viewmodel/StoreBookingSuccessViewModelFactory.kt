/*
 * Builds the booking-success ViewModel with the order and payment details the screen was opened
 * with. The Android lifecycle machinery calls create when the ViewModel is first requested. The
 * factory keeps the order id, the buy-now flag, the featured advertisements and one nullable
 * result object for each supported payment gateway. It hands all of them to the ViewModel's
 * constructor.
 */
package callavan.com.callavan.ui.storebookingsuccess.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.util.ArrayList

import callavan.com.callavan.data.model.FeaturedAdvertisement
import callavan.com.callavan.data.model.StorePurchasePaymentResultPashaBank
import callavan.com.callavan.data.model.StorePurchasePaymentResultPaytm
import callavan.com.callavan.data.model.StorePurchasePaymentResultRazorPay
import callavan.com.callavan.data.model.StorePurchasePaymentResultStripe

class StoreBookingSuccessViewModelFactory(val application: Application,
                                          val isonlinepayment: Boolean,
                                          val neworderid: String?,
                                          val storePurchasePaymentResultRazorPay: StorePurchasePaymentResultRazorPay?,
                                          val storePurchasePaymentResultPaytm: StorePurchasePaymentResultPaytm?,
                                          val storePurchasePaymentResultPashaBank: StorePurchasePaymentResultPashaBank?,
                                          val storePurchasePaymentResultStripe: StorePurchasePaymentResultStripe?,
                                          val isbuynow: Boolean,
                                          val featuredadvertisements : ArrayList<FeaturedAdvertisement>? ) : ViewModelProvider.AndroidViewModelFactory(application) {
    /**
     * The suppression covers the unchecked cast to T at the end of create.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Whatever class is requested, this returns a new StoreBookingSuccessViewModel. A null
        // order id is replaced with an empty string, so the ViewModel always gets a non-null
        // String.
        return StoreBookingSuccessViewModel(application,isonlinepayment,neworderid?:"",storePurchasePaymentResultPaytm,storePurchasePaymentResultRazorPay,storePurchasePaymentResultPashaBank,storePurchasePaymentResultStripe,isbuynow,featuredadvertisements) as T
    }
}
