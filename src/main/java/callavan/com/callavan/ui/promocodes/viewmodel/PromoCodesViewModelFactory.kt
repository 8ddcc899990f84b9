/*
 * Builds PromoCodesViewModel with the serviceid it needs; create ignores modelClass and returns
 * that view model for any requested class.
 */
package callavan.com.callavan.ui.promocodes.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PromoCodesViewModelFactory(val application: Application, val serviceid: String) :
    ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PromoCodesViewModel(application, serviceid) as T
    }
}
