/*
 * Builds StoreHistoryDetailViewModel with the order id it was given, which the default factory
 * cannot pass; create ignores modelClass and casts the result.
 */
package callavan.com.callavan.ui.storehistorydetails.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StoreHistoryDetailViewModelFactory(val application: Application, val orderid: String) : ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return StoreHistoryDetailViewModel(application, orderid) as T
    }
}
