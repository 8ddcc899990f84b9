/*
 * Holds the state of a service-order detail screen. It fetches one order's details through
 * UserRepository as soon as it is created, and it lets the user accept a provider's quotation.
 * Each request reports through its own LiveData, which moves from idle to started and then to
 * success or fail. The screen observes these LiveData values instead of receiving return values.
 * After handling an accept result, the screen can call moveprovideracceptstatustoinital to set
 * that status back to idle.
 */
package callavan.com.callavan.ui.servicehistorydetails.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.QuotationProvider
import callavan.com.callavan.data.model.ServiceOrderDetail
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.UserRepository

import kotlinx.coroutines.launch

class ServiceHistoryDetailViewModel(application: Application, val serviceorderid: String) : AndroidViewModel(application) {

    private val servicehistorydetailsloadstatuslivedata: MutableLiveData<DataLoadStatus<ServiceOrderDetail>> = MutableLiveData(DataLoadStatus.idle())
    private val provideracceptloadstatuslivedata: MutableLiveData<DataLoadStatus<Boolean>> = MutableLiveData(DataLoadStatus.idle())

    var detailschanged: Boolean = false

    init {
        loadServiceHistoryDetails()
    }

    /**
     * Sets the status with value rather than postValue, so it must run on the main thread. The
     * coroutine in viewModelScope also runs on the main dispatcher, so its later assignments stay
     * on that thread as well.
     */
    fun loadServiceHistoryDetails() {
        servicehistorydetailsloadstatuslivedata.value = DataLoadStatus.started()

        viewModelScope.launch {
            try {
                // A non-numeric serviceorderid makes parseInt throw. That case, like any network
                // error, ends in the catch below as fail.
                val response = UserRepository().getUserServiceHistorDetail(getApplication(), Integer.parseInt(serviceorderid))
                if (response.status?.equals(RetrofitClient.SUCCESS)!!) {
                    // Only the first element of data is used, and an empty list throws and is also
                    // reported as fail.
                    servicehistorydetailsloadstatuslivedata.value = DataLoadStatus.success((response.data as ArrayList<ServiceOrderDetail>).get(0))
                } else {
                    servicehistorydetailsloadstatuslivedata.value = DataLoadStatus.fail("")
                }

            } catch (exception: Exception) {
                servicehistorydetailsloadstatuslivedata.value = DataLoadStatus.fail("")
            }
        }
    }

    fun getServiceHistoryDetailLoadStatus(): LiveData<DataLoadStatus<ServiceOrderDetail>> {
        return servicehistorydetailsloadstatuslivedata
    }

    fun acceptProviderQuotation(quotationprovider: QuotationProvider?) {
        // A null quotation starts nothing and leaves the accept status unchanged.
        if (quotationprovider != null) {
            viewModelScope.launch {
                provideracceptloadstatuslivedata.postValue(DataLoadStatus.started())
                try {
                    val response = UserRepository().acceptProvider(getApplication(), quotationprovider.callavan_id, quotationprovider.order_req_id, quotationprovider.amount)
                    if (response.status.equals(RetrofitClient.SUCCESS)) {
                        provideracceptloadstatuslivedata.postValue(DataLoadStatus.success(response.data))
                    } else {
                        provideracceptloadstatuslivedata.postValue(DataLoadStatus.fail(""))
                    }

                } catch (exception: Exception) {
                    provideracceptloadstatuslivedata.postValue(DataLoadStatus.fail(""))
                }
            }
        }

    }

    fun getProviderAcceptLoadStatus(): LiveData<DataLoadStatus<Boolean>> {
        return provideracceptloadstatuslivedata
    }

    /**
     * LiveData replays its last value to new observers, so resetting to idle keeps a returning
     * screen from handling the same accept result again.
     */
    fun moveprovideracceptstatustoinital() {
        provideracceptloadstatuslivedata.postValue(DataLoadStatus.idle())
    }
}
