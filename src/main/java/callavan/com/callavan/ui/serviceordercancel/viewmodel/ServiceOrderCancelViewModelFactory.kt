/*
 * Supplies a ServiceOrderCancelViewModel constructed with the Application; because create ignores
 * the requested class, the unchecked cast passes any request through unchanged.
 */
package callavan.com.callavan.ui.serviceordercancel.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ServiceOrderCancelViewModelFactory(val application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ServiceOrderCancelViewModel(application) as T
    }
}
