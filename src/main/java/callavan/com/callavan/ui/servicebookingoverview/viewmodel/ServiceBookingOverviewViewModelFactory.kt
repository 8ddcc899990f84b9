/*
 * Builds the service booking overview view model and passes in the application, the booking data
 * (which may be null) and the offline check flag held by this factory.
 */
package callavan.com.callavan.ui.servicebookingoverview.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import callavan.com.callavan.data.model.ServiceBookingData

class ServiceBookingOverviewViewModelFactory(val application: Application,val serviceBookingData: ServiceBookingData?, val checkofflinedata: Boolean) : ViewModelProvider.AndroidViewModelFactory(application){

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // whatever modelClass is requested, this returns a ServiceBookingOverviewViewModel cast to
        // T.
        return ServiceBookingOverviewViewModel(application,serviceBookingData, checkofflinedata) as T
    }
}
