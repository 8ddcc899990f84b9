/*
 * Supplies DealFilterViewModel with the deal types, modes and earlier selection its constructor
 * requires.
 */
package callavan.com.callavan.ui.dealfilter.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import callavan.com.callavan.data.model.DealFilterSelectedData
import callavan.com.callavan.data.model.DealMode
import callavan.com.callavan.data.model.DealType

class DealFilterViewModelFactory(public val application: Application, public val dealtypes:ArrayList<DealType>, public val dealmodes:ArrayList<DealMode>,public val dealfilterselecteddata:DealFilterSelectedData?) : ViewModelProvider.AndroidViewModelFactory(application) {


    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        // modelClass is never consulted and the cast is unchecked, so this factory must only be
        // asked for DealFilterViewModel.
        return DealFilterViewModel(application, dealtypes, dealmodes, dealfilterselecteddata) as T
    }
}
