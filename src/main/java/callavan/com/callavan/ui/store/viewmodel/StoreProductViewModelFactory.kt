/*
 * Gives a ViewModelProvider a StoreProductViewModel tied to the Application. The provider caches
 * it per owner, so create runs again only after that owner's store is cleared.
 */
package callavan.com.callavan.ui.store.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StoreProductViewModelFactory(val application: Application) :
    ViewModelProvider.AndroidViewModelFactory(application) {
        /**
         * Always builds a StoreProductViewModel, whatever modelClass asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = StoreProductViewModel(application) as T
}
