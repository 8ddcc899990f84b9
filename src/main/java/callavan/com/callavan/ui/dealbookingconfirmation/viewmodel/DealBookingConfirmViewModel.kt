/*
 * Backs the deal booking confirmation screen. At construction it loads the stored DealBookingData
 * from UserRepository into LiveData. Booking and promo-code progress are exposed as DataLoadStatus
 * LiveData that start idle. bookDeal adds the logged-in user's id and submits the current booking
 * data. applyPromoCode first saves the promo results into the stored booking data and then reloads
 * it, so bookingData observers see the new totals. getPaymentType and getRequest both read
 * whatever booking data is currently held.
 */
package callavan.com.callavan.ui.dealbookingconfirmation.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.DealBookingData
import callavan.com.callavan.data.model.DealBookingPaymentRequest
import callavan.com.callavan.data.model.PaymentType
import callavan.com.callavan.data.model.PromoCodeResult
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.CommonUtils

import kotlinx.coroutines.launch

class DealBookingConfirmViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Stays unset when nothing is stored; in that case getPaymentType returns INVALID and
     * getRequest returns null.
     */
    private val dealbookingdatalivedata: MutableLiveData<DealBookingData> = MutableLiveData<DealBookingData>()
    /**
     * Moves from idle to started, then to success with the response data or to fail with a message
     * that may be empty.
     */
    private val dealbookingstatuslivedata: MutableLiveData<DataLoadStatus<String>> = MutableLiveData<DataLoadStatus<String>>(DataLoadStatus.idle())
    private val dealpromocodeapplystatuslivedata : MutableLiveData<DataLoadStatus<PromoCodeResult>> = MutableLiveData<DataLoadStatus<PromoCodeResult>>(DataLoadStatus.idle())

    init {
        // Runs during construction, so stored data is available before any observer attaches.
        loadDealBookingData()
    }

    val bookingData: LiveData<DealBookingData>
        get() {
            return dealbookingdatalivedata
        }

    val bookingStatus: LiveData<DataLoadStatus<String>>
        get() {
            return dealbookingstatuslivedata
        }

    val promoCodeApplyStatus: LiveData<DataLoadStatus<PromoCodeResult>>
        get() {
            return dealpromocodeapplystatuslivedata
        }

    /**
     * When the repository returns null, the current value is kept, not cleared.
     */
    private fun loadDealBookingData() {
        val userrepository = UserRepository()
        val data = userrepository.getDealBookingData(getApplication())
        if (data != null) {
            dealbookingdatalivedata.value = data
        }
    }

    fun bookDeal() {
        // viewModelScope runs on the main dispatcher, which is why setting .value directly here is
        // allowed, unlike the postValue calls in applyPromoCode.
        viewModelScope.launch {
            try {
                dealbookingstatuslivedata.value = DataLoadStatus.started()
                // This is the same object held by the LiveData, so the userid and transactionid
                // set below change it in place.
                var data = dealbookingdatalivedata.value
                val userrepository = UserRepository()
                val userloginmodel = userrepository.getLoginUser(getApplication());
                // When no user is logged in, the booking fails with an empty message before any
                // request is made.
                if (userloginmodel == null)
                {
                    dealbookingstatuslivedata.value = DataLoadStatus.fail("")
                    return@launch
                }
                if (data == null) {
                    dealbookingstatuslivedata.value = DataLoadStatus.fail("")
                    return@launch
                }
                data.userid = userloginmodel.id
                // The transaction id is always sent as "0".
                data.transactionid = "0"
                val response = userrepository.bookDeal(getApplication(), data)
                if (response.status == RetrofitClient.SUCCESS) {
                    dealbookingstatuslivedata.value = DataLoadStatus.success(response.data)
                } else {
                    // A null server message is turned into an empty string.
                    dealbookingstatuslivedata.value = DataLoadStatus.fail(response.message ?: "")
                }
            } catch (ex: Exception) {
                // Any exception, including a network failure, is reported as a failure with an
                // empty message.
                dealbookingstatuslivedata.value = DataLoadStatus.fail("")
            }
        }
    }

    fun isUserLogined(): Boolean {
        val userrepository = UserRepository()
        val userloginmodel = userrepository.getLoginUser(getApplication())
        return (userloginmodel != null)
    }

    /**
     * Decision order: no data gives INVALID; isFreeDeal true gives FREE; otherwise
     * hasamount(total) true gives PAID, else FREE. For example, a deal that is not free and whose
     * total fails hasamount is still FREE.
     */
    fun getPaymentType(): PaymentType
    {
        val data = dealbookingdatalivedata.value
        var paymenttype: PaymentType? = null
        if (data != null) {
            val isfreedeal = (data.isFreeDeal)
            if (isfreedeal) {
                paymenttype = PaymentType.FREE
            }
            else
            {
                val hasamount = CommonUtils.hasamount(data.total)
                if (hasamount) {
                    paymenttype = PaymentType.PAID
                }
                else
                {
                    paymenttype = PaymentType.FREE
                }
            }
        }
        if (paymenttype == null)
            paymenttype = PaymentType.INVALID
        return paymenttype
    }

    fun getRequest() : DealBookingPaymentRequest?
    {
        val data = dealbookingdatalivedata.value
        if (data != null)
        {
            // A missing dealInfo yields an empty deal name and currency, not null.
            return DealBookingPaymentRequest(dealid = data.dealid,
                dealname = data.dealInfo?.name ?: "",
                noofcoupons = data.noofcouponsrequired,
                dateselectedasstring = data.dateselectedstring,
                timeselectedasstring = data.timeselectedstring,
                subtotal = data.subtotal,
                discount = data.discount,
                total = data.total,
                currency = data.dealInfo?.currency ?: "",
                promocode = data.promocode,
                dealdata = data.dealdata
            )
        }
        return null;
    }

    fun applyPromoCode(dealid: String, promocode: String, subtotal: String) {
        viewModelScope.launch {
            try {
                dealpromocodeapplystatuslivedata.postValue(DataLoadStatus.started())
                val repository = CallavanRepository()
                val response = repository.applyDealPromoCode(getApplication(), dealid, promocode, subtotal)
                if (response.status == RetrofitClient.SUCCESS) {
                    // The save must happen before the reload; the reload copies the saved data
                    // into bookingData.
                    setPromocodeInDealBookingData(promocode, response.data)
                    loadDealBookingData()
                    dealpromocodeapplystatuslivedata.postValue(DataLoadStatus.success(response.data))
                } else {
                    // On failure the message is read from response.data, not response.message as
                    // in bookDeal.
                    dealpromocodeapplystatuslivedata.postValue(DataLoadStatus.fail(response.data.message))
                }
            } catch (ex: Exception) {
                dealpromocodeapplystatuslivedata.postValue(DataLoadStatus.fail(""))
            }
        }
    }

    /**
     * Changes a fresh copy read from the repository, not the LiveData value. The server's disc
     * becomes discount. If nothing is stored, nothing is saved and the reload leaves bookingData
     * unchanged.
     */
    private fun setPromocodeInDealBookingData(promocode: String, data: PromoCodeResult) {
        val repository = UserRepository()
        val bookingData = repository.getDealBookingData(getApplication())
        if (bookingData != null) {
            bookingData.promocode = promocode
            bookingData.subtotal = data.subtotal
            bookingData.discount = data.disc
            val userrepository = UserRepository()
            userrepository.saveDealBookingData(getApplication(), bookingData)
        }
    }

}
