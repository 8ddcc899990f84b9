/*
 * Supplies a DealDetailsViewModel tied to one deal id; create returns that type whatever class is
 * requested.
 */
package callavan.com.callavan.ui.dealdetails.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DealDetailViewModelFactory(val application: Application, val dealid: String) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return DealDetailsViewModel(application, dealid) as T
    }

}
