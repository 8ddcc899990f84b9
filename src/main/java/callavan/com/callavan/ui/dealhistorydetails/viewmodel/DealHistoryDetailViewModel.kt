/*
 * Loads one deal's history details for a detail screen. On construction it looks up the logged-in
 * user, asks the user repository for that user's whole deal history, and picks the entry whose id
 * equals dealorderid. Progress and outcome go through one LiveData of DataLoadStatus: started
 * first, then success with the matched entry or a failure kind. Observers read the read-only
 * dealhistorydetail view of the private mutable holder.
 */
package callavan.com.callavan.ui.dealhistorydetails.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.DealHistoryDetail
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.UserRepository
import kotlinx.coroutines.launch

class DealHistoryDetailViewModel(application: Application,val dealorderid:String):AndroidViewModel(application) {

    private val dealhistorydetaillivedata=MutableLiveData<DataLoadStatus<DealHistoryDetail>>()
    val dealhistorydetail: LiveData<DataLoadStatus<DealHistoryDetail>>
        get() =dealhistorydetaillivedata

    init {
        loadDealhistory()
    }

    fun loadDealhistory(){
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared,
        // and it sets value directly on the main thread.
        viewModelScope.launch {
            try {
                dealhistorydetaillivedata.value=DataLoadStatus.started()

                var loginuser=UserRepository().getLoginUser(getApplication())
                if (loginuser!=null){

                    var response=UserRepository().getDealHistory(getApplication(),loginuser.id)
                    if (response.status==RetrofitClient.SUCCESS){
                        // The full history is fetched and filtered locally. find returns the first
                        // entry with a matching id, or null if none matches. For example, ids
                        // ["7","9"] with dealorderid "9" yield the second entry.
                        var detail=(response.data as Iterable<DealHistoryDetail>).find { it.id==dealorderid }
                        if (detail!=null){
                            dealhistorydetaillivedata.value=DataLoadStatus.success(detail)
                        }else{
                            dealhistorydetaillivedata.value=DataLoadStatus.fail("")
                        }
                    }else{
                        dealhistorydetaillivedata.value=DataLoadStatus.fail(response.message?:"")
                    }
                }else{
                    // A missing login gets its own failure kind, so the screen can tell it apart
                    // from a network or lookup failure.
                    dealhistorydetaillivedata.value=DataLoadStatus.failUserNotLogined("")
                }


            }catch (e:Exception){
                // Any exception from the repository calls or the cast ends as a plain failure with
                // an empty message.
                dealhistorydetaillivedata.value=DataLoadStatus.fail("")
            }
        }
    }
}
