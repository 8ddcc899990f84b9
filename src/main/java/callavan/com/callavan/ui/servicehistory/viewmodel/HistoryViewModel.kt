/*
 * Holds which history tab is current as LiveData. The starting tab comes from isdealhistory: true
 * gives deal history and false gives service history. Store history can only be reached through
 * setStoreHistoryAsCurrent.
 */
package callavan.com.callavan.ui.servicehistory.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import callavan.com.callavan.ui.servicehistory.view.HistoryViewType

class HistoryViewModel(application: Application, val isdealhistory: Boolean) : AndroidViewModel(application) {
    private val historyviewtypelivedata = MutableLiveData(
        if(isdealhistory) HistoryViewType.DEAL_HISTORY else HistoryViewType.SERVICE_HISTORY
    )

    val histoyviewtype: LiveData<HistoryViewType>
        get() = historyviewtypelivedata

    private fun setViewType(historyviewtype: HistoryViewType){
        // A direct value assignment, so these setters must be called on the main thread.
        historyviewtypelivedata.value = historyviewtype
    }

    fun setServiceHistoryAsCurrent(){
        setViewType(HistoryViewType.SERVICE_HISTORY)
    }

    fun setDealHistoryAsCurrent(){
        setViewType(HistoryViewType.DEAL_HISTORY)
    }

    fun setStoreHistoryAsCurrent(){
        setViewType(HistoryViewType.STORE_HISTORY)
    }
}
