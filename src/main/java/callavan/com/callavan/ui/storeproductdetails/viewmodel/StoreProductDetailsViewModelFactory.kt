/*
 * Lets ViewModelProvider create a StoreProductDetailsViewModel bound to the Application and a
 * product id, which the default factory cannot pass in.
 */
package callavan.com.callavan.ui.storeproductdetails.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StoreProductDetailsViewModelFactory(val application: Application, val productid:String) : ViewModelProvider.AndroidViewModelFactory(application){
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return StoreProductDetailsViewModel(application, productid) as T
    }
}
