/*
 * Loads the list of reasons for cancelling a service order and submits a cancellation, exposing
 * the progress of each as read-only LiveData holding a DataLoadStatus. Both operations run in
 * viewModelScope, set a started status, call a new UserRepository, then set success with the
 * response data when the status equals RetrofitClient.SUCCESS, or fail otherwise. The reason list
 * is requested once at construction, while cancelOrder runs only when called.
 */
package callavan.com.callavan.ui.serviceordercancel.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.ServiceCancelReason
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.UserRepository

import kotlinx.coroutines.launch

class ServiceOrderCancelViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Starts idle; each call of loadServiceCancelReasonList moves it to started, then to success
     * or fail.
     */
    private val servicecancelreasonloadstatuslivedata = MutableLiveData<DataLoadStatus<ArrayList<ServiceCancelReason>>>(
        DataLoadStatus.idle())

    /**
     * Kotlin runs initializers in declaration order, so this block sees the reason LiveData above
     * already set but not the submit LiveData declared below; it must touch only the former.
     */
    init {

        loadServiceCancelReasonList()
    }

    fun getserviceCancelReasonLoadStatus(): LiveData<DataLoadStatus<ArrayList<ServiceCancelReason>>> = servicecancelreasonloadstatuslivedata

    /**
     * Can be called again to retry, and each call launches a separate coroutine; viewModelScope's
     * main dispatcher lets the values be assigned with value rather than postValue.
     */
    fun loadServiceCancelReasonList(){
        viewModelScope.launch {
            servicecancelreasonloadstatuslivedata.value= DataLoadStatus.started()
            try {
                val userRepository= UserRepository()
                val response= userRepository.getServiceCancelReasonList(getApplication())
                if (response.status== RetrofitClient.SUCCESS){
                    servicecancelreasonloadstatuslivedata.value= DataLoadStatus.success(response.data)
                }else{
                    // A non-success status and a thrown exception both give fail with an empty
                    // message, so observers cannot tell them apart.
                    servicecancelreasonloadstatuslivedata.value= DataLoadStatus.fail("")
                }

            }catch (exception :Exception){
                servicecancelreasonloadstatuslivedata.value= DataLoadStatus.fail("")
            }
        }
    }


    private val servicecancelsubmitstatuslivedata = MutableLiveData<DataLoadStatus<Boolean>>(
        DataLoadStatus.idle())

    val cancelServiceSubmit: LiveData<DataLoadStatus<Boolean>>
        get() = servicecancelsubmitstatuslivedata


    /**
     * Passes both ids to the repository unchanged; success carries the Boolean data from the
     * response.
     */
    fun cancelOrder(serviceorderid:String,reasonid:String){
        viewModelScope.launch {
            servicecancelsubmitstatuslivedata.value= DataLoadStatus.started()
            try {
                val userRepository= UserRepository()
                val response= userRepository.cancelOrder(getApplication(),serviceorderid,reasonid)
                if (response.status== RetrofitClient.SUCCESS){
                    servicecancelsubmitstatuslivedata.value= DataLoadStatus.success(response.data)
                }else{
                    servicecancelsubmitstatuslivedata.value= DataLoadStatus.fail("")
                }

            }catch (exception :Exception){
                servicecancelsubmitstatuslivedata.value= DataLoadStatus.fail("")
            }
        }
    }


}
