/*
 * Backs a booking-overview screen for a service booking passed in at construction, exposing its
 * state to the UI through read-only LiveData. Creating the model sets the login flag, starts
 * loading redeem points and payment options, and records a tracking entry. Promo code and redeem
 * point are kept mutually exclusive, and the payment type is stored separately. When addNewOrder
 * is called, it reads those current selections and the customer profile loaded earlier to place
 * the order. On success it builds userService and then signals saveOrderStatus.
 */
package callavan.com.callavan.ui.servicebookingoverview.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.CustomerProfile
import callavan.com.callavan.data.model.CallavanServiceType
import callavan.com.callavan.data.model.PromoCode
import callavan.com.callavan.data.model.RedeemPoint
import callavan.com.callavan.data.model.ServiceBookingData
import callavan.com.callavan.data.model.ServiceBookingValidationEnum
import callavan.com.callavan.data.model.UnPaidOrder
import callavan.com.callavan.data.model.UserService
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.Constants
import kotlinx.coroutines.launch

class ServiceBookingOverviewViewModel(
    application: Application,
    val serviceBookingData: ServiceBookingData?,
    val checkofflinedata: Boolean
) : AndroidViewModel(application) {
    /**
     * Seeded once with the constructor booking and not reassigned anywhere in this class.
     */
    private val servicebookingdatalivedata = MutableLiveData<ServiceBookingData?>(serviceBookingData)
    /**
     * Starts as true and is overwritten in init with whether a login user exists.
     */
    private val userloginstatuslivedata = MutableLiveData<Boolean>(true)
    private val promocodeappliedlivedata = MutableLiveData<PromoCode>()
    /**
     * -1 means no payment type chosen; dataValid treats any value other than COD or online payment
     * as not selected.
     */
    private var paymenttypeselectedlivedata = MutableLiveData<Int>(-1)
    private val saveOrderStatusLiveData = MutableLiveData<DataLoadStatus<Int>>(DataLoadStatus.idle())
    private val unpaidservicelistdataloadstatuslivedata =
        MutableLiveData<DataLoadStatus<ArrayList<UnPaidOrder>>>(DataLoadStatus.idle())
    /**
     * Holds the payment type constants the screen may offer; an empty list on success means no
     * payment choice is needed.
     */
    private var paymentoptionsavailablelivedata =
        MutableLiveData<DataLoadStatus<ArrayList<Int>>>(DataLoadStatus.idle())
    /**
     * Doubles as the overall status of the initial load: it fails when either the redeem point
     * request or the payment method request fails.
     */
    private var serviceredeempoint = MutableLiveData<DataLoadStatus<RedeemPoint>>(DataLoadStatus.idle())
    private val redeempointappliedlivedata = MutableLiveData<RedeemPoint>()

    val serviceBookingDataLiveData: LiveData<ServiceBookingData?>
        get() = servicebookingdatalivedata
    val userLoginStatus: LiveData<Boolean>
        get() = userloginstatuslivedata
    val promoCodeApplied: LiveData<PromoCode>
        get() = promocodeappliedlivedata
    val redeempointapplied: LiveData<RedeemPoint>
        get() = redeempointappliedlivedata
    val paymentTypeSelectedLiveData: LiveData<Int>
        get() = paymenttypeselectedlivedata
    val saveOrderStatus: LiveData<DataLoadStatus<Int>>
        get() = saveOrderStatusLiveData
    val unpaidOrderLoadStatus: LiveData<DataLoadStatus<ArrayList<UnPaidOrder>>>
        get() = unpaidservicelistdataloadstatuslivedata
    val availablePaymentOptions: LiveData<DataLoadStatus<ArrayList<Int>>>
        get() = paymentoptionsavailablelivedata

    fun getServiceredeempoint(): LiveData<DataLoadStatus<RedeemPoint>> {
        return  serviceredeempoint
    }

    /**
     * Fire-and-forget tracking call; it quietly skips when there is no login user, city or
     * booking, and swallows exceptions so tracking never affects the screen.
     */
    private fun addUserTrackingData() {
        viewModelScope.launch {
            try {
                val loginUser = UserRepository().getLoginUser(getApplication())
                val userCity = UserRepository().getUserCity(getApplication())
                if (loginUser == null)
                    return@launch
                if (userCity == null)
                    return@launch

                // serviceBookingData is a val, so after this null check it is smart-cast for the
                // call below.
                serviceBookingData ?: return@launch
                UserRepository().addUserTracking(
                    getApplication(),
                    loginUser.id,
                    serviceBookingData.serviceid,
                    serviceBookingData.scheduleddate,
                    serviceBookingData.scheduledtime,
                    userCity.cityId
                )
            } catch (ex: Exception) {

            }
        }
    }

    /**
     * Returns without touching any LiveData when there is no login user or booking, leaving the
     * redeem point status idle.
     */
    fun loadRedeemPointAndPaymentOptionsAvailable() {
        val loginUser = UserRepository().getLoginUser(getApplication()) ?: return
        serviceBookingData ?: return
        viewModelScope.launch {
            try {
                //check if offline data available for payment methdos and redeem point
                if (checkofflinedata) {
                    try {
                        val redeemRestResponse = CallavanRepository().getRedeemPoint(getApplication())
                        val paymentRestResponse = CallavanRepository().getPaymentMethods(getApplication())
                        if (redeemRestResponse.second && paymentRestResponse.second) {
                            // takeIf turns the methods into null when the booking needs no
                            // payment, so the elvis branch posts an empty option list in that case
                            // too.
                            paymentRestResponse.first?.takeIf { serviceBookingData.paymentrequired }?.let { paymentmetdhods ->
                                val hascod = paymentmetdhods.hasCod()
                                val hasonlineorder = paymentmetdhods.hasOnlinePayment()
                                val paymetsoptionsAvailable = arrayListOf<Int>()
                                if (hascod)
                                    paymetsoptionsAvailable.add(Constants.PAYMENT_TYPE_COD)
                                if (hasonlineorder)
                                    paymetsoptionsAvailable.add(Constants.PAYMENT_TYPE_ONLINE_PAYMENT)
                                paymentoptionsavailablelivedata.postValue(DataLoadStatus.success(paymetsoptionsAvailable))
                            } ?: paymentoptionsavailablelivedata.postValue(DataLoadStatus.success(ArrayList<Int>()))

                            // Only non-null cached redeem data ends the load here; if it is null,
                            // the network path runs and may post payment options a second time.
                            redeemRestResponse.first?.let { redeemPointData ->
                                serviceredeempoint.value =
                                    DataLoadStatus.success(redeemPointData)

                                // The profile is loaded only once redeem data is available, so
                                // customerProfile stays null whenever this load fails.
                                loadCustomerProfile(loginUser.id)
                                return@launch
                            }
                        }
                    } catch (ex: Exception) {
                        //pass
                    }
                }
                //end

                serviceredeempoint.value = DataLoadStatus.started()
                val redeemRestResponse = UserRepository().getServiceRedeemPoint(
                    getApplication(),
                    loginUser.id,
                    serviceBookingData.serviceid
                )
                // A failed redeem request stops the load before payment methods are fetched, so
                // availablePaymentOptions stays at its previous state.
                if (redeemRestResponse.status != RetrofitClient.SUCCESS) {
                    serviceredeempoint.value =
                        DataLoadStatus.fail(redeemRestResponse.message ?: "")
                    return@launch
                }

                // Bookings that need no payment skip the payment method request entirely and
                // publish an empty option list.
                if (!serviceBookingData.paymentrequired) {
                    paymentoptionsavailablelivedata.postValue(DataLoadStatus.success(ArrayList<Int>()))
                    serviceredeempoint.value =
                        DataLoadStatus.success(redeemRestResponse.data)
                    //loading customer profile
                    loadCustomerProfile(loginUser.id)
                    return@launch
                }

                val paymentRestResponse = CallavanRepository().getPaymentMethods(
                    getApplication(),
                    CallavanServiceType.SERVICE.value,
                    serviceBookingData.serviceid
                )
                if (paymentRestResponse.status == RetrofitClient.SUCCESS) {
                    // A successful response with null data throws here, and the outer catch then
                    // reports a failure with an empty message.
                    paymentRestResponse.data!!.let { paymentmetdhods ->
                        val hascod = paymentmetdhods.hasCod()
                        val hasonlineorder = paymentmetdhods.hasOnlinePayment()
                        val paymetsoptionsAvailable = arrayListOf<Int>()
                        if (hascod)
                            paymetsoptionsAvailable.add(Constants.PAYMENT_TYPE_COD)
                        if (hasonlineorder)
                            paymetsoptionsAvailable.add(Constants.PAYMENT_TYPE_ONLINE_PAYMENT)
                        paymentoptionsavailablelivedata.postValue(DataLoadStatus.success(paymetsoptionsAvailable))
                    }


                    serviceredeempoint.value =
                        DataLoadStatus.success(redeemRestResponse.data)

                    //loading customer profile
                    loadCustomerProfile(loginUser.id)
                    return@launch
                }
                // Reached only when the payment method request did not succeed; the redeem status
                // is marked failed even though the redeem points loaded.
                serviceredeempoint.value =
                    DataLoadStatus.fail(paymentRestResponse.message ?: "")
            } catch (ex: Exception) {
                serviceredeempoint.value = DataLoadStatus.fail("")
                //pass
            }
        }
    }

    /**
     * Filled asynchronously by loadCustomerProfile; if it is still null when an order is saved,
     * the refer text and link fall back to empty strings.
     */
    var customerProfile: CustomerProfile? = null
    /**
     * Failures leave customerProfile unchanged and are not reported to the screen.
     */
    private fun loadCustomerProfile(userid: String) {
        viewModelScope.launch {
            try {
                val restResponse = UserRepository().customerProfile(getApplication(),userid)
                if (restResponse.status == RetrofitClient.SUCCESS) {
                    customerProfile = restResponse.data
                }
            } catch (ex: Exception) {
                //pass
            }
        }
    }

    /**
     * Set only after a successful order save, before the success status is posted, so observers of
     * saveOrderStatus can read it.
     */
    var userService: UserService? = null
        private set

    /**
     * The init block comes after all property initializers, so the LiveData fields already exist
     * when the loads below start writing to them.
     */
    init {
        val loginUser = UserRepository().getLoginUser(getApplication())
        userloginstatuslivedata.value = (loginUser != null)

        loadRedeemPointAndPaymentOptionsAvailable()

        addUserTrackingData()
    }

    /**
     * Applying a promo clears any redeem point, so at most one discount is sent with the order.
     */
    fun promoCodeAppliced(promocode: PromoCode) {
        promocodeappliedlivedata.value = promocode
        redeempointappliedlivedata.value = null
    }
    /**
     * Mirror of promoCodeAppliced: choosing a redeem point drops the promo code.
     */
    fun redeempointApplied(redeemPoint: RedeemPoint) {
        promocodeappliedlivedata.value = null
        redeempointappliedlivedata.value = redeemPoint
    }

    /**
     * postValue applies the change on a later main-thread pass, so reading the value immediately
     * after this call may still return the old type.
     */
    fun setPayamentType(paymenttype: Int) {
        paymenttypeselectedlivedata.postValue(paymenttype)
    }

    fun addNewOrder(serviceoptionselected:String,serviceoptionselectedtotal: String) {
        saveNewOrder(serviceoptionselected,serviceoptionselectedtotal)
    }

    /**
     * Country, city and login user are required: the !! uses in addOrder throw if any is missing,
     * and the catch then posts a failure.
     */
    private fun saveNewOrder(serviceoptionselected:String,serviceoptionselectedtotal: String) {
        viewModelScope.launch {
            try {
                saveOrderStatusLiveData.postValue(DataLoadStatus.started())
                val country = UserRepository().getUserCountry(getApplication())
                val city = UserRepository().getUserCity(getApplication())
                val loginUser = UserRepository().getLoginUser(getApplication())
                val serviceInformation = CommonUtils.serviceInformationListToText(
                    serviceBookingData?.serviceinformation
                )
                // Missing promo code, addresses or redeem point are sent as empty strings instead
                // of being omitted.
                val promacode = promocodeappliedlivedata.value?.promo_code ?: ""
                val deliveryaddressid = serviceBookingData?.deliveryaddress?.let {
                    serviceBookingData.deliveryaddress.id.toString()
                } ?: ""
                val pickupaddressid = serviceBookingData?.pickupAddress?.let {
                    serviceBookingData.pickupAddress.id.toString()
                } ?: ""
                val redeemPoint = redeempointapplied.value?.redeemPoint ?: ""
                // The null booking check comes after reading the selections, but it runs before
                // any booking field is sent, so a missing booking only posts a failure.
                serviceBookingData ?: run {
                    saveOrderStatusLiveData.postValue(DataLoadStatus.fail(""))
                    return@launch
                }
                val paymentType = if (serviceBookingData.paymentrequired) {
                    // No default is substituted here; an unchosen type would be sent as "-1",
                    // which is why dataValid should be checked before ordering.
                    paymenttypeselectedlivedata.value.toString()
                } else {
                    ""
                }

                // Providers are joined with commas when the city is flagged near-me; for example,
                // providers a and b give "a,b," and dropLast trims that to "a,b".
                var nearbyproviders = ""
                if (city?.isNearMe == true) {
                    val providers = UserRepository().getNearByProviders(getApplication())
                    if (!providers.isNullOrEmpty()) {
                        providers.forEach {
                            nearbyproviders += "$it,"
                        }
                        nearbyproviders = nearbyproviders.dropLast(1)
                    }
                }

                val addOrderRestReponse = CallavanRepository().addOrder(
                    getApplication(),
                    serviceBookingData.serviceid,
                    country!!.country_id.toString(),
                    city!!.cityId,
                    loginUser!!.id,
                    serviceBookingData.scheduleddate,
                    serviceBookingData.scheduledtime,
                    serviceInformation,
                    deliveryaddressid,
                    pickupaddressid,
                    "",
                    "",
                    promacode,
                    paymentType,
                    redeemPoint,
                    nearbyproviders,
                    serviceoptionselected,
                    serviceoptionselectedtotal
                )

                if (addOrderRestReponse.status == RetrofitClient.SUCCESS) {
                    // The returned data is stringified to serve as the order id inside
                    // userService.
                    val orderid = addOrderRestReponse.data!!.toString()
                    userService = UserService(
                        orderid,
                        serviceBookingData.servicename,
                        serviceBookingData.scheduleddate,
                        serviceBookingData.scheduledtime,
                        customerProfile?.refertext ?: "",
                        customerProfile?.referlink ?: "",
                        serviceBookingData.scheduledday,
                        serviceBookingData.scheduledmonth,
                        serviceBookingData.scheduledyear,
                        serviceBookingData.scheduledtimeslot
                    )

                    saveOrderStatusLiveData.postValue(DataLoadStatus.success(addOrderRestReponse.data))
                } else {
                    saveOrderStatusLiveData.postValue(DataLoadStatus.fail(""))
                }
            } catch (ex: Exception) {
                saveOrderStatusLiveData.postValue(DataLoadStatus.fail(""))
            }
        }
    }

    /**
     * For example, a booking that needs payment with the type still at -1 yields
     * PAYMENT_NOT_SELECTED, while a booking with no payment required is valid whatever the type.
     */
    fun dataValid(): Pair<Boolean, ServiceBookingValidationEnum> {
        serviceBookingData ?: return Pair(
            false,
            ServiceBookingValidationEnum.SERVICE_DETAILS_NOT_LOADED
        )

        val paymentselected =
            paymenttypeselectedlivedata.value == Constants.PAYMENT_TYPE_COD || paymenttypeselectedlivedata.value == Constants.PAYMENT_TYPE_ONLINE_PAYMENT
        if (serviceBookingData.paymentrequired && !paymentselected) {
            return Pair(false, ServiceBookingValidationEnum.PAYMENT_NOT_SELECTED)
        }
        return Pair(true, ServiceBookingValidationEnum.SERVICE_DETAILS_VALID_CONTINUE)
    }

    /**
     * Clears both discount selections but leaves the chosen payment type untouched.
     */
    fun clearSelection() {
        promocodeappliedlivedata.value = null
        redeempointappliedlivedata.value = null
    }
}
