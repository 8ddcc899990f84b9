/*
 * Hands a ViewModelProvider a StorePromoCodesViewModel holding the Application. Each create call
 * builds a new instance, and the provider keeps it for its owner afterwards.
 */
package callavan.com.callavan.ui.storepromocodes.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StorePromoCodesViewModelFactory(val application: Application) :
    ViewModelProvider.AndroidViewModelFactory(application) {
        /**
         * Always builds a StorePromoCodesViewModel, whatever modelClass asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = StorePromoCodesViewModel(application) as T
}
