/*
 * Builds CitySelectionViewModel with the two message strings, which the default
 * AndroidViewModelFactory cannot pass.
 */
package callavan.com.callavan.ui.cityselection.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CitySelectionViewModelFactory(val application: Application, val msg:String, val countrynotselectedmsg:String) : ViewModelProvider.AndroidViewModelFactory(application){

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Returns this model whatever modelClass asks for.
        return CitySelectionViewModel(application,msg,countrynotselectedmsg) as T
    }
}
