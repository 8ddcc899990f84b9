/*
 * Supplies DealBookingConfirmViewModel instances bound to the Application. create ignores
 * modelClass, so this factory fits only providers asking for that one class.
 */
package callavan.com.callavan.ui.dealbookingconfirmation.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DealBookingConfirmViewModelFactory(val application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DealBookingConfirmViewModel(application) as T
    }
}
