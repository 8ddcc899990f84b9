/*
 * Builds a HomePageViewModel from the stored application and error message, whatever ViewModel
 * class the provider asks for.
 */
package callavan.com.callavan.ui.home.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomePageViewModelFactory(val application: Application,val errormsg:String) : ViewModelProvider.AndroidViewModelFactory(application) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HomePageViewModel(application,errormsg) as T
    }
}
