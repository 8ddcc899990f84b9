/*
 * Creates a SelectAddressMapViewModel bound to the Application through an expression-bodied create
 * that ignores the requested class.
 */
package callavan.com.callavan.ui.selectaddressmap.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SelectAddressMapViewModelFactory(val application: Application) :
    ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SelectAddressMapViewModel(application) as T
}
