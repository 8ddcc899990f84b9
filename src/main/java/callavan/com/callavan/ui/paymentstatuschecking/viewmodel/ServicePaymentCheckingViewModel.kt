/*
 * Asks the backend for the outcome of a service booking payment as soon as it is constructed and,
 * on success, loads home data (ads) for the user's city. Results go out through two LiveData
 * streams of DataLoadStatus: the payment status as a Pair with the Paytm or Razorpay side filled,
 * and the home response. Both coroutines run in viewModelScope, so they stop when the ViewModel is
 * cleared, and reloadPaymentStatus reruns the same check.
 */
package callavan.com.callavan.ui.paymentstatuschecking.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.PaytmPaymentStatus
import callavan.com.callavan.data.model.RazorPaymentStatus
import callavan.com.callavan.data.model.ServiceBookingPaymentResultPaytm
import callavan.com.callavan.data.model.ServiceBookingPaymentResultRazorPay
import callavan.com.callavan.data.model.api.HomeResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.PayTMRepository
import callavan.com.callavan.data.repositories.RazorPayRepository
import callavan.com.callavan.data.repositories.UserRepository

import kotlinx.coroutines.launch

class ServicePaymentCheckingViewModel(application: Application,
                                      val serviceBookingPaymentResultRazorPay: ServiceBookingPaymentResultRazorPay?,
                                      val serviceBookingPaymentResultPaytm: ServiceBookingPaymentResultPaytm?) : AndroidViewModel(application){

    /**
     * Starts idle, then moves to started and on to success or fail for each gateway result that is
     * present.
     */
    private val servicepaymentstatusloadlivedata = MutableLiveData<DataLoadStatus<Pair<PaytmPaymentStatus?, RazorPaymentStatus?>>>(DataLoadStatus.idle())
    private val adsstatuslivedata = MutableLiveData<DataLoadStatus<HomeResponse?>>(DataLoadStatus.idle())

    init {
        checkOrderPaymentStatus()
    }

    /**
     * Paytm is checked before Razorpay in one coroutine. If both results are non-null, the
     * Razorpay outcome replaces the Paytm one on paymentStatus, and loadAds can run twice.
     */
    private fun checkOrderPaymentStatus() {
        // Resets the ads stream so a reload doesn't keep showing ads from an earlier check before
        // loadAds posts again.
        adsstatuslivedata.postValue(DataLoadStatus.idle())
        viewModelScope.launch {
            try {
                serviceBookingPaymentResultPaytm?.let {
                    servicepaymentstatusloadlivedata.postValue(DataLoadStatus.started())
                    val servicePaytmPaymentStatusResponse = PayTMRepository().checkServicePaytmPaymentStatus(getApplication(),it.orderid)
                    // Only RetrofitClient.SUCCESS counts as success. Any other status posts fail
                    // with the server message, or an empty string when that message is null.
                    if (servicePaytmPaymentStatusResponse.status == RetrofitClient.SUCCESS)
                    {
                        servicepaymentstatusloadlivedata.postValue(DataLoadStatus.success(Pair(servicePaytmPaymentStatusResponse.data,null)))
                        loadAds()
                    } else
                    {
                        servicepaymentstatusloadlivedata.postValue(DataLoadStatus.fail(servicePaytmPaymentStatusResponse.message?:""))
                    }
                }
                serviceBookingPaymentResultRazorPay?.let {
                    servicepaymentstatusloadlivedata.postValue(DataLoadStatus.started())
                    // Sends both the Razorpay order id and the booking order id to update the
                    // order on the server, and reads the resulting RazorPaymentStatus from the
                    // response data.
                    val serviceRazorPayOrderResponse = RazorPayRepository().updateRazorPayOrderForService(getApplication(),it.razorpayorderid,it.orderid)
                    if (serviceRazorPayOrderResponse.status == RetrofitClient.SUCCESS)
                    {
                        servicepaymentstatusloadlivedata.postValue(DataLoadStatus.success(Pair(null,serviceRazorPayOrderResponse.data)))
                        loadAds()
                    } else{
                        servicepaymentstatusloadlivedata.postValue(DataLoadStatus.fail(serviceRazorPayOrderResponse.message?:""))
                    }
                }
            }
            catch (ex: Exception)
            {
                // Any exception from either gateway call skips the rest of the block and reports
                // fail with an empty message instead of crashing.
                servicepaymentstatusloadlivedata.postValue(DataLoadStatus.fail(""))
            }
        }
    }

    fun reloadPaymentStatus() {
        checkOrderPaymentStatus()
    }

    /**
     * Needs both a stored city and a logged-in user. If either is null, nothing is posted and
     * adsStatus stays idle.
     */
    private fun loadAds() {
        viewModelScope.launch {
            try {
                val currentCity = UserRepository().getUserCity(getApplication())
                currentCity?.let {
                    val currentUser = UserRepository().getLoginUser(getApplication())
                    currentUser?.let {
                        // The home data request is keyed by the city's cityId and the user's id.
                        val homeDataResponse = CallavanRepository().getHomeData(getApplication(),currentCity.cityId,it.id)
                        if (homeDataResponse.status == RetrofitClient.SUCCESS)
                        {
                            adsstatuslivedata.postValue(DataLoadStatus.success(homeDataResponse.data))
                        }
                        else
                        {
                            adsstatuslivedata.postValue(DataLoadStatus.fail(homeDataResponse.message?:""))
                        }
                    }
                }
            }
            catch (ex: Exception)
            {
                adsstatuslivedata.postValue(DataLoadStatus.fail(""))
            }
        }
    }

    /**
     * A read-only view of the payment stream for observers. Only this class posts to it.
     */
    val paymentStatus: LiveData<DataLoadStatus<Pair<PaytmPaymentStatus?, RazorPaymentStatus?>>>
        get() = servicepaymentstatusloadlivedata

    val adsStatus: LiveData<DataLoadStatus<HomeResponse?>>
        get() = adsstatuslivedata
}
