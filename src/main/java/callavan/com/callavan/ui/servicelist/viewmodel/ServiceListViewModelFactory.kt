/*
 * Builds ServiceListViewModel with the application and a fallback error message, a value the
 * inherited factory has no way to supply.
 */
package callavan.com.callavan.ui.servicelist.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ServiceListViewModelFactory(val application: Application,
                                  val errormsg:String):ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return ServiceListViewModel(application,errormsg) as T
    }
}
