/*
 * Builds an UnPaidOrderListViewModel with the Application each time create runs; the class a
 * provider asks for is never checked before the cast.
 */
package callavan.com.callavan.ui.unpaidorder.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class UnPaidOrderListViewModelFactory(val application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return UnPaidOrderListViewModel(application) as T
    }
}
