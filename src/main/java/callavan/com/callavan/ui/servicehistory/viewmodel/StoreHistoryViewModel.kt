/*
 * Holds the logged-in user's store history as LiveData for a screen to observe, and starts loading
 * when the view model is built. The logged-in user only decides whether a load runs; the
 * repository call itself gets no user id. Each run posts started, then success with the response
 * data or fail with an empty message.
 */
package callavan.com.callavan.ui.servicehistory.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.StoreHistory
import callavan.com.callavan.data.model.User
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.UserRepository
import kotlinx.coroutines.launch

class StoreHistoryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts as idle and stays idle when there is no user with a non-blank id, since no status is
     * posted in that case.
     */
    private val storehistorydataloadstatuslivedata = MutableLiveData<DataLoadStatus<StoreHistory>>(
        DataLoadStatus.idle()
    )

    init {
        loadStoreHistoryList()
    }

    fun loadStoreHistoryList() {
        val userRepository = UserRepository()
        val user: User? = userRepository.getLoginUser(getApplication())
        if (user?.id.isNullOrBlank()) return
        viewModelScope.launch {
            try {
                // The started status is posted inside the coroutine here. The service history view
                // model posts it before launching.
                storehistorydataloadstatuslivedata.postValue(DataLoadStatus.started())
                val response = UserRepository().getUserStoreHistory(getApplication())
                // Any result other than success, and any exception from the call, both become fail
                // with an empty message.
                if (response.status == RetrofitClient.SUCCESS)
                    storehistorydataloadstatuslivedata.postValue(DataLoadStatus.success(response.data))
                else
                    storehistorydataloadstatuslivedata.postValue(DataLoadStatus.fail(""))
            } catch (e: Exception) {
                storehistorydataloadstatuslivedata.postValue(DataLoadStatus.fail(""))
            }
        }
    }

    val storeHistoryDataLoadStatus: LiveData<DataLoadStatus<StoreHistory>>
        get() = storehistorydataloadstatuslivedata
}
