/*
 * Builds the DealViewModel for a ViewModelProvider and hands it the Application; whatever class is
 * requested, a DealViewModel comes back.
 */
package callavan.com.callavan.ui.deal.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DealViewModelFactory(val application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DealViewModel(application) as T
    }
}
