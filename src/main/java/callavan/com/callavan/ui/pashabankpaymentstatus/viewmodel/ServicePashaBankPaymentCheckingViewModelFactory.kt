/*
 * Creates the payment status checking view model with the application and a transaction id, a
 * constructor argument that the base Android view model factory has no way to supply.
 */
package callavan.com.callavan.ui.pashabankpaymentstatus.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ServicePashaBankPaymentCheckingViewModelFactory(val application: Application,val transid:String) : ViewModelProvider.AndroidViewModelFactory(application){
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
     return ServicePashaBankPaymentStatusCheckingViewModel(application,transid) as T
    }
}
