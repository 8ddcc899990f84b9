/*
 * Builds DealHistoryDetailViewModel with a deal order id, which the base factory cannot supply
 * because it only passes the Application.
 */
package callavan.com.callavan.ui.dealhistorydetails.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DealHistoryDetailViewModelFactory(val application: Application,val dealorderid:String):ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return DealHistoryDetailViewModel(application,dealorderid) as T
    }
}
