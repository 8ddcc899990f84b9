/*
 * Reports the outcome of a Stripe payment for a service booking, then loads home data used for
 * ads. On creation it checks the result's status enum. On success it sends the result to the
 * server through StripeRepository and moves the payment state through started to success or fail.
 * Otherwise it builds a local fail status with no network call. After server success or a local
 * failure, loadAds fetches home data for the stored user's city and login user.
 * reloadPaymentStatus reruns the whole sequence.
 */
package callavan.com.callavan.ui.stripepaymentstatuschecking.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.ServiceBookingPaymentResultStripe
import callavan.com.callavan.data.model.StripePaymentStatus
import callavan.com.callavan.data.model.StripePaymentStatusEnum
import callavan.com.callavan.data.model.api.HomeResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.StripeRepository
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.Constants

import kotlinx.coroutines.launch

class ServiceStripePaymentCheckingViewModel(
    application: Application,
    val serviceBookingPaymentResultStripe: ServiceBookingPaymentResultStripe
) : AndroidViewModel(application) {
    /**
     * Starts idle. On the server path it moves to started and then to success or fail; the local
     * path posts success at once.
     */
    private val paymentstatusloadlivedata =
        MutableLiveData<DataLoadStatus<StripePaymentStatus>>(DataLoadStatus.idle())

    /**
     * Stays idle if no user city or login user is stored.
     */
    private val adsstatuslivedata =
        MutableLiveData<DataLoadStatus<HomeResponse>>(DataLoadStatus.idle())

    /**
     * Runs at construction, so observers attaching later still receive the last posted value held
     * by the LiveData.
     */
    init {
        postStripePaymentResult()
    }


    private fun postStripePaymentResult() {
        // Resets ads on every run, so a retry does not keep showing ads from an earlier attempt.
        adsstatuslivedata.postValue(DataLoadStatus.idle())
        if (serviceBookingPaymentResultStripe.stripePaymentStatusEnum == StripePaymentStatusEnum.SUCCESS) {
            viewModelScope.launch {
                try {
                    paymentstatusloadlivedata.postValue(DataLoadStatus.started())
                    val resp = StripeRepository().postStripeResultForService(
                        getApplication(),
                        serviceBookingPaymentResultStripe
                    )
                    // Only RetrofitClient.SUCCESS counts, and ads load only after the server
                    // confirms. Any other status falls through to the empty-message failure below.
                    if (resp.status == RetrofitClient.SUCCESS) {
                        paymentstatusloadlivedata.postValue(DataLoadStatus.success(resp.data))
                        loadAds()
                        return@launch
                    }

                    paymentstatusloadlivedata.postValue(DataLoadStatus.fail(""))
                } catch (ex: Exception) {
                    // Any exception ends in the same empty-message failure, so observers cannot
                    // tell it apart from a rejected response.
                    paymentstatusloadlivedata.postValue(DataLoadStatus.fail(""))
                }
            }
        } else {
            // Payment was not successful on the Stripe side: report a failed status locally
            paymentstatusloadlivedata.postValue(
                DataLoadStatus.success(
                    StripePaymentStatus(
                        Constants.STRIPE_PAYMENT_FAIL,
                        "",
                        serviceBookingPaymentResultStripe.txnId,
                        serviceBookingPaymentResultStripe.txnamount,
                        serviceBookingPaymentResultStripe.order_id,
                        serviceBookingPaymentResultStripe.currency
                    )
                )
            )
            // Ads still load when the payment failed locally.
            loadAds()
        }

    }

    val paymentStatus: LiveData<DataLoadStatus<StripePaymentStatus>>
        get() = paymentstatusloadlivedata

    /**
     * On a SUCCESS result this posts to the server again.
     */
    fun reloadPaymentStatus() {
        postStripePaymentResult()
    }


    val adsStatus: LiveData<DataLoadStatus<HomeResponse>>
        get() = adsstatuslivedata


    private fun loadAds() {
        viewModelScope.launch {
            try {
                // Returning early leaves adsStatus idle rather than failed.
                val userCity = UserRepository().getUserCity(getApplication()) ?: return@launch
                val loginUser = UserRepository().getLoginUser(getApplication()) ?: return@launch
                val resp = CallavanRepository().getHomeData(
                    getApplication(),
                    userCity.cityId,
                    loginUser.id
                )
                if (resp.status == RetrofitClient.SUCCESS) {
                    adsstatuslivedata.postValue(DataLoadStatus.success(resp.data))
                    return@launch
                }

                // A null message becomes an empty string.
                adsstatuslivedata.postValue(DataLoadStatus.fail(resp.message ?: ""))
            } catch (ex: Exception) {
                adsstatuslivedata.postValue(DataLoadStatus.fail(""))
            }
        }
    }
}
