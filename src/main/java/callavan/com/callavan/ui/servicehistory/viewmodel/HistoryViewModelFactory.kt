/*
 * Whatever class is requested, it builds a HistoryViewModel with the given application and flag,
 * so it fits only HistoryViewModel requests.
 */
package callavan.com.callavan.ui.servicehistory.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HistoryViewModelFactory(
    val application: Application, val isdealhistory: Boolean
) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return HistoryViewModel(application, isdealhistory) as T
    }
}
