/*
 * Holds the logged-in user's service order history as LiveData, so a screen can observe its
 * loading state. Loading starts as soon as the view model is built and can be run again later.
 * Each run posts a started status, then either success with the repository's data or fail with an
 * empty message.
 */
package callavan.com.callavan.ui.servicehistory.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.ServiceOrder
import callavan.com.callavan.data.model.User
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.UserRepository
import kotlinx.coroutines.launch

class ServiceHistoryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts as idle. It stays idle when no logged-in user with a non-blank id exists, because the
     * load returns before posting anything.
     */
    private val servicehistorydataloadstatuslivedata = MutableLiveData<DataLoadStatus<ArrayList<ServiceOrder>>>(
        DataLoadStatus.idle()
    )

    init {
        loadServiceHistoryList()
    }

    /**
     * Uses postValue, so this can run off the main thread. If several values are posted before the
     * main thread handles them, observers may see only the last one.
     */
    fun loadServiceHistoryList() {
        val userRepository = UserRepository()
        val user: User? = userRepository.getLoginUser(getApplication())
        // A null user makes user?.id null, so this check covers a missing user as well as a
        // missing or blank id. That is what lets the !! on the next lines go through.
        if (user?.id.isNullOrBlank()) return
        servicehistorydataloadstatuslivedata.postValue(DataLoadStatus.started())
        val userid = user!!.id!!
        viewModelScope.launch {
            try {
                val response = UserRepository().getUserServiceHistory(getApplication(), userid)
                // Both a non-success status and any thrown exception end in the same fail status
                // with an empty message, so observers cannot tell them apart.
                if (response.status == RetrofitClient.SUCCESS)
                    servicehistorydataloadstatuslivedata.postValue(DataLoadStatus.success(response.data))
                else
                    servicehistorydataloadstatuslivedata.postValue(DataLoadStatus.fail(""))
            } catch (e: Exception) {
                servicehistorydataloadstatuslivedata.postValue(DataLoadStatus.fail(""))
            }
        }
    }

    val serviceHistoryDataLoadStatus: LiveData<DataLoadStatus<ArrayList<ServiceOrder>>>
        get() = servicehistorydataloadstatuslivedata
}
