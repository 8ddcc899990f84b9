/*
 * Creates StoreManufacturerViewModel with the given manufacturer id, ignoring modelClass and
 * casting unchecked, so it suits only requests for that one ViewModel type.
 */
package callavan.com.callavan.ui.storemanufacturer.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StoreManufacturerViewModelFactory(
        val application: Application,
        val manufacturerid: String) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return StoreManufacturerViewModel(application, manufacturerid) as T
    }
}
