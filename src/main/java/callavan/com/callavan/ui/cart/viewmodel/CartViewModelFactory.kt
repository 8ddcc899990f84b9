/*
 * Builds CartViewModel from the application, the buy-now flag and the user-facing message strings,
 * passing the same stored values on every create call.
 */
package callavan.com.callavan.ui.cart.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CartViewModelFactory( val application: Application, val isbuynow: Boolean, val countrynotselectedmsg: String,
                            val citynotselectedmsg: String, val nocartitemsmsg: String,
                            val addressnotselectedmsg: String, val paymenttypenotselectedmsg: String,
                              val errormsg: String) :
    ViewModelProvider.AndroidViewModelFactory(application) {
        /**
         * The cast is unchecked: whatever modelClass is requested, a CartViewModel comes back, so
         * this factory fits only that class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CartViewModel(application,
            isbuynow, countrynotselectedmsg, citynotselectedmsg, nocartitemsmsg, addressnotselectedmsg,
            paymenttypenotselectedmsg, errormsg) as T
}
