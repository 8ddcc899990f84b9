/*
 * Loads one service's details and prepares the booking screen, then checks the user's choices and
 * builds the booking data from them. The load runs at construction. It reads the cached details
 * when offline data is allowed, otherwise it fetches them from the network, and then it works out
 * whether nearby providers exist when the user's city is "near me". After a successful load it
 * starts a chain of background fetches (user addresses, then redeem points and payment methods,
 * then unpaid orders), and each step saves its result through the repositories before starting the
 * next. The user's selections are kept in LiveData and read back by serviceBookingDataValid, which
 * needs the details load to have succeeded.
 */
package callavan.com.callavan.ui.servicebooking.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.CallavanServiceType
import callavan.com.callavan.data.model.ServiceBookingData
import callavan.com.callavan.data.model.ServiceBookingValidationEnum
import callavan.com.callavan.data.model.ServiceDateTimeSlot
import callavan.com.callavan.data.model.ServiceDescription
import callavan.com.callavan.data.model.ServiceDetails
import callavan.com.callavan.data.model.ServiceType
import callavan.com.callavan.data.model.UnPaidOrder
import callavan.com.callavan.data.model.UserAddress
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.DateUtils
import callavan.com.callavan.utils.ServiceBookingUtils
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * The serviceid property is mutable because a successful load replaces it with the id from the
 * loaded details. failedstring is the message posted on load failures that carry no message of
 * their own. checkofflinedata makes the load try the cached details before the network.
 */
class ServiceDetailViewModel(application : Application, private var serviceid : String, val failedstring: String, val checkofflinedata : Boolean) : AndroidViewModel(application){

    /*
    * Private Mutable Live data for service detail , user selected delivery address, user selected pickup address,
    * user selected date and time slot and loadstatus
    * */

    private val servicedetailviewmodelloadstatus = MutableLiveData<DataLoadStatus<Pair<ServiceDetails,Boolean>>>(DataLoadStatus.idle())
    /**
     * The delivery and pickup addresses and the date-time slot start as null;
     * serviceBookingDataValid treats null as "not chosen".
     */
    private val userSelectedDeleiveryAddresslivedata = MutableLiveData<UserAddress>(null)
    private val userSelectedPickUpAddresslivedata = MutableLiveData<UserAddress>(null)
    private val serviceDateTimeSlotSelectedlivedata = MutableLiveData<ServiceDateTimeSlot>(null)
    /**
     * Holds (isonlyurgent, isurgentlayoutneeded, urgentoptionselected) in the order
     * setBookingIsUrgent posts them, starting all false. Validation reads only the third flag.
     */
    private val isurgentlivedata = MutableLiveData<Triple<Boolean,Boolean,Boolean>>(Triple(false,false,false))
    private val unpaidservicelistdataloadstatuslivedata = MutableLiveData<DataLoadStatus<ArrayList<UnPaidOrder>>>(DataLoadStatus.idle())

    /**
     * Starting the load here means observers get started and then success or fail without the
     * screen making any call.
     */
    init {
        loadServiceDetails()
    }


    /*
    * Public Live Data and Its getters
    * */

    fun getServicedetailsloadstatus() : LiveData<DataLoadStatus<Pair<ServiceDetails, Boolean>>> = servicedetailviewmodelloadstatus


    /*
    * ServiceDetailViewModel Functions
    * */

    fun loadServiceDetails(){

        // Cached addresses, redeem points, payment methods and unpaid orders are cleared first, so
        // nothing saved for a previous service survives; the chain started after a successful load
        // fills them again.
        val userRepository = UserRepository()
        userRepository.clearUserAddressList(getApplication())
        val callavanRepository = CallavanRepository()
        callavanRepository.clearRedeemPoint(getApplication())
        callavanRepository.clearPaymentMethods(getApplication())
        userRepository.clearUnpaidOrders(getApplication())
        viewModelScope.launch {
            try{
                // This uses setValue rather than postValue so the started state is visible at
                // once, since viewModelScope runs on the main thread. The later results are
                // posted.
                servicedetailviewmodelloadstatus.value = DataLoadStatus.started()
                // If no cached details are found, control falls through to the network fetch
                // below, which uses the current serviceid.
                if(checkofflinedata){
                    val callavanRepository = CallavanRepository()
                    val serviceDetails = callavanRepository.getServiceDetails(getApplication())
                    if(serviceDetails != null){
                        // This updates the property, while the serviceid declared a few lines down
                        // is a local copy that shadows it for the provider and address calls.
                        serviceDetails.details?.id?.let { serviceid = it.toString() }
                        val userRepository = UserRepository()
                        val userCity = userRepository.getUserCity(getApplication())
                        if(userCity != null){
                            val serviceid = serviceDetails.details?.id?.toString() ?:""
                            val paymentrequired = serviceDetails.details?.isPaymentRequired?:false
                            // For a "near me" city, providers are fetched around the saved nearby
                            // coordinates. The Boolean in the success pair is true only when that
                            // list has at least one entry. If the provider call fails, the whole
                            // load reports fail even though the details were found.
                            if(userCity.isNearMe){
                                val userRepository = UserRepository()
                                val pair = userRepository.getNearbyAddress(getApplication())
                                val latitude = pair.first
                                val longitude = pair.second
                                val nearbyProviderRestResponse = userRepository.getProviderListForNearByService(getApplication(),serviceid,latitude.toString(), longitude.toString())
                                if(nearbyProviderRestResponse.status == RetrofitClient.SUCCESS){
                                    userRepository.saveNearByProviders(getApplication(),nearbyProviderRestResponse.data)
                                    val isnearbyproviderpresent : Boolean = nearbyProviderRestResponse.data.size > 0
                                    servicedetailviewmodelloadstatus.postValue(DataLoadStatus.success(Pair(serviceDetails,isnearbyproviderpresent)))
                                    loadSavedUserAddresses(serviceid,paymentrequired)
                                }else{
                                    servicedetailviewmodelloadstatus.postValue(DataLoadStatus.fail(failedstring))
                                }
                            }else{
                                // When the city is not "near me", any saved nearby providers are
                                // cleared and availability is reported as true, so the screen does
                                // not block booking.
                                val userRepository = UserRepository()
                                userRepository.clearNearByProviders(getApplication())
                                servicedetailviewmodelloadstatus.postValue(DataLoadStatus.success(Pair(serviceDetails,true)))
                                loadSavedUserAddresses(serviceid,paymentrequired)
                            }
                            // Returning here stops the network fetch below from running when the
                            // cached details already answered.
                            return@launch
                        }
                        // The details were found, but no user city is saved, so the screen is told
                        // to ask for a city instead of showing a generic failure.
                        servicedetailviewmodelloadstatus.postValue(DataLoadStatus.failUserNotSelectedCity(""))
                        return@launch
                    }
                }

                // Reached when offline data is not allowed or the cache held no details.
                val callavanRepository = CallavanRepository()
                val response = callavanRepository.getServiceDetails(getApplication(), serviceid)
                if(response.status == RetrofitClient.SUCCESS){
                    response.data.details?.id?.let { serviceid = it.toString() }
                    val callavanRepository = CallavanRepository()
                    // Saving the fetched details lets a later load with checkofflinedata reuse
                    // them without the network.
                    callavanRepository.saveServiceDetails(getApplication(),response.data)
                    val userRepository = UserRepository()
                    val userCity = userRepository.getUserCity(getApplication())
                    if(userCity != null){
                        val serviceid = response.data.details?.id?.toString() ?:""
                        val paymentrequired = response.data.details?.isPaymentRequired?:false
                        // This follows the same rules as the cached branch: a nearby-provider
                        // failure turns the whole load into fail, and a "near me" city reports
                        // availability from the size of the provider list.
                        if(userCity.isNearMe){
                            val userRepository = UserRepository()
                            val pair = userRepository.getNearbyAddress(getApplication())
                            val latitude = pair.first
                            val longitude = pair.second
                            val nearbyProviderRestResponse = userRepository.getProviderListForNearByService(getApplication(),serviceid,latitude.toString(), longitude.toString())
                            if(nearbyProviderRestResponse.status == RetrofitClient.SUCCESS){
                                userRepository.saveNearByProviders(getApplication(),nearbyProviderRestResponse.data)
                                val isnearbyproviderpresent : Boolean = nearbyProviderRestResponse.data.size > 0
                                servicedetailviewmodelloadstatus.postValue(DataLoadStatus.success(Pair(response.data,isnearbyproviderpresent)))
                                loadSavedUserAddresses(serviceid,paymentrequired)
                            }else{
                                servicedetailviewmodelloadstatus.postValue(DataLoadStatus.fail(failedstring))
                            }
                            return@launch
                        }
                        val userRepository = UserRepository()
                        userRepository.clearNearByProviders(getApplication())
                        servicedetailviewmodelloadstatus.postValue(DataLoadStatus.success(Pair(response.data,true)))
                        loadSavedUserAddresses(serviceid,paymentrequired)
                    }else{
                        servicedetailviewmodelloadstatus.postValue(DataLoadStatus.failUserNotSelectedCity(""))
                    }
                }else{
                    servicedetailviewmodelloadstatus.postValue(DataLoadStatus.fail(failedstring))
                }
            }catch (ex : Exception){
                // Any exception in the load ends as fail, using the exception message when it has
                // one and failedstring otherwise.
                servicedetailviewmodelloadstatus.postValue(DataLoadStatus.fail(ex.message ?: failedstring))
            }
        }
    }

    /**
     * These setters use setValue, so they must be called on the main thread, unlike
     * setBookingIsUrgent, which posts.
     */
    fun setUserSelectedDeliveryAddress(userAddress: UserAddress){
        userSelectedDeleiveryAddresslivedata.value = userAddress
    }

    fun setUserSelectedPickUpAddress(useraddress: UserAddress){
        userSelectedPickUpAddresslivedata.value = useraddress
    }

    fun getUserSelectedDeliveryAddress() : LiveData<UserAddress> = userSelectedDeleiveryAddresslivedata

    fun getUserSelectedPickUpAddress() : LiveData<UserAddress> = userSelectedPickUpAddresslivedata

    fun setUserSelectedDateTimeSlot(serviceDateTimeSlot: ServiceDateTimeSlot){
        serviceDateTimeSlotSelectedlivedata.value = serviceDateTimeSlot
    }

    fun getSelectedDateTimeSlot() : LiveData<ServiceDateTimeSlot> = serviceDateTimeSlotSelectedlivedata

    /**
     * Returns a validation code together with the booking data, and the data is non-null only for
     * SERVICE_DETAILS_VALID_CONTINUE. In checkdateandtime, the first flag means "date and time
     * satisfied" and the second means "date satisfied". Service types not matched below keep both
     * flags true.
     */
    fun serviceBookingDataValid() : Pair<ServiceBookingValidationEnum,ServiceBookingData?>{

        /*
        * get Booking Data
        * */
        var checkdateandtime : Pair<Boolean,Boolean> = Pair(true,true)
        // Until a load has posted data, the status holds no details, so validation stops here.
        val serviceDetails = servicedetailviewmodelloadstatus.value?.data?.first ?: return Pair(ServiceBookingValidationEnum.SERVICE_DETAILS_NOT_LOADED,null)
        val servicedetail = serviceDetails.details ?: return Pair(ServiceBookingValidationEnum.SERVICE_DETAILS_NOT_LOADED,null)
        val serviceid = servicedetail.id
        val servicename = servicedetail.service_name
        val servicetype = servicedetail.servicetype
        var servicedatetimeslot = serviceDateTimeSlotSelectedlivedata.value
        // Urgent bookings never ask the user for a slot. ServiceBookingUtils supplies one, which
        // replaces any slot the user chose.
        if(servicedetail.servicetype == ServiceType.URGENT){
            servicedatetimeslot = ServiceBookingUtils.getUrgentServiceDateTimeSlot()
            checkdateandtime = Pair(true,true)
        }else if(servicedetail.servicetype == ServiceType.URGENT_REQUIRE_DATE_AND_TIME){
            // The non-null assertion holds because the LiveData starts with a Triple. A value sent
            // through setBookingIsUrgent becomes visible here only after the main thread handles
            // the post.
            val isurgent = isurgentlivedata.value!!
            if(isurgent.third){
                servicedatetimeslot = ServiceBookingUtils.getUrgentServiceDateTimeSlot()
                checkdateandtime = Pair(true,true)
            }
            else if(servicedatetimeslot == null){
                // With no slot chosen, the date-and-time check fails, while the date-only check
                // stays true.
                checkdateandtime = Pair(false,true)
            }else{
                checkdateandtime = Pair(servicedatetimeslot.checkDateAndTimeAdded(),true)
            }
        }else if(servicedetail.servicetype == ServiceType.URGENT_REQUIRE_DATE){
            val isurgent = isurgentlivedata.value!!
            if(isurgent.third){
                servicedatetimeslot = ServiceBookingUtils.getUrgentServiceDateTimeSlot()
                checkdateandtime = Pair(true,true)
            }
            else if(servicedatetimeslot == null){
                // For date-only types, a missing slot fails only the second flag, so the error
                // becomes SERVICE_BOOKING_DATE_NOT_ADDED.
                checkdateandtime = Pair(true,false)
            }else{
                checkdateandtime = Pair(true,servicedatetimeslot.checkDateAdded())
            }
        }else if(servicedetail.servicetype == ServiceType.REQUIRE_DATE_TIME){
            if(servicedatetimeslot == null){
                checkdateandtime = Pair(false,true)
            }else{
                checkdateandtime = Pair(servicedatetimeslot.checkDateAndTimeAdded(),true)
            }
        }else if(servicedetail.servicetype == ServiceType.REQUIRE_DATE){
            if(servicedatetimeslot == null){
                checkdateandtime = Pair(true,false)
            }else{
                checkdateandtime = Pair(true,servicedatetimeslot.checkDateAdded())
            }
        }
        val deliveryaddress = userSelectedDeleiveryAddresslivedata.value
        // A missing delivery address fails only when the service marks an address as required.
        val checkdeliveryaddress = if(servicedetail.isAddressRequired && deliveryaddress == null){
            false
        }else{
            true
        }
        val pickupaddress = userSelectedPickUpAddresslivedata.value
        // Pickup passes when the service's pickup setting equals PICK_UP_ADDRESS_NOT_NEEDED or an
        // address has been chosen.
        val checkpickupaddress = if(servicedetail.pickup_address == Constants.PICK_UP_ADDRESS_NOT_NEEDED || pickupaddress != null){
            true
        }else{
            false
        }

        // Errors are reported in a fixed order: delivery address, pickup address, date and time,
        // then date. Only the first failing check is returned.
        if(!checkdeliveryaddress)
            return Pair(ServiceBookingValidationEnum.DELIVERY_ADDRESS_NOT_ADDED,null)
        if(!checkpickupaddress)
            return Pair(ServiceBookingValidationEnum.PICKUP_ADDRESS_NOT_ADDED,null)
        if(!checkdateandtime.first)
            return Pair(ServiceBookingValidationEnum.SERVICE_BOOKING_DATE_AND_TIME_NOT_ADDED,null)
        if(!checkdateandtime.second)
            return Pair(ServiceBookingValidationEnum.SERVICE_BOOKING_DATE_NOT_ADDED,null)

        // The slot's month goes into Calendar.MONTH, which counts from zero, so a slot month of 0
        // means January.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR,servicedatetimeslot!!.year)
        calendar.set(Calendar.MONTH,servicedatetimeslot.month)
        calendar.set(Calendar.DAY_OF_MONTH,servicedatetimeslot.day)
        val date = DateUtils.convertToServerDateStringFormat(calendar)
        val serverdate = servicedatetimeslot.converToServerDate()
        val servicedescription = serviceDetails.description
        val currencysymbol = serviceDetails.currencysymbol
        val promocoderequired = servicedetail.promocode_required
        val isAddressRequired = servicedetail.getAddressRequired()
        val isPickUpRequired = servicedetail.pickup_address
        // Day, month and year are read back from the calendar, which normalises out-of-range
        // values. For example, day 32 of month 0 comes back as day 1 of month 1.
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)
        val isPaymentRequired =  servicedetail.isPaymentRequired
        // Each description is rebuilt as a new ServiceDescription from the same field values, so
        // the booking data does not hold the loaded description objects themselves. Field values
        // such as options are passed as they are.
        val servicedescriptionlist = ArrayList<ServiceDescription>()
        if(servicedescription != null) {
            for (sds in servicedescription) {
                servicedescriptionlist.add(
                    ServiceDescription(
                        sds.question,
                        sds.options,
                        sds.type,
                        sds.ratetype,
                        sds.rate,
                        sds.max,
                        sds.count,
                        sds.value,
                        sds.selectedposition,
                        sds.checkedpositions
                    )
                )
            }
        }
        // The numeric service id is turned into a string here. The address and pickup fields may
        // be null when the service does not require them.
        return Pair(ServiceBookingValidationEnum.SERVICE_DETAILS_VALID_CONTINUE,
            ServiceBookingData(
                serviceid.toString(),servicename,servicetype,
                date,
                serverdate,
                day,month,year,
                servicedatetimeslot.timeslot,servicedescriptionlist,
                currencysymbol,
                0.0,
                0.0,
                deliveryaddress,
                isAddressRequired,
                pickupaddress,
                promocoderequired,
                isPickUpRequired,
                isPaymentRequired))
    }

    /**
     * This uses postValue, so it can be called from any thread, but the new triple is applied
     * later on the main thread.
     */
    fun setBookingIsUrgent(isonlyurgent : Boolean, isurgentlayoutneeded : Boolean, urgentoptionselected : Boolean){
        isurgentlivedata.postValue(Triple(isonlyurgent,isurgentlayoutneeded,urgentoptionselected))
    }

    fun getBookingIsUrgent() : LiveData<Triple<Boolean,Boolean,Boolean>>{
        return isurgentlivedata
    }

    fun getUnpaidOrderLoadStatus() : LiveData<DataLoadStatus<ArrayList<UnPaidOrder>>> = unpaidservicelistdataloadstatuslivedata

    /**
     * A saved list is used only when the repository flags it as usable and the list is non-null.
     * Otherwise the status goes to started and the list is fetched. A failed response and an
     * exception both post fail with an empty message, and the fetched list is not saved here.
     */
    fun checkForUnpaidOrder(){
        viewModelScope.launch {
            try{
                val userRepository = UserRepository()
                val pair = userRepository.getUnpaidOrdersSaved(getApplication())
                if(pair.second){
                    if(pair.first != null){
                        unpaidservicelistdataloadstatuslivedata.postValue(DataLoadStatus.success(pair.first!!))
                        return@launch
                    }
                }
                unpaidservicelistdataloadstatuslivedata.postValue(DataLoadStatus.started())
                val restresponse = userRepository.getUnpaidOrders(getApplication())
                if(restresponse.status == RetrofitClient.SUCCESS){
                    unpaidservicelistdataloadstatuslivedata.postValue(DataLoadStatus.success(restresponse.data))
                }else{
                    unpaidservicelistdataloadstatuslivedata.postValue(DataLoadStatus.fail(""))
                }
            }catch (ex : Exception){
                unpaidservicelistdataloadstatuslivedata.postValue(DataLoadStatus.fail(""))
            }
        }
    }

    /**
     * Exits without doing anything if the user's country, city or logged-in user is missing. The
     * country is read only as this guard. This step is the first link of the chain started after a
     * successful details load.
     */
    fun loadSavedUserAddresses(serviceid: String, paymentrequired : Boolean){
        val userRepository = UserRepository()
        val userCountryCode = userRepository.getUserCountry(getApplication()) ?: return
        val userCity = userRepository.getUserCity(getApplication()) ?: return
        val loginUser = userRepository.getLoginUser(getApplication()) ?: return
        viewModelScope.launch {
            try{
                val userRepository = UserRepository()
                val restResponse = userRepository.getUserAddressList(getApplication(),loginUser.id,userCity.cityId)
                if(restResponse.status == RetrofitClient.SUCCESS){
                    // For a "near me" city, only addresses that CommonUtils reports as below one
                    // kilometre from the saved nearby coordinates are kept. They are saved with
                    // the flag true, while other cities save every address with false.
                    if(userCity.isNearMe){
                        val pair = userRepository.getNearbyAddress(getApplication())
                        val userlatitude = pair.first
                        val userlongitude = pair.second
                        var tempList = ArrayList<UserAddress>()

                        for(ua in restResponse.data){
                            if(CommonUtils.isDistanceBelow1KM(userlatitude,userlongitude,ua.latitude,ua.longitude)){
                                tempList.add(ua)
                            }
                        }

                        userRepository.saveUserAddressList(getApplication(),tempList,true)
                        // The chain continues only after the addresses are saved, and a
                        // non-success response ends it without any status change.
                        loadRedeemPointAndPaymentOptionsAvailable(serviceid,paymentrequired)
                    }else {
                        userRepository.saveUserAddressList(getApplication(), ArrayList(restResponse.data), false)
                        loadRedeemPointAndPaymentOptionsAvailable(serviceid,paymentrequired)
                    }
                }
            }catch (ex: Exception){
                // Any exception, including coroutine cancellation when the view model is cleared,
                // is only logged.
                Log.d("Job","Cancelled")
            }
        }
    }

    /**
     * Returns at once if no user is logged in. Redeem points must load first: if payment is not
     * required, they are saved together with null payment methods. Otherwise the payment methods
     * for the service type are fetched, and both are saved only when that call also succeeds.
     */
    fun loadRedeemPointAndPaymentOptionsAvailable(serviceid: String, paymentrequired : Boolean){
        val loginUser = UserRepository().getLoginUser(getApplication()) ?: return
        viewModelScope.launch {
            try{
                val redeempointrestresponse =
                    UserRepository().getServiceRedeemPoint(getApplication(),loginUser.id,serviceid)
                if(redeempointrestresponse.status == RetrofitClient.SUCCESS){
                    if(!paymentrequired){
                        val callavanRepository = CallavanRepository()
                        callavanRepository.saveRedeemPoint(getApplication(),redeempointrestresponse.data)
                        callavanRepository.savePaymentMethodsWithNull(getApplication())
                        // Unpaid orders are loaded only after redeem points and payment methods
                        // have been saved, which keeps the chain in order.
                        loadUnpaidOrder()
                        return@launch
                    }

                    val callavanType = CallavanServiceType.SERVICE.value
                    val paymentsavailableResttResponse =
                        CallavanRepository().getPaymentMethods(
                            getApplication(),
                            callavanType,
                            serviceid
                        )
                    // If the payment-method call fails, nothing is saved and the chain stops, so
                    // the redeem points fetched above are not saved either.
                    if(paymentsavailableResttResponse.status == RetrofitClient.SUCCESS){
                        val callavanRepository = CallavanRepository()
                        callavanRepository.saveRedeemPoint(getApplication(),redeempointrestresponse.data)
                        callavanRepository.savePaymentMethods(getApplication(),paymentsavailableResttResponse.data)
                        loadUnpaidOrder()
                    }
                }
            }catch (ex: Exception){

            }
        }
    }

    /**
     * This is the last step of the chain. It saves the fetched unpaid orders and ignores failures
     * and exceptions, posting nothing to unpaidservicelistdataloadstatuslivedata.
     */
    fun loadUnpaidOrder(){
        viewModelScope.launch {
            try {
                val userRepository = UserRepository()
                val restResponse =
                    userRepository.getUnpaidOrders(getApplication())
                if (restResponse.status == RetrofitClient.SUCCESS) {
                    userRepository.saveUnpaidOrder(getApplication(), restResponse.data)
                }
            }catch (ex : Exception){

            }
        }
    }
}
