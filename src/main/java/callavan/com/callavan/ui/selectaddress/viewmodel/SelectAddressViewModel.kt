/*
 * Backs an address-selection screen: it loads the user's addresses, saves a new address, deletes
 * one, and holds the map location the user picked. Each network operation runs in viewModelScope
 * and reports through its own LiveData of DataLoadStatus, which goes from started to success or
 * fail, and the view observes these. Loading can answer from an address list cached in
 * UserRepository, and a successful save or delete clears that cache so the next load fetches
 * again. A new address is also kept in memory and gets its server id after a successful save.
 */
package callavan.com.callavan.ui.selectaddress.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.Region
import callavan.com.callavan.data.model.UserAddress
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.LocationUtils
import kotlinx.coroutines.launch

/**
 * The three message strings become the text of the fail statuses set when country, city or login
 * is missing. checkinsavedaddress decides whether a non-empty cached list may answer a load.
 */
class SelectAddressViewModel(application: Application,
                             val isfromprofile: Boolean,
                             val countryvalidationmsg:String,
                             val cityvalidationmsg:String,
                             val loginvalidationmsg: String,
                             val checkinsavedaddress: Boolean) :
    AndroidViewModel(application),
                                                SelectAddressViewModelPresenter {


    /**
     * Starts idle and is then set only by loadSavedUserAddresses.
     */
    private var useraddresslistlivedataloadstatus=MutableLiveData<DataLoadStatus<ArrayList<UserAddress>>>(DataLoadStatus.idle())
    /**
     * Holds Pair(null, null) until setLocationSelected is called, and the address half may stay
     * null after that.
     */
    private var locationselectedlivedata=MutableLiveData<Pair<LatLng?,String?>>(Pair(null,null))
    private var newaddresssavestatuslivedata=MutableLiveData<DataLoadStatus<Int>>(DataLoadStatus.idle())
    /**
     * Null until a load succeeds. It is true for an unfiltered network list and false for a
     * near-me filtered one; a cached list gives the negation of its stored flag.
     */
    private var isaddresseditavailable=MutableLiveData<Boolean?>(null)
    private var addressdeletestatuslivedata=MutableLiveData<DataLoadStatus<Boolean>>(DataLoadStatus.idle())

    /**
     * Loads at construction, so the first status is set before anything observes it; LiveData
     * hands the latest value to observers that attach later.
     */
    init {
        loadSavedUserAddresses()
    }


    private var savinguseraddress:UserAddress?=null

    /**
     * Returns an empty string when no user is logged in or the user has no mobile number.
     */
    fun getUserregisteredmobileno():String{
        return UserRepository().getLoginUser(getApplication())?.mobile ?: ""
    }

    fun isAddressEditAvailable():LiveData<Boolean?>{
        return isaddresseditavailable
    }


    /**
     * Checks country, then city, then user, in that order. The first one missing sets its fail
     * status, and no coroutine is launched.
     */
    override fun loadSavedUserAddresses() {
        val country = UserRepository().getUserCountry(getApplication())
        val city = UserRepository().getUserCity(getApplication())
        val user = UserRepository().getLoginUser(getApplication())

        when {
            country == null -> {
                useraddresslistlivedataloadstatus.value=DataLoadStatus.failUserNotSelectedCountry(countryvalidationmsg)
                return
            }
            city == null -> {
                useraddresslistlivedataloadstatus.value=DataLoadStatus.failUserNotSelectedCity(cityvalidationmsg)
                return
            }
            user == null -> {
                useraddresslistlivedataloadstatus.value=DataLoadStatus.failUserNotLogined(loginvalidationmsg)
                return
            }
        }

        viewModelScope.launch {
            try {

                // Only a cached list that is non-empty is used; a null or empty cache falls
                // through to the network fetch.
                if(checkinsavedaddress) {
                    val locallysavedaddress = UserRepository().getUserAddressList(getApplication())
                    if (locallysavedaddress?.first?.isNotEmpty() == true) {
                        useraddresslistlivedataloadstatus.value =
                            DataLoadStatus.success(locallysavedaddress.first ?: ArrayList())
                        // postValue delivers on the main thread later, so this flag can arrive
                        // after the list status set just above.
                        isaddresseditavailable.postValue(
                            locallysavedaddress != null
                                    && !locallysavedaddress.second
                        )
                        return@launch
                    }
                }
                // The cache is cleared before the fetch, so a failed or thrown fetch leaves no
                // cached list behind.
                useraddresslistlivedataloadstatus.value=DataLoadStatus.started()
                UserRepository().clearUserAddressList(getApplication())
                // user and city are non-null here because the when above returned if either was
                // null.
                val addresslistresponse= UserRepository().getUserAddressList(getApplication(),user!!.id,city!!.cityId)
                if(addresslistresponse.status== RetrofitClient.SUCCESS){
                    // For a near-me city, only addresses within 1 km of the coordinates stored by
                    // getNearbyAddress are kept. For example, an address 0.4 km away stays and one
                    // 1.6 km away is dropped. The result is cached with flag true, and editing is
                    // turned off.
                    if(city!!.isNearMe) {
                        val (currentlatitude,currentlongitude) = UserRepository().getNearbyAddress(getApplication())
                        val filteredusernearmeaddresslist=addresslistresponse.data.filter {
                            CommonUtils.isDistanceBelow1KM(currentlatitude,
                                currentlongitude,
                                it.latitude,
                                it.longitude)
                        }
                        useraddresslistlivedataloadstatus.value=DataLoadStatus.success(ArrayList(filteredusernearmeaddresslist))
                        isaddresseditavailable.postValue(
                            false
                        )
                        UserRepository().saveUserAddressList(getApplication(),ArrayList(filteredusernearmeaddresslist),true)
                        return@launch
                    }


                    // Any other city gets the full list, with editing on, and the list is cached
                    // with flag false.
                    useraddresslistlivedataloadstatus.value=DataLoadStatus.success(addresslistresponse.data)
                    isaddresseditavailable.postValue(
                        true
                    )
                    UserRepository().saveUserAddressList(getApplication(),addresslistresponse.data,false)
                    return@launch
                }
                // A non-success response fails with its error, or with an empty string when it has
                // none.
                useraddresslistlivedataloadstatus.value=addresslistresponse.error?.let {
                    DataLoadStatus.fail(it)
                }?: DataLoadStatus.fail("")
            }catch (e:Exception){
                useraddresslistlivedataloadstatus.value=DataLoadStatus.fail("")
            }
        }
    }

    fun getUserAddressLoadStatus():LiveData<DataLoadStatus<ArrayList<UserAddress>>>{
         return useraddresslistlivedataloadstatus
    }

    fun getLocationSelected():LiveData<Pair<LatLng?,String?>>{
        return locationselectedlivedata
    }

    fun setLocationSelected(latlng: LatLng,address:String?){
         locationselectedlivedata.value=Pair(latlng,address)
    }

    fun newAddresssSaveStatus():LiveData<DataLoadStatus<Int>>{
         return newaddresssavestatuslivedata
    }

    /**
     * A missing country, city or user throws inside the try, so the status ends as fail("") after
     * having been set to started.
     */
    override fun saveNewUserAddress(
        favname: String,
        address: String,
        googleaddress: String,
        latitude: String,
        longitude: String,
        deliverymobileno: String
    ) {
        viewModelScope.launch {
            try{
                newaddresssavestatuslivedata.value=DataLoadStatus.started()
                val country=UserRepository().getUserCountry(getApplication()) ?: throw Exception("")
                val city=UserRepository().getUserCity(getApplication()) ?: throw Exception("")
                val user=UserRepository().getLoginUser(getApplication()) ?: throw Exception("")

                val addresstype=Constants.SAVE_ADDRESS_TYPE

                val useraddress=
                    UserAddress(
                        0,user.id.toInt(),addresstype.toInt(),
                        favname,address,googleaddress,deliverymobileno,city.cityId.toInt(),
                        Constants.STATE_ID,country.country_id,latitude.toDouble(),longitude.toDouble()
                    ,Constants.DELETE_STATUS)
                // The address is stored before the request, so getNewlySavedUserAddress returns
                // it, with id 0, even when the save fails.
                addSavingUserAddress(useraddress)
                val addresssaveresponse=UserRepository().saveUserAddress(
                    getApplication(),
                    country.country_id.toString(),
                    city.cityId,
                    user.id,
                    addresstype,
                    favname,
                    address,
                    googleaddress,
                    latitude,
                    longitude,
                    deliverymobileno
                )
                if(addresssaveresponse.status== RetrofitClient.SUCCESS){
                    // The response data is the new address id. It is written into the stored
                    // address, and the cache is cleared so the next load includes the new entry.
                    updateSavingUserAddressId(addresssaveresponse.data)
                    UserRepository().clearUserAddressList(getApplication())
                    newaddresssavestatuslivedata.value=DataLoadStatus.success(addresssaveresponse.data)
                    return@launch
                }
                newaddresssavestatuslivedata.value=DataLoadStatus.fail("")
            }catch (e:Exception){
                newaddresssavestatuslivedata.value=DataLoadStatus.fail("")
            }
        }
    }

    fun addSavingUserAddress(userAddress: UserAddress){
         savinguseraddress=userAddress
    }

    /**
     * Does nothing when no address has been stored.
     */
    fun updateSavingUserAddressId(addressid:Int){
         savinguseraddress?.apply {
             id=addressid
         }
    }

    fun getNewlySavedUserAddress():UserAddress?{
         return savinguseraddress
    }

    fun getaddressdeletestatus():LiveData<DataLoadStatus<Boolean>>{
         return addressdeletestatuslivedata
    }

    /**
     * pos travels with every status, including started, so the view can tell which row the result
     * belongs to.
     */
    fun removeAddress(useraddress: UserAddress,pos:Int){
        viewModelScope.launch {
            addressdeletestatuslivedata.value=DataLoadStatus.started(pos)
            try {
                val deleteresponse=UserRepository().deleteUserAddress(getApplication(),useraddress.id.toString())
                if (deleteresponse.status==RetrofitClient.SUCCESS){
                    UserRepository().clearUserAddressList(getApplication())
                    addressdeletestatuslivedata.value=DataLoadStatus.success(deleteresponse.data,pos)
                    return@launch
                }
                addressdeletestatuslivedata.value=DataLoadStatus.fail("",pos)
            }catch (e:Exception){
                addressdeletestatuslivedata.value=DataLoadStatus.fail("",pos)
            }
        }
    }


    /**
     * Delegates to LocationUtils with the application context and passes regionlist on as given,
     * null included.
     */
    fun checkSelectedLocationInServicableRegion(
        latlng:LatLng,
        regionlist: ArrayList<Region>?):Triple<String?,Boolean,DataLoadError?>{
        return LocationUtils.checkSelectedLocationInServicableRegion(getApplication(),latlng,regionlist)
    }


}
