/*
 * Returns a new DealHistoryViewModel that carries the Application; the class passed to create is
 * ignored, so only DealHistoryViewModel requests fit this factory.
 */
package callavan.com.callavan.ui.servicehistory.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DealHistoryViewModelFactory(val application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DealHistoryViewModel(application) as T
    }
}
