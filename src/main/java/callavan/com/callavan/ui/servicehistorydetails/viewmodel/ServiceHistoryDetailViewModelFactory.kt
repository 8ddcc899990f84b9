/*
 * Builds ServiceHistoryDetailViewModel with the service order id, which the default factory cannot
 * supply; the ViewModel starts loading that order as soon as it is created.
 */
package callavan.com.callavan.ui.servicehistorydetails.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ServiceHistoryDetailViewModelFactory(val application: Application, val serviceorderid: String) : ViewModelProvider.AndroidViewModelFactory(application) {


    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return ServiceHistoryDetailViewModel(application, serviceorderid) as T
    }
}
