/*
 * Loads the user's unpaid orders from the repository and reports the load through a status
 * LiveData. The status starts idle, moves to started, then ends in success with the order list or
 * in fail. Callers can also push a list in as success directly. They can also store one order as
 * the payment in progress and read it back later.
 */
package callavan.com.callavan.ui.unpaidorder.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.util.ArrayList

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.UnPaidOrder
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.UserRepository

import kotlinx.coroutines.launch

class UnPaidOrderListViewModel(application: Application) : AndroidViewModel(application){

    /**
     * Starting at idle gives observers a defined state before any load runs.
     */
    private val unpaidservicelistdataloadstatuslivedata = MutableLiveData<DataLoadStatus<ArrayList<UnPaidOrder>>>(DataLoadStatus.idle())
    val unpaidOrderLoadStatus : LiveData<DataLoadStatus<ArrayList<UnPaidOrder>>>
        get() = unpaidservicelistdataloadstatuslivedata

    private var paymentinprocessorder:UnPaidOrder? = null

    fun loadUnpaidList() {
        checkForUnpaidOrder()
    }

    private fun checkForUnpaidOrder() {
        // Launched in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                unpaidservicelistdataloadstatuslivedata.postValue(DataLoadStatus.started())
                val restResponse = UserRepository().getUnpaidOrders(getApplication())
                // Any status other than RetrofitClient.SUCCESS and any thrown exception both end
                // in the same fail state, posted with an empty string.
                if(restResponse.status == RetrofitClient.SUCCESS){
                    unpaidservicelistdataloadstatuslivedata.postValue(DataLoadStatus.success(restResponse.data))
                } else {
                    unpaidservicelistdataloadstatuslivedata.postValue(DataLoadStatus.fail(""))

                }
            }catch (ex : Exception) {
                unpaidservicelistdataloadstatuslivedata.postValue(DataLoadStatus.fail(""))
            }
        }
    }

    /**
     * A null list is ignored and the current state stays unchanged.
     */
    fun makeStateSuccess(unpaidorders: ArrayList<UnPaidOrder>?) {
        unpaidorders?.let {
            unpaidservicelistdataloadstatuslivedata.postValue(DataLoadStatus.success(it))
        }
    }

    fun getPaymentInProgressOrder(): UnPaidOrder? {
        return paymentinprocessorder
    }

    /**
     * Each call replaces the order held before, and the getter returns null until this is first
     * called.
     */
    fun setPaymentInProgressOrder(unpaidorder: UnPaidOrder) {
        paymentinprocessorder = unpaidorder
    }

}
