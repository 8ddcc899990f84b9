/*
 * Checks the result of a bank payment for a service by transaction id as soon as the view model is
 * created, and after a successful check loads home data for ads. Two LiveData streams report each
 * load as a DataLoadStatus and start out idle. The payment stream moves to started and then to
 * success or fail. The ads load runs only after a successful payment check, and only when a user
 * city and a logged-in user are stored. Calling reloadPaymentStatus resets the ads stream and
 * repeats the whole sequence.
 */
package callavan.com.callavan.ui.pashabankpaymentstatus.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.PashaBankPaymentStatus
import callavan.com.callavan.data.model.api.HomeResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.PashaBankRepository
import callavan.com.callavan.data.repositories.UserRepository

import kotlinx.coroutines.launch

class ServicePashaBankPaymentStatusCheckingViewModel(
        application: Application,
        val transid:String
) : AndroidViewModel(application) {
    private val paymentstatusloadlivedata: MutableLiveData<DataLoadStatus<PashaBankPaymentStatus>> = MutableLiveData(DataLoadStatus.idle())
    private val adsstatuslivedata: MutableLiveData<DataLoadStatus<HomeResponse>> = MutableLiveData(DataLoadStatus.idle())
    /**
     * Starts the check during construction, so it begins without any call from the screen.
     */
    init { checkOrderPaymentStatus() }
    private fun checkOrderPaymentStatus() {
        // Clears any ads result left by an earlier check before the new payment request begins.
        adsstatuslivedata.postValue(DataLoadStatus.idle())
        val that = this
        viewModelScope.launch {
            try {
                paymentstatusloadlivedata.postValue(DataLoadStatus.started())
                val pashaBankRepository = PashaBankRepository()
                val status = pashaBankRepository.getPashaBankPaymentResultForService(that.getApplication(), this@ServicePashaBankPaymentStatusCheckingViewModel.transid)
                // Only a status equal to RetrofitClient.SUCCESS counts as success. Any other
                // status posts fail with the server message, or with an empty message when that
                // message is null.
                if (status.status == RetrofitClient.SUCCESS) {
                    paymentstatusloadlivedata.postValue(DataLoadStatus.success(status.data))
                    that.loadAds()
                } else {
                    paymentstatusloadlivedata.postValue(DataLoadStatus.fail(status.message?:""))
                }
            } catch (e: Exception) {
                // Any exception from the request ends as fail with an empty message, so observers
                // still receive a final state.
                paymentstatusloadlivedata.postValue(DataLoadStatus.fail(""))
            }
        }
    }
    val paymentStatus: LiveData<DataLoadStatus<PashaBankPaymentStatus>> get() = paymentstatusloadlivedata
    fun reloadPaymentStatus() {
        checkOrderPaymentStatus()
    }
    val adsStatus: LiveData<DataLoadStatus<HomeResponse>> get() = adsstatuslivedata
    private fun loadAds() {
        val that = this
        viewModelScope.launch {
            try {
                val userRepository = UserRepository()
                // A missing city or user exits without posting, which leaves the ads stream idle.
                val city = userRepository.getUserCity(that.getApplication()) ?: return@launch
                val loginUser = userRepository.getLoginUser(that.getApplication()) ?: return@launch
                val callavanRepository = CallavanRepository()
                val status = callavanRepository.getHomeData(that.getApplication(), city.cityId, loginUser.id)
                if (status.status == RetrofitClient.SUCCESS) {
                    adsstatuslivedata.postValue(DataLoadStatus.success(status.data))
                } else {
                    adsstatuslivedata.postValue(DataLoadStatus.fail(status.message?:""))
                }
            } catch (e: Exception) {
                adsstatuslivedata.postValue(DataLoadStatus.fail(""))
            }
        }
    }
}
