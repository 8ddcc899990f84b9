/*
 * Confirms a store purchase after checkout and publishes one outcome for the screen to observe.
 * For an online payment, each non-null provider result is verified through its repository. A paid
 * status leads to creating the order from the saved booking data. An unpaid status reports the
 * constructor's order id with the payment flag set to false. Every success status is emitted by
 * finishWithProfile, which also loads the logged-in customer's profile and writes it back to the
 * stored user. Failed network responses and thrown exceptions emit a fail status instead.
 */
package callavan.com.callavan.ui.storebookingsuccess.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.CustomerProfile
import callavan.com.callavan.data.model.FeaturedAdvertisement
import callavan.com.callavan.data.model.PashaBankPaymentStatus
import callavan.com.callavan.data.model.PaytmPaymentStatus
import callavan.com.callavan.data.model.RazorPaymentStatus
import callavan.com.callavan.data.model.StoreNewOrderResponse
import callavan.com.callavan.data.model.StorePurchasePaymentResultPashaBank
import callavan.com.callavan.data.model.StorePurchasePaymentResultPaytm
import callavan.com.callavan.data.model.StorePurchasePaymentResultRazorPay
import callavan.com.callavan.data.model.StorePurchasePaymentResultStripe
import callavan.com.callavan.data.model.StripePaymentStatus
import callavan.com.callavan.data.model.User
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.PashaBankRepository
import callavan.com.callavan.data.repositories.PayTMRepository
import callavan.com.callavan.data.repositories.RazorPayRepository
import callavan.com.callavan.data.repositories.StripeRepository
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.Constants

import kotlinx.coroutines.launch

/**
 * isonlinepayment decides between verifying payment results and reporting success straight away.
 * neworderid is what gets reported for offline or unpaid purchases, while a paid online purchase
 * reports the id returned by order creation.
 */
class StoreBookingSuccessViewModel(
    application: Application,
    val isonlinepayment: Boolean,
    val neworderid: String,
    val storePurchasePaymentResultPaytm: StorePurchasePaymentResultPaytm?,
    val storePurchasePaymentResultRazorPay: StorePurchasePaymentResultRazorPay?,
    val storePurchasePaymentResultPashaBank: StorePurchasePaymentResultPashaBank?,
    val storePurchasePaymentResultStripe: StorePurchasePaymentResultStripe?,
    val isbuynow: Boolean,
    val featuredadvertisements: ArrayList<FeaturedAdvertisement>?
) : AndroidViewModel(application) {

    /**
     * Holds the single outcome as a Triple of whether payment succeeded, the order id to show, and
     * a Pair of featured advertisements and customer profile, either of which may be null. It
     * starts idle until init launches the check.
     */
    private val paymentstatusandprofileloadstatuslivedata =
        MutableLiveData<DataLoadStatus<Triple<Boolean, String, Pair<ArrayList<FeaturedAdvertisement>?, CustomerProfile?>>>>(
            DataLoadStatus.idle()
        )
    val paymentStatusAndProfileData: LiveData<DataLoadStatus<Triple<Boolean, String, Pair<ArrayList<FeaturedAdvertisement>?, CustomerProfile?>>>> get() = paymentstatusandprofileloadstatuslivedata


    /**
     * The check starts as soon as the ViewModel is created, so observers see started before any
     * result.
     */
    init {
        checkPaymentStatusAndCreateOrderAndLoadUserDetails()
    }

    /**
     * Each call sets started again and reruns the whole sequence from the first provider.
     */
    fun checkPaymentStatusAndCreateOrderAndLoadUserDetails(){
        viewModelScope.launch {
            try {
                paymentstatusandprofileloadstatuslivedata.value = DataLoadStatus.started()
                // Providers are checked in a fixed order: Razorpay, Paytm, Pasha Bank, Stripe.
                // Every non-null result is handled, and only a false return from a helper skips
                // the later ones. If all four are null, nothing is published after started.
                if (isonlinepayment){
                    storePurchasePaymentResultRazorPay?.let {
                        val response =  RazorPayRepository().updateRazorPayOrderForStore(getApplication(),it.razorpayorderid,it.paymentid,it.reciept)
                        if (response.status == RetrofitClient.SUCCESS){
                            val data = response.data as RazorPaymentStatus
                            // Paid and captured both count as success here, compared
                            // case-insensitively, whereas the other providers compare their status
                            // with exact equality.
                            if (data.status.equals(Constants.RAZOR_PAY_PAID, ignoreCase = true) ||  data.status.equals(Constants.RAZOR_PAY_CAPTURED, ignoreCase = true)){
                                // The order id passed on comes from the verified provider
                                // response, not from the constructor.
                                if (!createOrderAndLoad(data.orderid)) return@launch
                            }else{
                                if (!finishWithProfile(false, neworderid, null)) return@launch
                            }
                        }else{
                            paymentstatusandprofileloadstatuslivedata.value = DataLoadStatus.fail(response.message?:"")
                        }
                    }
                    storePurchasePaymentResultPaytm?.let {
                        val response = PayTMRepository().checkStorePaytmPaymentStatus(getApplication(),it.orderid)
                        if (response.status == RetrofitClient.SUCCESS){
                            val data = response.data as PaytmPaymentStatus
                            if (data.status == Constants.PAYTM_TRANSACTION_SUCCESS){
                                if (!createOrderAndLoad(data.order_id)) return@launch
                            }else{
                                if (!finishWithProfile(false, neworderid, null)) return@launch
                            }
                        }else{
                            paymentstatusandprofileloadstatuslivedata.value = DataLoadStatus.fail(response.message?:"")
                        }
                    }
                    storePurchasePaymentResultPashaBank?.let {
                        val response = PashaBankRepository().getPashaBankPaymentResultForStore(getApplication(),it.transactionid)
                        if (response.status == RetrofitClient.SUCCESS){
                            val data  = response.data as PashaBankPaymentStatus
                            if (data.paymentstatus == Constants.PASHABANK_PAYMENT_SUCCESS){
                                // A null order id in the Pasha Bank response is passed on as an
                                // empty string.
                                if (!createOrderAndLoad(data.order_id?:"")) return@launch
                            }else{
                                if (!finishWithProfile(false, neworderid, null)) return@launch
                            }
                        }else{
                            paymentstatusandprofileloadstatuslivedata.value = DataLoadStatus.fail(response.message?:"")
                        }
                    }
                    storePurchasePaymentResultStripe?.let {
                        val response = StripeRepository().postStripeResultForStore(getApplication(),it)
                        if (response.status == RetrofitClient.SUCCESS){
                            val data = response.data as StripePaymentStatus
                            if (data.status == Constants.STRIPE_PAYMENT_SUCCESS){
                                if (!createOrderAndLoad(data.orderId)) return@launch
                            }else{
                                if (!finishWithProfile(false, neworderid, null)) return@launch
                            }
                        }else{
                            paymentstatusandprofileloadstatuslivedata.value = DataLoadStatus.fail(response.message?:"")
                        }
                    }
                }else{
                    // Offline payment needs no verification, so success is reported with the
                    // constructor's order id and advertisements.
                    if (!finishWithProfile(true, neworderid, featuredadvertisements)) return@launch
                }
            }catch (e:Exception){
                // Any exception from a repository call or a failed cast of response.data ends with
                // a fail carrying an empty message.
                paymentstatusandprofileloadstatuslivedata.value = DataLoadStatus.fail("")
            }
        }
    }

    // Returns false when no user is logged in, which ends the whole check.
    private suspend fun createOrderAndLoad(orderid: String) : Boolean {
        val storeBookingData = UserRepository().getStoreBookingData(getApplication())
        // The action sent with the order is chosen from isbuynow, either Constants.BUYNOW or
        // Constants.ADD_TO_CART.
        val action = if (isbuynow) Constants.BUYNOW else Constants.ADD_TO_CART
        // Missing saved booking data publishes a fail but returns true, so any remaining provider
        // checks still run.
        if (storeBookingData == null) {
            paymentstatusandprofileloadstatuslivedata.value = DataLoadStatus.fail("")
            return true
        }
        // The order is built entirely from the saved booking totals and ids, plus the provider's
        // order id and the chosen action.
        val response = UserRepository().createOrderUsingPayOnline(
            getApplication(),
            storeBookingData.storeid,
            storeBookingData.countryid,
            storeBookingData.cityid,
            storeBookingData.addressid,
            storeBookingData.subtotal,
            storeBookingData.shiptotal,
            storeBookingData.taxtotal,
            storeBookingData.distotal,
            storeBookingData.grandtotal,
            storeBookingData.discount_id,
            orderid,
            action
        )
        if (response.status == RetrofitClient.SUCCESS) {
            val data = response.data as StoreNewOrderResponse
            // On success, the order id and advertisements reported come from the server's
            // new-order response, and the result of finishWithProfile decides whether the caller
            // continues.
            return finishWithProfile(true, data.orderi, data.featuredAdvertisement)
        } else {
            paymentstatusandprofileloadstatuslivedata.value = DataLoadStatus.fail(response.message ?: "")
        }
        // A failed order creation has already been published as a fail, so true lets the caller
        // carry on.
        return true
    }

    // Returns false when no user is logged in, after publishing the result without a profile.
    private suspend fun finishWithProfile(isSuccess: Boolean, orderId: String, featured: ArrayList<FeaturedAdvertisement>?) : Boolean {
        val user = UserRepository().getLoginUser(getApplication())
        if (user == null) {
            paymentstatusandprofileloadstatuslivedata.value = DataLoadStatus.success(Triple(isSuccess, orderId, Pair(featured, null)))
            return false
        }

        // The profile is fetched by the stored user's id, so it always belongs to the currently
        // logged-in account.
        val response = UserRepository().customerProfile(getApplication(), user.id)
        if (response.status == RetrofitClient.SUCCESS) {
            val profile = response.data as CustomerProfile
            // The stored user is updated before the success is published, so observers reacting to
            // it read the refreshed user.
            applyProfile(user, profile)
            paymentstatusandprofileloadstatuslivedata.value = DataLoadStatus.success(Triple(isSuccess, orderId, Pair(featured, profile)))
        } else {
            // A failed profile request still reports the payment outcome as a success, only with a
            // null profile.
            paymentstatusandprofileloadstatuslivedata.value = DataLoadStatus.success(Triple(isSuccess, orderId, Pair(featured, null)))
        }

        return true
    }

    private fun applyProfile(user: User, profile: CustomerProfile) {
        // First and last name are joined by a space and trimmed, so firstname "Ana" with an empty
        // lastname gives "Ana".
        user.name = (profile.firstname+" "+profile.lastname).trim()
        user.email = profile.email
        user.usertypecolorstart = profile.usertypecolorstart
        user.usertypecolorend = profile.usertypecolorend
        user.usertype = profile.usertype
        user.image = profile.profile_image
        // Changing the fields on the user object is not enough on its own; setLoginUser stores the
        // updated user.
        UserRepository().setLoginUser(getApplication(), user)
    }
    
}
