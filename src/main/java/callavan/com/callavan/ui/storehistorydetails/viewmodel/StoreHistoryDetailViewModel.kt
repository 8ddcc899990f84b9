/*
 * Loads the store history detail for one order id as soon as the view model is created, and
 * publishes each stage of that load as a DataLoadStatus through read-only LiveData. A load first
 * checks that a user is logged in, then asks UserRepository for the detail and maps the response
 * status to success or fail.
 */
package callavan.com.callavan.ui.storehistorydetails.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.StoreHistoryDetail
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.UserRepository
import kotlinx.coroutines.launch

class StoreHistoryDetailViewModel(application: Application, val orderid: String) : AndroidViewModel(application) {

    /**
     * Starts idle so observers get a value before the coroutine sets started; only this class
     * writes it, and observers see the read-only view below.
     */
    private val storehistorydetailloadstatuslivedata = MutableLiveData<DataLoadStatus<StoreHistoryDetail>>(DataLoadStatus.idle())

    val storeHistoryDetails: LiveData<DataLoadStatus<StoreHistoryDetail>>
        get() = storehistorydetailloadstatuslivedata


    init {
        loadStoreHistoyDetails()
    }


    /**
     * Can be called again to reload; each call launches a new coroutine in viewModelScope, which
     * is cancelled when the view model is cleared.
     */
    fun loadStoreHistoyDetails() {
        viewModelScope.launch {
            try {
                storehistorydetailloadstatuslivedata.value = DataLoadStatus.started()
                val userRepository = UserRepository()

                val userloginstatus = userRepository.getLoginUser(getApplication())

                // When there is no logged-in user, the load ends with the not-logged-in status and
                // skips the network request.
                userloginstatus ?: run {
                    storehistorydetailloadstatuslivedata.value = DataLoadStatus.failUserNotLogined("")
                    return@launch
                }

                val storehistoryDetailsResponse = UserRepository().getUserStoreHistoryDetails(getApplication(), orderid)

                // Only a status equal to RetrofitClient.SUCCESS counts as success; any other
                // status fails with the response message, or with an empty message when that is
                // null.
                if (storehistoryDetailsResponse.status == RetrofitClient.SUCCESS) {
                    storehistorydetailloadstatuslivedata.value = DataLoadStatus.success(storehistoryDetailsResponse.data)
                } else {
                    storehistorydetailloadstatuslivedata.value = DataLoadStatus.fail(storehistoryDetailsResponse.message ?: "")
                }
            } catch (e: Exception) {
                // An exception from the login check or the request ends the load in fail with an
                // empty message, so observers do not stay on started.
                storehistorydetailloadstatuslivedata.value = DataLoadStatus.fail("")
            }
        }
    }

}
