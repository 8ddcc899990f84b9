/*
 * Drives a checkout screen. When it is created, it asks the backend which payment methods apply to
 * the booked service, deal or store purchase. On request, it then creates a gateway transaction
 * with Razorpay, Paytm, PashaBank or Stripe for that purchase. Every step publishes a
 * PaymentStates value through one LiveData, moving from an in-progress state to either a success
 * state carrying the gateway data or a failed state carrying the server message or an empty
 * string. Successful gateway results are also cached in per-kind fields, and the getters read them
 * back; until the matching create call succeeds, the getters return null or empty strings.
 */
package callavan.com.callavan.ui.payment.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import callavan.com.callavan.data.model.DealBookingPaymentRequest
import callavan.com.callavan.data.model.DealBookingPaymentResultStripe
import callavan.com.callavan.data.model.CallavanServiceType
import callavan.com.callavan.data.model.PashaBankTransaction
import callavan.com.callavan.data.model.PaymentMethodType
import callavan.com.callavan.data.model.PaymentMethods
import callavan.com.callavan.data.model.PaytmChecksum
import callavan.com.callavan.data.model.RazorOrder
import callavan.com.callavan.data.model.ServiceBookingPaymentRequest
import callavan.com.callavan.data.model.ServiceBookingPaymentResultStripe
import callavan.com.callavan.data.model.StorePurchasePaymentRequest
import callavan.com.callavan.data.model.StorePurchasePaymentResultStripe
import callavan.com.callavan.data.model.StripePaymentStatusEnum
import callavan.com.callavan.data.model.StripeSecretData
import callavan.com.callavan.data.network.RetrofitClient.SUCCESS
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.PashaBankRepository
import callavan.com.callavan.data.repositories.PayTMRepository
import callavan.com.callavan.data.repositories.RazorPayRepository
import callavan.com.callavan.data.repositories.StripeRepository
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.payment.view.PaymentStates
import callavan.com.callavan.ui.payment.view.PaymentStates_CreatePashabankTransactionForDealFailed
import callavan.com.callavan.ui.payment.view.PaymentStates_CreatePashabankTransactionForDealInProgress
import callavan.com.callavan.ui.payment.view.PaymentStates_CreatePashabankTransactionForDealSuccess
import callavan.com.callavan.ui.payment.view.PaymentStates_CreatePashabankTransactionForServiceFailed
import callavan.com.callavan.ui.payment.view.PaymentStates_CreatePashabankTransactionForServiceInProgress
import callavan.com.callavan.ui.payment.view.PaymentStates_CreatePashabankTransactionForServiceSuccess
import callavan.com.callavan.ui.payment.view.PaymentStates_CreatePashabankTransactionForStoreFailed
import callavan.com.callavan.ui.payment.view.PaymentStates_CreatePashabankTransactionForStoreInProgress
import callavan.com.callavan.ui.payment.view.PaymentStates_CreatePashabankTransactionForStoreSuccess
import callavan.com.callavan.ui.payment.view.PaymentStates_CreatePaytmTransactionForDealFailed
import callavan.com.callavan.ui.payment.view.PaymentStates_CreatePaytmTransactionForDealInProgress
import callavan.com.callavan.ui.payment.view.PaymentStates_CreatePaytmTransactionForDealSuccess
import callavan.com.callavan.ui.payment.view.PaymentStates_CreatePaytmTransactionForServiceFailed
import callavan.com.callavan.ui.payment.view.PaymentStates_CreatePaytmTransactionForServiceInProgress
import callavan.com.callavan.ui.payment.view.PaymentStates_CreatePaytmTransactionForServiceSuccess
import callavan.com.callavan.ui.payment.view.PaymentStates_CreatePaytmTransactionForStoreFailed
import callavan.com.callavan.ui.payment.view.PaymentStates_CreatePaytmTransactionForStoreInProgress
import callavan.com.callavan.ui.payment.view.PaymentStates_CreatePaytmTransactionForStoreSuccess
import callavan.com.callavan.ui.payment.view.PaymentStates_CreateRazorTransactionForDealFailed
import callavan.com.callavan.ui.payment.view.PaymentStates_CreateRazorTransactionForDealInProgress
import callavan.com.callavan.ui.payment.view.PaymentStates_CreateRazorTransactionForDealSuccess
import callavan.com.callavan.ui.payment.view.PaymentStates_CreateRazorTransactionForServiceFailed
import callavan.com.callavan.ui.payment.view.PaymentStates_CreateRazorTransactionForServiceInProgress
import callavan.com.callavan.ui.payment.view.PaymentStates_CreateRazorTransactionForServiceSuccess
import callavan.com.callavan.ui.payment.view.PaymentStates_CreateRazorTransactionForStoreFailed
import callavan.com.callavan.ui.payment.view.PaymentStates_CreateRazorTransactionForStoreInProgress
import callavan.com.callavan.ui.payment.view.PaymentStates_CreateRazorTransactionForStoreSuccess
import callavan.com.callavan.ui.payment.view.PaymentStates_CreateStripeTransactionForDealFailed
import callavan.com.callavan.ui.payment.view.PaymentStates_CreateStripeTransactionForDealInProgress
import callavan.com.callavan.ui.payment.view.PaymentStates_CreateStripeTransactionForDealSuccess
import callavan.com.callavan.ui.payment.view.PaymentStates_CreateStripeTransactionForServiceFailed
import callavan.com.callavan.ui.payment.view.PaymentStates_CreateStripeTransactionForServiceInProgress
import callavan.com.callavan.ui.payment.view.PaymentStates_CreateStripeTransactionForServiceSuccess
import callavan.com.callavan.ui.payment.view.PaymentStates_CreateStripeTransactionForStoreFailed
import callavan.com.callavan.ui.payment.view.PaymentStates_CreateStripeTransactionForStoreInProgress
import callavan.com.callavan.ui.payment.view.PaymentStates_CreateStripeTransactionForStoreSuccess
import callavan.com.callavan.ui.payment.view.PaymentStates_Idle
import callavan.com.callavan.ui.payment.view.PaymentStates_PaymentMethodLoadFailed
import callavan.com.callavan.ui.payment.view.PaymentStates_PaymentMethodLoadSuccess
import callavan.com.callavan.ui.payment.view.PaymentStates_PaymentMethodLoading
import callavan.com.callavan.utils.showPriceWithoutCurrencyWithPoints

import kotlinx.coroutines.launch

/**
 * Holds the payment screen state for one checkout. Exactly one of the three request objects is
 * expected to be non-null, and callavanServiceType should name the same kind. Creation methods pick
 * by whichever request is set, while the getters further down pick by callavanServiceType, so if the
 * two disagree the getters find no cached transaction.
 */
class PaymentViewModel(application: Application, val callavanServiceType: CallavanServiceType,val serviceBookingPaymentRequest : ServiceBookingPaymentRequest?,val dealBookingPaymentRequest: DealBookingPaymentRequest? , val storePurchasePaymentRequest : StorePurchasePaymentRequest?)  : AndroidViewModel(application){
    /**
     * Single state stream for the screen. It starts at Idle and stays there when no request is
     * set, because loadPaymentMethod then launches nothing. Every coroutine below writes to it, so
     * whichever writes last decides what observers see.
     */
    private val paymentstatelivedata = MutableLiveData<PaymentStates>(PaymentStates_Idle())
    /**
     * Set only when a method load succeeds. A later reload that fails keeps this earlier value.
     * Exposed through paymentMethods.
     */
    private var paymentmethods : PaymentMethods? = null
    /**
     * Each Razorpay order is filled by the matching create call when it succeeds. setPaymentId and
     * the Razorpay getters read these orders and pick one by callavanServiceType. A failed call
     * leaves any earlier order in place, and a later success replaces it.
     */
    private var razorOrderForDeal : RazorOrder? = null
    private var razorOrderForService : RazorOrder? = null
    private var razorOrderForStore : RazorOrder? = null
    /**
     * Paytm checksums are stored when the call succeeds; the same object also travels inside the
     * success state.
     */
    private var paytmChecksumForDeal : PaytmChecksum? =null
    private var paytmChecksumForService : PaytmChecksum? =null
    private var paytmChecksumForStore : PaytmChecksum? =null
    /**
     * Built from the data string and transid the server returns, with transid defaulting to an
     * empty string. Read back only through getPashaBankTransactionId.
     */
    private var pashaBankTransactionForDeal : PashaBankTransaction? = null
    private var pashaBankTransactionForService : PashaBankTransaction? = null
    private var pashaBankTransactionForStore : PashaBankTransaction? = null
    /**
     * Stays COD until createRazorTransaction, createPaytmTransaction, createPashaBankTransaction
     * or createStripeTransaction records the user's choice. Calling the per-kind create methods
     * directly does not change it.
     */
    private var paymentmethodselected = PaymentMethodType.COD
    /**
     * Stripe secret data for each kind. The getStripePaymentResult methods read these fields, each
     * picking its field by its own name rather than by callavanServiceType.
     */
    private var stripeTransactionForDeal : StripeSecretData? = null
    private var stripeTransactionForService : StripeSecretData? = null
    private var stripeTransactionForStore : StripeSecretData? = null

    init {

        // Loading starts as soon as the ViewModel is built, so the first observer may already see
        // Loading or a result rather than Idle.
        loadPaymentMethod()
    }

    /**
     * Read-only view of the state stream; only this class sets values on it.
     */
    val paymentState: LiveData<PaymentStates> get() {
        return paymentstatelivedata
    }

    /**
     * Reports the method recorded by the last of the four public create dispatchers, or COD if
     * none has run.
     */
    val paymentMethodSelected : PaymentMethodType get() {
        return paymentmethodselected
    }

    /**
     * Null until a method load has succeeded.
     */
    val paymentMethods : PaymentMethods? get() {
        return paymentmethods
    }

    /**
     * Derives the backend service type, the id and the display fields from whichever request is
     * set, then fetches the available methods. The checks run in the order service, deal, store,
     * with no else, so if several requests are set the last non-null one overwrites the earlier
     * values. For example, with both a deal and a store request set, servicetype becomes
     * CallavanServiceType.STORE.value, serviceid becomes the store id, and orderidtext stays
     * empty. Calling it again reloads, and each call starts a fresh coroutine.
     */
    fun loadPaymentMethod(){
        // These defaults stay empty only when no request is set, and in that case nothing is
        // loaded.
        var currency = ""
        var servicetype : Int? = null
        var serviceid : String? = null
        var amounttobepaidstring = ""
        var orderidtext = ""
        if (serviceBookingPaymentRequest!=null){
            servicetype = CallavanServiceType.SERVICE.value
            serviceid = serviceBookingPaymentRequest.serviceid
            orderidtext = serviceBookingPaymentRequest.orderregno
            currency = serviceBookingPaymentRequest.currency
            // For services, the order registration number is shown as the order text and the
            // request amount is formatted as the amount to pay.
            amounttobepaidstring = showPriceWithoutCurrencyWithPoints(serviceBookingPaymentRequest.amount)
        }

        if (dealBookingPaymentRequest!=null){
            servicetype = CallavanServiceType.DEAL.value
            serviceid = dealBookingPaymentRequest.dealid
            orderidtext = dealBookingPaymentRequest.dealname
            currency = dealBookingPaymentRequest.currency
            // For deals, the deal name fills the order text slot and the total, not the subtotal,
            // is formatted as the amount to pay.
            amounttobepaidstring = showPriceWithoutCurrencyWithPoints(dealBookingPaymentRequest.total)
        }

        if (storePurchasePaymentRequest!=null){
            servicetype = CallavanServiceType.STORE.value
            serviceid = storePurchasePaymentRequest.storeid
            // Store purchases have no order text, so the success state carries an empty string.
            orderidtext = ""
            currency = storePurchasePaymentRequest.currency
            amounttobepaidstring = showPriceWithoutCurrencyWithPoints(storePurchasePaymentRequest.total)
        }

        // Every branch sets both values together, so this check only skips the load when no
        // request is present; the state then stays Idle.
        if (servicetype!=null && serviceid!=null){
            viewModelScope.launch {
                try {
                    // Set inside the coroutine on the main-thread scope, so observers see Loading
                    // before the suspended call returns.
                    paymentstatelivedata.value = PaymentStates_PaymentMethodLoading()
                    val callavanRepository = CallavanRepository()
                    // The backend receives the numeric value of the service type and the id of the
                    // booked service, deal or store.
                    val response = callavanRepository.getPaymentMethods(getApplication(),servicetype!!,serviceid!!)
                    if (response.status == SUCCESS){
                        // Cached first so that paymentMethods is ready when observers react to the
                        // success state. The data is cast without a check, so a different type
                        // throws and lands in the catch below.
                        paymentmethods = response.data as PaymentMethods
                        paymentstatelivedata.value = PaymentStates_PaymentMethodLoadSuccess(response.data as PaymentMethods, orderidtext = orderidtext, currency = currency , amounttobepaid = amounttobepaidstring)
                    }else{
                        // A null server message becomes an empty string.
                        paymentstatelivedata.value = PaymentStates_PaymentMethodLoadFailed(response.message?:"")
                    }
                } catch (e : Exception){
                    // Any exception, including a failed cast, is reported as a load failure with
                    // an empty message, and the exception details are dropped.
                    paymentstatelivedata.value = PaymentStates_PaymentMethodLoadFailed("")
                }
            }
        }

    }

    /**
     * Records the chosen method first, so paymentMethodSelected reflects it even if order
     * creation returns early or fails. Each non-null request starts its own coroutine; if several
     * were set, the state ends on whichever finishes last.
     */
    fun createRazorTransaction(paymentmethodtype: PaymentMethodType){
        paymentmethodselected = paymentmethodtype

        if (serviceBookingPaymentRequest!=null){
            createRazorTransactionForService()
        }
        if (dealBookingPaymentRequest!=null){
            createRazorTransactionForDeal()
        }
        if (storePurchasePaymentRequest!=null){
            createRazorTransactionForStore()
        }
    }

    /**
     * Same dispatch as createRazorTransaction: it records the method, then starts the Paytm call
     * for each request that is set.
     */
    fun createPaytmTransaction(paymentmethodtype: PaymentMethodType){
        paymentmethodselected = paymentmethodtype

        if (serviceBookingPaymentRequest!=null){
            createPaytmTransactionForService()
        }
        if (dealBookingPaymentRequest!=null){
            createPaytmTransactionForDeal()
        }
        if (storePurchasePaymentRequest!=null){
            createPaytmTransactionForStore()
        }

    }

    /**
     * Same dispatch as createRazorTransaction: it records the method, then starts the PashaBank
     * call for each request that is set.
     */
    fun createPashaBankTransaction(paymentmethodtype: PaymentMethodType){
        paymentmethodselected = paymentmethodtype

        if (serviceBookingPaymentRequest!=null){
            createPashaBankTransactionForService()
        }
        if (dealBookingPaymentRequest!=null){
            createPashaBankTransactionForDeal()
        }
        if (storePurchasePaymentRequest!=null){
            createPashaBankTransactionForStore()
        }

    }

    /**
     * Same dispatch as createRazorTransaction: it records the method, then starts the Stripe call
     * for each request that is set.
     */
    fun createStripeTransaction(paymentmethodtype: PaymentMethodType){
        paymentmethodselected = paymentmethodtype
        if (serviceBookingPaymentRequest!=null){
            createStripeTransactionForService()
        }
        if (dealBookingPaymentRequest!=null){
            createStripeTransactionForDeal()
        }
        if (storePurchasePaymentRequest!=null){
            createStripeTransactionForStore()
        }
    }


    /**
     * Creates a Razorpay order for an existing service order; only the order id and the user id go
     * to the server.
     */
    private fun createRazorTransactionForService(){
        val serviceBookingPaymentRequest = serviceBookingPaymentRequest ?: return
        // Without a logged-in user the method returns before launching, so no in-progress or
        // failed state is published and the screen keeps its previous state.
        val loginUser = UserRepository().getLoginUser(getApplication())?:return
        viewModelScope.launch {
            try {
                paymentstatelivedata.value = PaymentStates_CreateRazorTransactionForServiceInProgress()
                val razorPayRepository = RazorPayRepository()
                val response = razorPayRepository.createRazorPayOrderForService(getApplication(),orderid = serviceBookingPaymentRequest.orderid, userid = loginUser!!.id)
                if (response.status == SUCCESS){
                    // Stored before the state is published, so getRazorPayOrderId, getReceipt and
                    // getOrderId already work when observers handle the success state.
                    razorOrderForService = response.data as RazorOrder
                    paymentstatelivedata.value = PaymentStates_CreateRazorTransactionForServiceSuccess(response.data as RazorOrder)
                } else{
                    paymentstatelivedata.value = PaymentStates_CreateRazorTransactionForServiceFailed(response.message?:"")
                }
            }catch (e : Exception){
                // Network errors and failed casts end here with an empty message.
                paymentstatelivedata.value = PaymentStates_CreateRazorTransactionForServiceFailed("")
            }
        }
    }

    /**
     * Deal orders need both a logged-in user and a stored city. If either is missing, the method
     * returns silently without changing the state.
     */
    private fun createRazorTransactionForDeal(){
        val dealBookingPaymentRequest = dealBookingPaymentRequest ?: return
        val loginUser = UserRepository().getLoginUser(getApplication())?:return
        // The city id sent with the deal comes from the user's stored city, not from the deal
        // request.
        val userCity = UserRepository().getUserCity(getApplication())?:return
        viewModelScope.launch {
            try {
                paymentstatelivedata.value = PaymentStates_CreateRazorTransactionForDealInProgress()
                val razorPayRepository = RazorPayRepository()
                val response = razorPayRepository.createRazorPayOrderForDeal(getApplication(),userid = loginUser.id,
                    dealid = dealBookingPaymentRequest.dealid,
                    noofcoupons = dealBookingPaymentRequest.noofcoupons,
                    date = dealBookingPaymentRequest.dateselectedasstring,
                    time = dealBookingPaymentRequest.timeselectedasstring,
                    subtotal = dealBookingPaymentRequest.subtotal,
                    discount = dealBookingPaymentRequest.discount,
                    total = dealBookingPaymentRequest.total,
                    promocode = dealBookingPaymentRequest.promocode,
                    cityid = userCity.cityId,
                    data = dealBookingPaymentRequest.dealdata)
                if (response.status == SUCCESS){
                    razorOrderForDeal = response.data as RazorOrder
                    paymentstatelivedata.value = PaymentStates_CreateRazorTransactionForDealSuccess(response.data as RazorOrder)
                } else{
                    paymentstatelivedata.value = PaymentStates_CreateRazorTransactionForDealFailed(response.message?:"")
                }
            }catch (e : Exception){
                paymentstatelivedata.value = PaymentStates_CreateRazorTransactionForDealFailed("")
            }
        }
    }

    /**
     * Unlike the service and deal variants, this makes no user or city lookup. The store request
     * alone supplies the fields sent, including the discount id.
     */
    fun createRazorTransactionForStore(){
        val storePurchasePaymentRequest = storePurchasePaymentRequest ?: return
        viewModelScope.launch {
            try {
                paymentstatelivedata.value = PaymentStates_CreateRazorTransactionForStoreInProgress()
                val razorPayRepository = RazorPayRepository()
                val response = razorPayRepository.createRazorPayOrderForStore(getApplication(),
                    amount = storePurchasePaymentRequest.amount,
                    discount = storePurchasePaymentRequest.discount,
                    total = storePurchasePaymentRequest.total,
                    storeid = storePurchasePaymentRequest.storeid,
                    buynow = storePurchasePaymentRequest.buynow,
                    addressid = storePurchasePaymentRequest.addressid,
                    shipamount = storePurchasePaymentRequest.shipamount,
                    taxamount = storePurchasePaymentRequest.taxamount,
                    discountid = storePurchasePaymentRequest.discountid)
                if (response.status == SUCCESS){
                    razorOrderForStore = response.data as RazorOrder
                    paymentstatelivedata.value = PaymentStates_CreateRazorTransactionForStoreSuccess(response.data as RazorOrder)
                } else{
                    // The server message is passed on as it is, without the empty-string default
                    // the other failure paths use.
                    paymentstatelivedata.value = PaymentStates_CreateRazorTransactionForStoreFailed(response.message)
                }
            }catch (e : Exception){
                paymentstatelivedata.value = PaymentStates_CreateRazorTransactionForStoreFailed("")
            }
        }
    }

    /**
     * Attaches the gateway payment id to the cached Razorpay order chosen by callavanServiceType.
     * If that order was never created, the call does nothing and the id is not kept anywhere.
     */
    fun setPaymentId(paymentid: String){
        when(callavanServiceType){
            CallavanServiceType.SERVICE -> {
                if (razorOrderForService!=null){
                    razorOrderForService!!.paymentId = paymentid
                }
            }
            CallavanServiceType.DEAL -> {
                if (razorOrderForDeal!=null){
                    razorOrderForDeal!!.paymentId = paymentid
                }
            }
            CallavanServiceType.STORE -> {
                if (razorOrderForStore!=null){
                    razorOrderForStore!!.paymentId = paymentid
                }
            }
        }

    }

    /**
     * Returns null until a Razorpay order for callavanServiceType has been created.
     */
    fun getRazorPayOrderId() : String?{
        when(callavanServiceType){
            CallavanServiceType.SERVICE -> {
                return razorOrderForService?.razorpayid
            }
            CallavanServiceType.DEAL -> {
                return razorOrderForDeal?.razorpayid
            }
            CallavanServiceType.STORE -> {
                return razorOrderForStore?.razorpayid
            }
        }
    }

    /**
     * Returns the receipt of the cached Razorpay order for callavanServiceType. It returns an
     * empty string when the order is missing or has no receipt, because the inner return ends the
     * function at once.
     */
    fun getReceipt() : String{
        when(callavanServiceType){
            CallavanServiceType.SERVICE -> {
                return razorOrderForService?.receipt?:return ""
            }
            CallavanServiceType.DEAL -> {
                return razorOrderForDeal?.receipt?:return ""
            }
            CallavanServiceType.STORE -> {
                return razorOrderForStore?.receipt?:return ""
            }
        }
    }

    /**
     * Returns null when no Razorpay order exists for callavanServiceType.
     */
    fun getOrderId() : String?{
        when(callavanServiceType){
            CallavanServiceType.SERVICE -> {
                return razorOrderForService?.orderid
            }
            CallavanServiceType.DEAL -> {
                return razorOrderForDeal?.orderid
            }
            CallavanServiceType.STORE -> {
                return razorOrderForStore?.orderid
            }
        }
    }

    /**
     * Requests a Paytm token for an existing service order using its order id and the logged-in
     * user id. Without a user it returns before any state change.
     */
    fun createPaytmTransactionForService(){
        val loginUser = UserRepository().getLoginUser(getApplication())?:return
        val serviceBookingPaymentRequest = serviceBookingPaymentRequest ?: return
        viewModelScope.launch {
            try {
                paymentstatelivedata.value = PaymentStates_CreatePaytmTransactionForServiceInProgress()
                val response = PayTMRepository().createServicePaytmToken(getApplication(),orderid = serviceBookingPaymentRequest.orderid,userid = loginUser.id)
                if (response.status == SUCCESS){
                    paytmChecksumForService = response.data as PaytmChecksum
                    paymentstatelivedata.value = PaymentStates_CreatePaytmTransactionForServiceSuccess(response.data as PaytmChecksum)
                } else{
                    paymentstatelivedata.value = PaymentStates_CreatePaytmTransactionForServiceFailed(response.message?:"")
                }
            } catch (e : Exception){
                paymentstatelivedata.value = PaymentStates_CreatePaytmTransactionForServiceFailed("")
            }
        }
    }

    /**
     * Both the user and the city are read before the null checks. If either is missing, or there
     * is no deal request, nothing is launched and the state is left as it was.
     */
    fun createPaytmTransactionForDeal(){
        val user = UserRepository().getLoginUser(getApplication())
        val city = UserRepository().getUserCity(getApplication())
        if (user==null) return
        if (city==null) return
        val dealBookingPaymentRequest = dealBookingPaymentRequest ?: return
        viewModelScope.launch {
            try {
                paymentstatelivedata.value = PaymentStates_CreatePaytmTransactionForDealInProgress()
                // Sends the same deal fields as the Razorpay and Stripe deal calls, but under the
                // parameter names date_details and time_slot.
                val response = PayTMRepository().createDealPaytmToken(getApplication(),cityid = city.cityId,
                    userid = user.id,
                    dealid = dealBookingPaymentRequest.dealid,
                    noofcoupons = dealBookingPaymentRequest.noofcoupons,
                    date_details = dealBookingPaymentRequest.dateselectedasstring,
                    time_slot = dealBookingPaymentRequest.timeselectedasstring,
                    subtotal = dealBookingPaymentRequest.subtotal,
                    discount = dealBookingPaymentRequest.discount,
                    total = dealBookingPaymentRequest.total,
                    promocode = dealBookingPaymentRequest.promocode,
                    data = dealBookingPaymentRequest.dealdata)
                if (response.status == SUCCESS){
                    paytmChecksumForDeal = response.data as PaytmChecksum
                    paymentstatelivedata.value = PaymentStates_CreatePaytmTransactionForDealSuccess(response.data as PaytmChecksum)
                } else{
                    paymentstatelivedata.value = PaymentStates_CreatePaytmTransactionForDealFailed(response.message?:"")
                }
            } catch (e : Exception){
                paymentstatelivedata.value = PaymentStates_CreatePaytmTransactionForDealFailed("")
            }
        }
    }

    /**
     * Needs a logged-in user even though the user is not sent. The request's amount field goes out
     * as subtotal, and no discount id is sent.
     */
    private fun createPaytmTransactionForStore(){
        val user = UserRepository().getLoginUser(getApplication())
        if (user==null) return
        val storePurchasePaymentRequest = storePurchasePaymentRequest ?: return
        viewModelScope.launch {
            try {
                // This variant uses postValue, which queues each update to the main thread instead
                // of setting it at once. If several values are posted before that runs, observers
                // see only the latest.
                paymentstatelivedata.postValue(PaymentStates_CreatePaytmTransactionForStoreInProgress())
                val response = PayTMRepository().createStorePaytmToken(getApplication(),storeid = storePurchasePaymentRequest.storeid,
                    buynow = storePurchasePaymentRequest.buynow,
                    addressid = storePurchasePaymentRequest.addressid,
                    total = storePurchasePaymentRequest.total,
                    discount = storePurchasePaymentRequest.discount,
                    shiptotal = storePurchasePaymentRequest.shipamount,
                    taxtotal = storePurchasePaymentRequest.taxamount,
                    subtotal = storePurchasePaymentRequest.amount,)
                if (response.status == SUCCESS){
                    paytmChecksumForStore = response.data as PaytmChecksum
                    paymentstatelivedata.postValue(PaymentStates_CreatePaytmTransactionForStoreSuccess(response.data as PaytmChecksum))
                } else{
                    paymentstatelivedata.postValue(PaymentStates_CreatePaytmTransactionForStoreFailed(response.message?:""))
                }
            } catch (e : Exception){
                paymentstatelivedata.postValue(PaymentStates_CreatePaytmTransactionForStoreFailed(""))
            }
        }
    }

    /**
     * PashaBank service transactions need no user lookup; the order id and the amount are sent
     * directly.
     */
    private fun createPashaBankTransactionForService(){

        val serviceBookingPaymentRequest = serviceBookingPaymentRequest ?: return

        viewModelScope.launch {
            try {
                paymentstatelivedata.value = PaymentStates_CreatePashabankTransactionForServiceInProgress()
                val pashaBankRepository = PashaBankRepository()
                val response = pashaBankRepository.createPashaBankUrlForService(getApplication(),orderid = serviceBookingPaymentRequest.orderid, amount = serviceBookingPaymentRequest.amount)
                if (response.status == SUCCESS){
                    // The returned data is cast to String and paired with the transid, which
                    // defaults to empty. The state receives a separate PashaBankTransaction
                    // instance built from the same values.
                    pashaBankTransactionForService = PashaBankTransaction(response.data as String ,response.transid?:"")
                    paymentstatelivedata.value = PaymentStates_CreatePashabankTransactionForServiceSuccess(PashaBankTransaction(response.data as String ,response.transid?:""))
                } else{
                    paymentstatelivedata.value = PaymentStates_CreatePashabankTransactionForServiceFailed(response.message?:"")
                }
            }catch (e : Exception){
                paymentstatelivedata.value = PaymentStates_CreatePashabankTransactionForServiceFailed("")
            }
        }
    }

    /**
     * Same precondition as the other deal variants: a missing user or city makes it return
     * silently.
     */
    private fun createPashaBankTransactionForDeal(){
        val dealBookingPaymentRequest = dealBookingPaymentRequest ?: return
        val loginUser = UserRepository().getLoginUser(getApplication())?:return
        val userCity = UserRepository().getUserCity(getApplication())?:return
        viewModelScope.launch {
            try {
                paymentstatelivedata.value = PaymentStates_CreatePashabankTransactionForDealInProgress()
                val pashBankRepository = PashaBankRepository()
                val response = pashBankRepository.createPashaBankUrlForDeal(getApplication(),
                    userid = loginUser!!.id,
                    dealid = dealBookingPaymentRequest.dealid,
                    noofcoupons = dealBookingPaymentRequest.noofcoupons,
                    date = dealBookingPaymentRequest.dateselectedasstring,
                    time = dealBookingPaymentRequest.timeselectedasstring,
                    subtotal = dealBookingPaymentRequest.subtotal,
                    discount = dealBookingPaymentRequest.discount,
                    total = dealBookingPaymentRequest.total,
                    promocode = dealBookingPaymentRequest.promocode,
                    cityid = userCity.cityId,
                    data = dealBookingPaymentRequest.dealdata)
                if (response.status == SUCCESS){
                    pashaBankTransactionForDeal = PashaBankTransaction(response.data as String ,response.transid?:"")
                    paymentstatelivedata.value = PaymentStates_CreatePashabankTransactionForDealSuccess(PashaBankTransaction(response.data as String ,response.transid?:""))
                } else{
                    paymentstatelivedata.value = PaymentStates_CreatePashabankTransactionForDealFailed(response.message?:"")
                }
            }catch (e : Exception){
                paymentstatelivedata.value = PaymentStates_CreatePashabankTransactionForDealFailed("")
            }
        }
    }

    /**
     * Sends the full store request, including the discount id, without any user check.
     */
    private fun createPashaBankTransactionForStore(){
        val storePurchasePaymentRequest = storePurchasePaymentRequest ?: return
        viewModelScope.launch {
            try {
                paymentstatelivedata.value = PaymentStates_CreatePashabankTransactionForStoreInProgress()
                val pashaBankRepository = PashaBankRepository()
                val response = pashaBankRepository.createPashaBankUrlForStore(getApplication(),
                    storeid = storePurchasePaymentRequest.storeid,
                    buynow = storePurchasePaymentRequest.buynow ,
                    addressid = storePurchasePaymentRequest.addressid,
                    total = storePurchasePaymentRequest.total,
                    discount = storePurchasePaymentRequest.discount,
                    shipamount = storePurchasePaymentRequest.shipamount,
                    taxamount = storePurchasePaymentRequest.taxamount,
                    amount = storePurchasePaymentRequest.amount,
                    discountid = storePurchasePaymentRequest.discountid)
                if (response.status == SUCCESS){
                    pashaBankTransactionForStore = PashaBankTransaction(response.data as String ,response.transid?:"")
                    paymentstatelivedata.value = PaymentStates_CreatePashabankTransactionForStoreSuccess(PashaBankTransaction(response.data as String ,response.transid?:""))
                } else{
                    paymentstatelivedata.value = PaymentStates_CreatePashabankTransactionForStoreFailed(response.message?:"")
                }
            }catch (e : Exception){
                paymentstatelivedata.value = PaymentStates_CreatePashabankTransactionForStoreFailed("")
            }
        }
    }

    /**
     * Fetches Stripe secret data for an existing service order using the order id alone; no user
     * check is made.
     */
    private fun createStripeTransactionForService(){
        val serviceBookingPaymentRequest = serviceBookingPaymentRequest ?: return
        viewModelScope.launch {
            try {
                paymentstatelivedata.value = PaymentStates_CreateStripeTransactionForServiceInProgress()
                val stripeRepository = StripeRepository()
                val response = stripeRepository.getStripeSecretForService(getApplication(),serviceBookingPaymentRequest.orderid)
                if (response.status == SUCCESS){
                    // Cached for getStripePaymentResultForService, which returns null until this
                    // succeeds.
                    stripeTransactionForService = response.data as StripeSecretData
                    paymentstatelivedata.value = PaymentStates_CreateStripeTransactionForServiceSuccess(response.data as StripeSecretData)
                }else{
                    paymentstatelivedata.value = PaymentStates_CreateStripeTransactionForServiceFailed(response.message?:"")
                }
            }catch (e : Exception){
                paymentstatelivedata.value = PaymentStates_CreateStripeTransactionForServiceFailed("")
            }
        }
    }

    /**
     * Deal variant with the same user and city precondition, sending the same fields as the other
     * gateways' deal calls.
     */
    private fun createStripeTransactionForDeal(){
        val dealBookingPaymentRequest = dealBookingPaymentRequest ?: return
        val loginUser = UserRepository().getLoginUser(getApplication())?:return
        val userCity = UserRepository().getUserCity(getApplication())?:return
        viewModelScope.launch {
            try {
                paymentstatelivedata.value = PaymentStates_CreateStripeTransactionForDealInProgress()
                val stripeRepository = StripeRepository()
                val response = stripeRepository.getStripeSecretForDeal(getApplication(),
                    userid = loginUser.id,
                    dealid = dealBookingPaymentRequest.dealid,
                    noofcoupons = dealBookingPaymentRequest.noofcoupons,
                    date = dealBookingPaymentRequest.dateselectedasstring,
                    time = dealBookingPaymentRequest.timeselectedasstring,
                    subtotal = dealBookingPaymentRequest.subtotal,
                    discount = dealBookingPaymentRequest.discount,
                    total = dealBookingPaymentRequest.total,
                    promocode = dealBookingPaymentRequest.promocode,
                    cityid = userCity.cityId,
                    data = dealBookingPaymentRequest.dealdata)
                if (response.status == SUCCESS){
                    stripeTransactionForDeal = response.data as StripeSecretData
                    paymentstatelivedata.value = PaymentStates_CreateStripeTransactionForDealSuccess(response.data as StripeSecretData)
                }else{
                    paymentstatelivedata.value = PaymentStates_CreateStripeTransactionForDealFailed(response.message?:"")
                }
            }catch (e : Exception){
                paymentstatelivedata.value = PaymentStates_CreateStripeTransactionForDealFailed("")
            }
        }
    }

    /**
     * Store variant that sends the full store request, with no user check.
     */
    private fun createStripeTransactionForStore(){
        val storePurchasePaymentRequest = storePurchasePaymentRequest ?: return
        viewModelScope.launch {
            try {
                paymentstatelivedata.value = PaymentStates_CreateStripeTransactionForStoreInProgress()
                val stripeRepository = StripeRepository()
                val response = stripeRepository.getStripeSecretForStore(getApplication(),
                    storeid = storePurchasePaymentRequest.storeid,
                    buynow = storePurchasePaymentRequest.buynow ,
                    addressid = storePurchasePaymentRequest.addressid,
                    total = storePurchasePaymentRequest.total,
                    discount = storePurchasePaymentRequest.discount,
                    shipamount = storePurchasePaymentRequest.shipamount,
                    taxamount = storePurchasePaymentRequest.taxamount,
                    amount = storePurchasePaymentRequest.amount,
                    discountid = storePurchasePaymentRequest.discountid)
                if (response.status == SUCCESS){
                    // A later failure leaves this value in place, so
                    // getStripePaymentResultForStore can still return the earlier secret data.
                    stripeTransactionForStore = response.data as StripeSecretData
                    paymentstatelivedata.value = PaymentStates_CreateStripeTransactionForStoreSuccess(response.data as StripeSecretData)
                }else{
                    paymentstatelivedata.value = PaymentStates_CreateStripeTransactionForStoreFailed(response.message?:"")
                }
            }catch (e : Exception){
                paymentstatelivedata.value = PaymentStates_CreateStripeTransactionForStoreFailed("")
            }
        }
    }

    /**
     * Returns an empty string both when no PashaBank transaction exists for callavanServiceType and
     * when the server sent no transid.
     */
    fun getPashaBankTransactionId() : String{
        when(callavanServiceType){
            CallavanServiceType.SERVICE -> {
                return pashaBankTransactionForService?.transactionid?: return ""
            }
            CallavanServiceType.DEAL -> {
                return pashaBankTransactionForDeal?.transactionid?: return ""
            }
            CallavanServiceType.STORE -> {
                return pashaBankTransactionForStore?.transactionid?: return ""
            }
        }
    }

    /**
     * Combines the reported Stripe outcome with the cached service secret data into a result
     * object, copying the secret, transaction id, amount, order id and currency. It returns null
     * if no service secret has been fetched. It reads the service field directly, whatever
     * callavanServiceType is.
     */
    fun getStripePaymentResultForService(stripePaymentStatusEnum: StripePaymentStatusEnum) : ServiceBookingPaymentResultStripe?{
        val stripetransaction = stripeTransactionForService ?: return null
        return ServiceBookingPaymentResultStripe(stripePaymentStatusEnum,stripetransaction.stripesecret,stripetransaction.txnId,stripetransaction.txnamount,stripetransaction.order_id,stripetransaction.currency)
    }

    /**
     * Same as the service variant, but built from the cached deal secret data; null until
     * createStripeTransactionForDeal has succeeded.
     */
    fun getStripePaymentResultForDeal(stripePaymentStatusEnum: StripePaymentStatusEnum) : DealBookingPaymentResultStripe? {
        val stripetransaction = stripeTransactionForDeal ?: return null
        return DealBookingPaymentResultStripe(stripePaymentStatusEnum,stripetransaction.stripesecret,stripetransaction.txnId,stripetransaction.txnamount,stripetransaction.order_id,stripetransaction.currency)
    }

    /**
     * Same as the service variant, but built from the cached store secret data; null until
     * createStripeTransactionForStore has succeeded.
     */
    fun getStripePaymentResultForStore(stripePaymentStatusEnum: StripePaymentStatusEnum) : StorePurchasePaymentResultStripe? {
        val stripetransaction = stripeTransactionForStore ?: return null
        return StorePurchasePaymentResultStripe(stripePaymentStatusEnum,stripetransaction.stripesecret,stripetransaction.txnId,stripetransaction.txnamount,stripetransaction.order_id,stripetransaction.currency)
    }

}
