/*
 * Builds CountryCitySelectionViewModel from the application and the two messages used for its
 * failure states. create ignores modelClass and always returns that view model, cast to the
 * requested type.
 */
package callavan.com.callavan.ui.coutntrycityselection.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CountryCitySelectionViewModelFactory(val application: Application,val msg:String,
                                           val countrynotselectedmsg:String) : ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CountryCitySelectionViewModel(application,msg,countrynotselectedmsg) as T
    }
}
