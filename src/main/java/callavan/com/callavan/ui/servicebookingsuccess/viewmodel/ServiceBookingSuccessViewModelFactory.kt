/*
 * Builds a ServiceBookingSucessViewModel holding the Application whenever a ViewModelProvider has
 * none stored; the requested class plays no part in what is built.
 */
package callavan.com.callavan.ui.servicebookingsuccess.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ServiceBookingSuccessViewModelFactory(val application: Application) :
    ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ServiceBookingSucessViewModel(application) as T
}
