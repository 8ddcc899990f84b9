/*
 * Holds the main screen's state: the stored country, city and login user, a one-shot action
 * result, an app update flag, unpaid orders, pending feedback and the cart load status, each
 * exposed to the UI as LiveData. The init block republishes stored data at once and then starts
 * server syncs in coroutines. When each sync finishes, it writes back to storage through the
 * repositories and calls refreshUserStatus, so the user triple always reflects whatever storage
 * holds at that moment. Fields set with value must be changed on the main thread, which
 * viewModelScope provides; the order and feedback lists use postValue.
 */
package callavan.com.callavan.ui.main.viewmodel

import android.app.Application
import android.content.Context
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.data.model.City
import callavan.com.callavan.data.model.Country
import callavan.com.callavan.data.model.PendingFeedback
import callavan.com.callavan.data.model.PushIntentData
import callavan.com.callavan.data.model.UnPaidOrder
import callavan.com.callavan.data.model.User
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.MainAppActionStatusEnum
import kotlinx.coroutines.launch

class MainActivityViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts as three nulls and stays that way until refreshUserStatus reads storage. Any element
     * stays null when nothing is stored for it, for example when no user is logged in.
     */
    private val userdatapluscountryandcitylivedata = MutableLiveData<Triple<Country?,City?,User?>>(Triple(null,null,null))
    /**
     * Holds a one-shot result. Observers should call clearMainAppActionStatus after handling it so
     * that it goes back to IDLE.
     */
    private val mainappactionstatuslivedata = MutableLiveData(MainAppActionStatusEnum.IDLE)
    /**
     * True means an update is needed. It stays false when the check fails or throws.
     */
    private val updatecheckstatuslivedata = MutableLiveData(false)
    /**
     * Has no initial value, so observers get nothing until checkPendingPayment posts a list.
     */
    private val unpaidorderslivedata = MutableLiveData<ArrayList<UnPaidOrder>>()
    private val pendingfeedbacklivedata = MutableLiveData<ArrayList<PendingFeedback>>()
    /**
     * The Boolean in the pair is true when the list came from the server and false when it is the
     * saved copy.
     */
    private val cartdataloadstatuslivedata = MutableLiveData<DataLoadStatus<Pair<Boolean,ArrayList<Cart>>>>(DataLoadStatus.idle())

    /**
     * refreshUserStatus runs first and synchronously, so observers see stored data before any
     * network call. The launched calls that follow finish in whatever order the network allows.
     */
    init {
        refreshUserStatus()
        checkUpdateAvailable()
        refreshCountryConfig()
        refreshUserProfile()
        checkPendingPayment()
        getSupportService()
    }

    private fun getSupportService() {
    }


    /**
     * For the stored country, fetches the city list, the country list and the country
     * configuration one after another. Each stored copy is replaced by the server entry with the
     * same id.
     */
    private fun refreshCountryConfig(){
        viewModelScope.launch {
            try {
                val usersavedcountry = UserRepository().getUserCountry(getApplication())
                val usersavedcity = UserRepository().getUserCity(getApplication())
                // The city sync needs both a saved country and a saved city. If the saved city has
                // cityId 5 and the server list contains id 5, that server entry overwrites the
                // saved one.
                if (usersavedcountry != null && usersavedcity != null) {
                    val cityresponse = CallavanRepository().loadCities(getApplication(), usersavedcountry.country_id.toString())
                    if(cityresponse.status == RetrofitClient.SUCCESS){
                        val onlinecityeq = cityresponse.data.filter { it.cityId == usersavedcity.cityId }
                        // If the saved city is no longer in the server list, the stored city is
                        // left unchanged.
                        if (onlinecityeq.isNotEmpty()) {
                            UserRepository().saveUserCity(getApplication(),onlinecityeq[0])
                            refreshUserStatus()
                        }
                    }
                }
                // The country sync runs whenever a country is saved, even if no city is saved.
                if (usersavedcountry != null) {
                    val countryresponse = CallavanRepository().loadCountries(getApplication())
                    if (countryresponse.status == RetrofitClient.SUCCESS){
                        val countryprice = countryresponse.data.filter { it.country_id == usersavedcountry.country_id }
                        if (countryprice.isNotEmpty()) {
                            UserRepository().saveUserCountry(getApplication(),countryprice[0])
                        }
                    }
                }
                if (usersavedcountry != null) {
                    val countryconfigresponse = CallavanRepository().getCountryConfiguration(getApplication(), usersavedcountry.country_id)
                    if(countryconfigresponse.status == RetrofitClient.SUCCESS) {
                        UserRepository().saveUserCountryConfiguration(getApplication(),countryconfigresponse.data)
                    }
                }
                // Republishes so observers see the updated country and configuration. The earlier
                // call inside the city branch only reflected the new city.
                this@MainActivityViewModel.refreshUserStatus()
            }
            catch (ex:Exception) {

            }
        }
    }


    /**
     * Does nothing when no user is logged in. Otherwise it copies profile fields from the server
     * onto the stored user and saves the result.
     */
    fun refreshUserProfile() {

        viewModelScope.launch {
            try {
                val loginuser = UserRepository().getLoginUser(getApplication()) ?: return@launch
                val response = UserRepository().customerProfile(getApplication(),loginuser.id)
                if(response.status == RetrofitClient.SUCCESS) {
                    // Reads the stored user again instead of reusing loginuser. If the user was
                    // cleared while the request was running, run is skipped and nothing is saved.
                    UserRepository().getLoginUser(getApplication())?.run {
                        // With firstname "Ana" and an empty lastname, the string "Ana " is trimmed
                        // to "Ana".
                        this.name = "${response.data.firstname} ${response.data.lastname}".trim()
                        this.email = response.data.email
                        this.usertypecolorstart = response.data.usertypecolorstart
                        this.usertypecolorend = response.data.usertypecolorend
                        this.usertype = response.data.usertype
                        this.image = response.data.profile_image
                        UserRepository().setLoginUser(getApplication(), this)
                        this@MainActivityViewModel.refreshUserStatus()
                    }
                }
            }
            catch (ex:Exception) {
                Log.d("Exception","is here")
            }
        }

    }


    fun checkUpdateAvailable() {

        viewModelScope.launch {
            try {
                val response = CallavanRepository().updateVersionCheck(getApplication())
                // Either of the two status constants counts as a successful response.
                if(response.status == RetrofitClient.SUCCESS || response.status == RetrofitClient.SUCESS) {
                    // The flag is false only when the server returns a non-null version equal to
                    // Constants.VALID_APP_VERSION. A null version yields true.
                    updatecheckstatuslivedata.value = !(response.version != null && response.version == Constants.VALID_APP_VERSION)
                }
            }
            catch (ex:Exception) {
                Log.d("Exception","check")
            }
        }

    }

    /**
     * Reads storage synchronously and sets the value directly, so it must be called on the main
     * thread.
     */
    fun refreshUserStatus() {

        val userlocation = UserRepository().getUserCountry(getApplication())
        val usercity = UserRepository().getUserCity(getApplication())
        val userdata = UserRepository().getLoginUser(getApplication())
        userdatapluscountryandcitylivedata.value = Triple(userlocation,usercity,userdata)
    }

    fun getUserDataPlusCountryAndCity(): LiveData<Triple<Country?,City?,User?>> {
        return userdatapluscountryandcitylivedata
    }


    /**
     * Requests a new session key for this device, passing an empty first argument, the ANDROID_ID
     * and the stored Firebase token. Only when that succeeds is the key stored and the user
     * cleared, so a failed request leaves the user signed in.
     */
    fun signOut() {
        viewModelScope.launch {
            try {
                val androidid = Settings.Secure.getString(getApplication<Application>().contentResolver, Settings.Secure.ANDROID_ID);
                val firebasetoken = UserRepository().getFirebaseToken(getApplication())
                val createsessionkeyresponse = UserRepository().createSessionKey(getApplication(),"",androidid,firebasetoken,"800",Constants.PLATFORM_ANDROID)
                if(createsessionkeyresponse.status == RetrofitClient.SUCCESS) {
                    UserRepository().setSessionKey(getApplication(),createsessionkeyresponse.data)
                    UserRepository().clearUser(getApplication())
                    this@MainActivityViewModel.refreshUserStatus()
                    mainappactionstatuslivedata.value = MainAppActionStatusEnum.SIGN_OUT_SUCCESS
                }
                else {
                    mainappactionstatuslivedata.value = MainAppActionStatusEnum.SIGN_OUT_FAILED
                }
            }
            catch (ex:Exception) {
                mainappactionstatuslivedata.value = MainAppActionStatusEnum.SIGN_OUT_FAILED
            }
        }
    }

    fun getMainAppActionStatus():LiveData<MainAppActionStatusEnum> {
        return mainappactionstatuslivedata
    }

    fun clearMainAppActionStatus(){
        mainappactionstatuslivedata.value = MainAppActionStatusEnum.IDLE
    }


    /**
     * Checks storage on every call rather than the LiveData, so it is correct even before any
     * observer has run.
     */
    fun isUserLogined():Boolean{
        return UserRepository().getLoginUser(getApplication()) != null
    }

    fun getUpdateCheckStatusLivedata():LiveData<Boolean> {
        return updatecheckstatuslivedata
    }

    fun getExtraIntentData(): PushIntentData {
        return UserRepository().getExtraIntentData(getApplication())
    }

    fun clearPushIntentData() {
        return UserRepository().clearExtraIntentData(getApplication())
    }

    //Check Pending Payment
    // If there is no pending payment, check pending feedback
    fun checkPendingPayment(){

        // When logged out, both lists are cleared. A non-success status leaves both unchanged.
        // Pending feedback is fetched only when the unpaid list is empty, so while unpaid orders
        // exist the feedback list is not refreshed by this call.
        viewModelScope.launch {
            try {
                val loginuser = UserRepository().getLoginUser(getApplication())
                if(loginuser == null) {
                    unpaidorderslivedata.postValue(arrayListOf())
                    pendingfeedbacklivedata.postValue(arrayListOf())
                    return@launch
                }
                val response = UserRepository().getUnpaidOrders(getApplication())
                if(response.status == RetrofitClient.SUCCESS) {
                    unpaidorderslivedata.postValue(response.data)
                    if(response.data.isEmpty()) {
                        checkPendingFeedBack()
                    }
                }
            }
            catch (ex:Exception) {
                // An exception clears only the unpaid list. The feedback list keeps its previous
                // value.
                unpaidorderslivedata.postValue(arrayListOf())
            }
        }

    }

    /**
     * Runs as a separate coroutine, started only from checkPendingPayment.
     */
    private fun checkPendingFeedBack(){
        viewModelScope.launch {
            try {
                val loginuser = UserRepository().getLoginUser(getApplication())
                if(loginuser == null) {
                    pendingfeedbacklivedata.postValue(arrayListOf())
                    return@launch
                }
                val response = UserRepository().getPendingFeedbackList(getApplication(),loginuser.id)
                if(response.status == RetrofitClient.SUCCESS) {
                    pendingfeedbacklivedata.postValue(response.data)
                }
            }
            catch (ex:Exception) {
                pendingfeedbacklivedata.postValue(arrayListOf())
            }
        }
    }

    fun getUnpaidOrderList():LiveData<ArrayList<UnPaidOrder>> {
        return unpaidorderslivedata
    }

    fun getPendingFeedback():LiveData<ArrayList<PendingFeedback>> {
        return pendingfeedbacklivedata
    }

    /**
     * Emits the saved cart as success with false, then started, then the server result. Because
     * value dispatches synchronously on the main thread, active observers see the cached list
     * before the loading state.
     */
    fun loadCartData(){
        viewModelScope.launch {
            try {
                //Loading Saved Data
                val saveddata = UserRepository().getCartDataSaved(getApplication())
                cartdataloadstatuslivedata.value = DataLoadStatus.success(Pair(false,saveddata ?: arrayListOf()))

                cartdataloadstatuslivedata.value = DataLoadStatus.started()
                val usercity = UserRepository().getUserCity(getApplication())
                // Without a selected city, the request is not sent and the cached list is not
                // replaced by server data.
                if (usercity == null) {
                    cartdataloadstatuslivedata.value = DataLoadStatus.failUserNotSelectedCity("")
                    return@launch
                }
                val response = UserRepository().viewCart(getApplication(),usercity.cityId)
                if(response.status == RetrofitClient.SUCCESS) {
                    // Drops buy-now items. If the server returns A (buy now) and B, only [B] is
                    // saved and emitted with true.
                    val nonbuynow = arrayListOf<Cart>()
                    response.data.items.forEach {
                        if(!it.isBuyNow) {
                            nonbuynow.add(it)
                        }
                    }

                    //Save Cart Item
                    UserRepository().saveCartData(getApplication(),ArrayList(nonbuynow))

                    cartdataloadstatuslivedata.value = DataLoadStatus.success(Pair(true,ArrayList(nonbuynow)))
                    return@launch
                }
                else{
                    // On a failure status, the saved cache is kept and only the fail state is
                    // emitted.
                    cartdataloadstatuslivedata.value = DataLoadStatus.fail(response.message ?: "")
                }
            }
            catch (ex:Exception) {
                cartdataloadstatuslivedata.value = DataLoadStatus.fail("")
            }
        }

    }

    /**
     * Emits only the cached cart, with false, and sends no network request.
     */
    fun loadCartDataSaved() {

        val saveddata = UserRepository().getCartDataSaved(getApplication())
        cartdataloadstatuslivedata.value = DataLoadStatus.success(Pair(false,saveddata ?: arrayListOf()))

    }

    fun getCartData():LiveData<DataLoadStatus<Pair<Boolean,ArrayList<Cart>>>> {
        return cartdataloadstatuslivedata
    }

    /**
     * This and the following methods pass the given Context straight to UserRepository for stored
     * launch flags and refer ids.
     */
    fun showStoreHomeAfterLaunch(context: Context) {
        UserRepository().showStoreHomeAfterLaunch(context)
    }

    fun getShowStoreHomeAfterLaunch(context: Context):Boolean {
        return UserRepository().getShowStoreHomeAfterLaunch(context)
    }

    fun clearStoreHomeAfterLaunch(context: Context) {
        UserRepository().cleanStoreHomeAfterLaunch(context)
    }

    fun getDealReferId(context: Context):String {
        return UserRepository().getDealReferId(context)
    }

    fun clearDealReferId(context: Context) {
        UserRepository().clearDealReferId(context)
    }

    fun getServiceReferId(context: Context):String? {
        return UserRepository().getServiceReferId(context)
    }

    fun clearServiceReferId(context: Context) {
        UserRepository().clearServiceReferId(context)
    }

    /**
     * Return values are ignored here. The three calls run one after another, so an exception in
     * one skips the later ones, and the catch only logs it.
     */
    fun loadOtherTabsInBackground() {
        viewModelScope.launch {
            try {
                val city = UserRepository().getUserCity(getApplication()) ?: return@launch
                CallavanRepository().getServiceListFromAvailableSource(getApplication(),city.cityId)
                CallavanRepository().getStoreCategoriesAndStoreProductsFromAvailableSource(getApplication(),city.cityId)
                CallavanRepository().getDealDataFromAvailableSource(getApplication(),city.cityId)
                Log.d("Execution","Completed")
            }
            catch (ex:Exception) {
                Log.d("Exception","Occured")
            }
        }
    }
}
