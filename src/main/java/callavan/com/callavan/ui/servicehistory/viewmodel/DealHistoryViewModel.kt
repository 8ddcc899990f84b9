/*
 * Loads the logged-in user's deal history and publishes each stage as a DataLoadStatus in LiveData
 * that starts out idle. Loading begins as soon as the view model is created and can be repeated by
 * calling loadDealHistoryList. Each call posts started, then success with the list or a fail
 * status, from a coroutine tied to the view model's lifetime.
 */
package callavan.com.callavan.ui.servicehistory.viewmodel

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

class DealHistoryViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Private mutable holder; observers only see it through dealHistoryDataLoadStatus below.
     */
    private val dealhistorydataloadstatuslivedata = MutableLiveData<DataLoadStatus<ArrayList<DealHistoryDetail>>>(DataLoadStatus.idle())

    init {
       // The first load starts at creation, so an observer that attaches later already receives
       // started or a result.
       loadDealHistoryList()
    }

    fun loadDealHistoryList(){
        UserRepository().let {
            userRepository ->
            val app = getApplication<Application>()
            val user = userRepository.getLoginUser(app)
            val userId = user?.id
            // With no logged-in user, or a blank id, the call returns before posting started, so
            // the status keeps its previous value, for example idle.
            if (userId.isNullOrBlank()) {
                return
            }
            // postValue lets the status be updated from any thread.
            dealhistorydataloadstatuslivedata.postValue(DataLoadStatus.started())

            viewModelScope.launch {
                try {
                    val response = UserRepository().getDealHistory(app, userId)
                    // Only RetrofitClient.SUCCESS counts as success; any other response status and
                    // any exception thrown by the call both post the same fail status.
                    if(response.status == RetrofitClient.SUCCESS){
                        dealhistorydataloadstatuslivedata.postValue(DataLoadStatus.success(response.data))
                    }else{
                        dealhistorydataloadstatuslivedata.postValue(DataLoadStatus.fail(""))
                    }
                }catch (ex: Exception){
                    dealhistorydataloadstatuslivedata.postValue(DataLoadStatus.fail(""))
                }
            }

        }
    }
    /**
     * Read-only view of the load status for observers.
     */
    val dealHistoryDataLoadStatus: LiveData<DataLoadStatus<ArrayList<DealHistoryDetail>>>
        get() = dealhistorydataloadstatuslivedata
}
