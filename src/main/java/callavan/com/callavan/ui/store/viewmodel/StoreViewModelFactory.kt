/*
 * Supplies a StoreViewModel built with the Application; the same Application is passed to the
 * parent AndroidViewModelFactory and kept here for create to use.
 */
package callavan.com.callavan.ui.store.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StoreViewModelFactory(val application: Application) :
    ViewModelProvider.AndroidViewModelFactory(application) {
        /**
         * Always builds a StoreViewModel, whatever modelClass asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = StoreViewModel(application) as T
}
