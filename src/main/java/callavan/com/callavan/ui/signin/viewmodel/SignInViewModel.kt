/*
 * Drives the sign-in screen through two LiveData streams: a pair of SignInState plus a message to
 * show, and the load status of the country list. checkUserIsExisting sends a new customer to the
 * NEW_USER path and starts OTP generation. An existing customer goes to the password path, and
 * togglePasswordOtpOptionCurrentlyShowing can switch that customer to OTP. The received OTP is
 * kept in otpreceived and used by otpSame and resendOtp. Each login or sign-up succeeds only after
 * updateKey succeeds with the returned user id, followed by saveUser. Failures and exceptions fall
 * back to a state paired with errormsg or the server's own message.
 */
package callavan.com.callavan.ui.signin.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.Country
import callavan.com.callavan.data.model.CallavanOTP
import callavan.com.callavan.data.model.User
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.signin.view.SignInState
import callavan.com.callavan.utils.Coroutines
import kotlinx.coroutines.launch

/**
 * otpsendmsg and errormsg are the only fixed texts this class puts in the message half of the
 * sign-in pair. Everything else placed there is server text or "".
 */
class SignInViewModel(application: Application, val otpsendmsg:String, val errormsg: String) : AndroidViewModel(application) {

    /**
     * The first half of the pair is the screen state and the second is a message to show, with ""
     * meaning no message.
     */
    private val signInStatelivedata=MutableLiveData<Pair<SignInState,String>>(SignInState.INITIAL_STATE to "")

    /**
     * Moves from idle to started, then ends as either success with the server list or fail with
     * errormsg.
     */
    private val countryloadstatuslivedata=MutableLiveData<DataLoadStatus<ArrayList<Country>>>(DataLoadStatus.idle())

    /**
     * Seeded from the stored user country in init and replaced by setSelectedCountry; this class
     * never reads it itself.
     */
    var countryselected:Country?=null

    /**
     * Stays null until a generateOtp call succeeds, and each later success overwrites it.
     */
    private var otpreceived:String?=null


    fun getSignInState(): LiveData<Pair<SignInState,String>> = signInStatelivedata

    fun getCountryList():LiveData<DataLoadStatus<ArrayList<Country>>> = countryloadstatuslivedata

    init {
        // The stored country is read before the country request starts, so the field is already
        // set when the list arrives.
        countryselected = UserRepository().getUserCountry(getApplication())
        loadAllCountriesFromServer()
    }

     fun loadAllCountriesFromServer(){
        // Runs through Coroutines.main rather than viewModelScope. A non-success status and any
        // exception both end in fail with errormsg, so the stream never stays at started once this
        // block finishes.
        Coroutines.main {
            try {
                val countryDataLoadStatus=DataLoadStatus.started<ArrayList<Country>>()
                countryloadstatuslivedata.value=countryDataLoadStatus
                val apiResult=CallavanRepository().loadCountries(getApplication())
                if(apiResult.status== RetrofitClient.SUCCESS){
                    val countries=DataLoadStatus.success(apiResult.data)
                    countryloadstatuslivedata.value=countries
                }else{
                    val countries=DataLoadStatus.fail<ArrayList<Country>>(errormsg)
                    countryloadstatuslivedata.value=countries
                }
            }catch (ex:Exception){
                val countries=DataLoadStatus.fail<ArrayList<Country>>(errormsg)
                countryloadstatuslivedata.value=countries
            }
        }
    }


    /**
     * The in-progress state is set before launching, so observers see it at once. Success plus
     * NEW_CUSTOMER leads to NEW_USER. A non-success status plus CUSTOMER_EXIST leads to the
     * password state. Any other combination goes back to INITIAL_STATE, carrying the server error
     * text when that text is non-blank and errormsg otherwise.
     */
    fun checkUserIsExisting(countrycode:String,mobile:String){
        signInStatelivedata.value=SignInState.USER_CHECKING_IN_PROGRESS to ""
        viewModelScope.launch {
            try {
                val apiResult= UserRepository().checkUserIsExisting(getApplication(),countrycode,mobile)
                val error = apiResult.error

                if(error.isNullOrBlank()){
                    if(apiResult.status==RetrofitClient.SUCCESS){
                        if(apiResult.message == RetrofitClient.UserResponse.NEW_CUSTOMER){
                            // generateOtp launches its own coroutine, so NEW_USER is set before
                            // the OTP arrives. If generation then fails, NEW_USER is overwritten
                            // with INITIAL_STATE and errormsg.
                            generateOtp(countrycode,mobile)
                            signInStatelivedata.value=SignInState.NEW_USER to ""
                        }else{
                            signInStatelivedata.value=SignInState.INITIAL_STATE to errormsg
                        }
                    }else{
                        if(apiResult.message == RetrofitClient.UserResponse.CUSTOMER_EXIST){
                            signInStatelivedata.value=SignInState.USER_ALREADY_HAVE_ACCOUNT_SHOWING_PASSWORD to ""
                        }else{
                            signInStatelivedata.value=SignInState.INITIAL_STATE to errormsg
                        }
                    }
                }else{
                    signInStatelivedata.value=SignInState.INITIAL_STATE to error
                }
            }catch (ex:Exception){
                signInStatelivedata.value=SignInState.INITIAL_STATE to errormsg
            }
        }
    }

    /**
     * On success it only stores the OTP and leaves the state alone. On failure it resets to
     * INITIAL_STATE with errormsg, whatever state the caller had set.
     */
    private fun generateOtp(countrycode:String,mobile:String){
        viewModelScope.launch {
            try {
                val apiResult= UserRepository().generateOtp(getApplication(),countrycode,mobile)
                if(apiResult.status==RetrofitClient.SUCCESS){
                    // A ClassCastException from this cast is caught below and handled like a
                    // failed request.
                    val otpresult = (apiResult.data as CallavanOTP).otp
                    otpreceived=otpresult
                }else{
                    signInStatelivedata.value=SignInState.INITIAL_STATE to errormsg
                }
            }catch (ex:Exception){
                signInStatelivedata.value=SignInState.INITIAL_STATE to errormsg
            }
        }
    }

    /**
     * Never changes the state half of the pair, only the message, and falls back to NEW_USER when
     * no value is held. For example, a success while in LOGIN_FAILED_OTP gives LOGIN_FAILED_OTP
     * paired with otpsendmsg.
     */
    fun resendOtp(countrycode: String,mobile:String){
        viewModelScope.launch {
            try {
                // With no OTP received yet, no request is made and errormsg is shown in the
                // current state.
                if(otpreceived.isNullOrBlank()){
                    val lastSignInState=signInStatelivedata.value?.first?:SignInState.NEW_USER
                    signInStatelivedata.value=lastSignInState to errormsg
                    return@launch
                }
                // The OTP sent here is the one kept from generateOtp, and the response does not
                // update otpreceived.
                val apiResult= UserRepository().resendOtp(getApplication(),countrycode, mobile,otpreceived!!)
                if(apiResult.status==RetrofitClient.SUCCESS){
                    val lastSignInState=signInStatelivedata.value?.first?:SignInState.NEW_USER
                    signInStatelivedata.value=lastSignInState to otpsendmsg
                }else{
                    val lastSignInState=signInStatelivedata.value?.first?:SignInState.NEW_USER
                    signInStatelivedata.value=lastSignInState to errormsg
                }
            }catch (ex:Exception){
                val lastSignInState=signInStatelivedata.value?.first?:SignInState.NEW_USER
                signInStatelivedata.value=lastSignInState to errormsg
            }
        }
    }


    // password login
    fun loginUser(mobile:String,password:String){
        // Set before launching so the screen shows progress immediately.
        signInStatelivedata.value=SignInState.LOGIN_CHECKING_IN_PROGRESS_PASSWORD to ""
        viewModelScope.launch {
            try {
                val apiResult=UserRepository().loginUser(getApplication(),mobile, password)
                if(apiResult.status==RetrofitClient.SUCCESS){
                    // A successful login still counts as failed unless updateKey also succeeds for
                    // the returned user id. Only then is the user saved and the completed state
                    // set.
                    val userResult=UserRepository().updateKey(getApplication(),(apiResult.data as User).id).status==
                            RetrofitClient.SUCCESS
                    if(userResult){
                        UserRepository().saveUser(getApplication(),apiResult.data)
                        signInStatelivedata.value=SignInState.LOGIN_COMPLETED_PASSWORD to ""
                    }else{
                        signInStatelivedata.value=SignInState.LOGIN_FAILED_PASSWORD to errormsg
                    }
                }else{
                    // A non-empty server message is preferred over errormsg.
                    if(apiResult.message.isNullOrEmpty()){
                        signInStatelivedata.value=SignInState.LOGIN_FAILED_PASSWORD to errormsg
                    }else{
                        signInStatelivedata.value=SignInState.LOGIN_FAILED_PASSWORD to apiResult.message
                    }
                }
            }catch (ex:Exception){
                signInStatelivedata.value=SignInState.LOGIN_FAILED_PASSWORD to errormsg
            }
        }
    }

    fun setSelectedCountry(country: Country){
        countryselected=country
    }

    /**
     * Unlike the other calls, the in-progress state is set inside the coroutine. The order is
     * register, then updateKey, then saveUser, then clearReferCode, and the completed state is set
     * only after all of them.
     */
    fun signUpUser(countrycode:String,mobile:String,name:String,email:String,password:String,otp:String,refercode:String){
        viewModelScope.launch {
            signInStatelivedata.value = SignInState.SIGNUP_IN_PROGRESS to ""
            try {
                val userCity=UserRepository().getUserCity(getApplication())
                // Without a stored city no registration request is made, and the screen is told to
                // ask for a city.
                if(userCity==null){
                    signInStatelivedata.value=SignInState.USER_NOT_SELECTED_CITY to ""
                    return@launch
                }
                val result=UserRepository().registerUser(getApplication(),countrycode, mobile, name, email, password,
                    userCity.cityId,otp,refercode)
                if(result.status== RetrofitClient.SUCCESS){
                    val keyResult=UserRepository().updateKey(getApplication(),(result.data as User).id)
                    if(keyResult.status==RetrofitClient.SUCCESS){
                        UserRepository().saveUser(getApplication(),result.data)
                        UserRepository().clearReferCode(getApplication())
                        signInStatelivedata.value = SignInState.SIGNUP_COMPLETED to ""
                    }else{
                        // Failures go back to NEW_USER so the sign-up form stays. A null server
                        // message falls back to errormsg, while an empty one is shown as "".
                        signInStatelivedata.value=SignInState.NEW_USER to (keyResult.message?:errormsg)
                    }
                }else{
                    signInStatelivedata.value=SignInState.NEW_USER to (result.message?:errormsg)
                }
            }catch (ex:Exception){
                signInStatelivedata.value=SignInState.NEW_USER to errormsg
            }
        }
    }

    /**
     * A purely local check against the stored OTP, with no server call. It is false for empty
     * input or when no OTP has been received. Both sides are trimmed, so " 1234 " matches "1234".
     */
    fun otpSame(otp:String):Boolean{
        if(otp.isEmpty())
            return false
        if(this.otpreceived.isNullOrBlank())
            return false
        return otp.trim()==this.otpreceived!!.trim()

    }

    /**
     * States are compared by their value field. Password and OTP swap for an existing account and
     * for a failed login, and only the moves toward OTP generate a new one. Any other state, or a
     * null value, does nothing.
     */
    fun togglePasswordOtpOptionCurrentlyShowing(countrycode: String, phone: String){
        this.signInStatelivedata.value?.let {
            when {
                it.first.value== SignInState.USER_ALREADY_HAVE_ACCOUNT_SHOWING_PASSWORD.value -> {
                    signInStatelivedata.value = SignInState.USER_ALREADY_HAVE_ACCOUNT_SHOWING_OTP to ""
                    // The OTP state is set before generation, and a later generation failure
                    // replaces it with INITIAL_STATE.
                    generateOtp(countrycode,phone)
                }
                it.first.value== SignInState.USER_ALREADY_HAVE_ACCOUNT_SHOWING_OTP.value -> {
                    signInStatelivedata.value = SignInState.USER_ALREADY_HAVE_ACCOUNT_SHOWING_PASSWORD to ""
                }
                it.first.value==SignInState.LOGIN_FAILED_PASSWORD.value -> {
                    // Here generation starts before the state is set. A failure can still
                    // overwrite LOGIN_FAILED_OTP afterwards, because the request runs in its own
                    // coroutine.
                    generateOtp(countrycode,phone)
                    signInStatelivedata.value = SignInState.LOGIN_FAILED_OTP to ""
                }
                it.first.value==SignInState.LOGIN_FAILED_OTP.value -> {
                    signInStatelivedata.value = SignInState.LOGIN_FAILED_PASSWORD to ""
                }
            }
        }
    }

    fun loginWithOtp(phone: String,otp:String){
        // Mirrors loginUser, including the updateKey gate before saveUser, but uses the OTP states
        // throughout.
        signInStatelivedata.value= SignInState.LOGIN_CHECKING_IN_PROGRESS_OTP to ""
        viewModelScope.launch {
            try {
                val apiResult= UserRepository().loginUserWithOtp(getApplication(),phone)
                if(apiResult.status== RetrofitClient.SUCCESS){

                    val userResult= UserRepository().updateKey(getApplication(),(apiResult.data as User).id).status==
                            RetrofitClient.SUCCESS
                    if(userResult){
                        UserRepository().saveUser(getApplication(),apiResult.data)
                        signInStatelivedata.value=SignInState.LOGIN_COMPLETED_OTP to ""
                    }else{
                        signInStatelivedata.value=SignInState.LOGIN_FAILED_OTP to errormsg
                    }
                }else{
                    // As with password login, a non-empty server message is shown instead of
                    // errormsg.
                    if(apiResult.message.isNullOrEmpty()){
                        signInStatelivedata.value=SignInState.LOGIN_FAILED_OTP to errormsg
                    }else{
                        signInStatelivedata.value=SignInState.LOGIN_FAILED_OTP to apiResult.message
                    }
                }
            }catch (ex:Exception){
                signInStatelivedata.value=SignInState.LOGIN_FAILED_OTP to errormsg
            }

        }
    }

    /**
     * Reads the stored refer code fresh on each call; signUpUser clears it after a completed
     * sign-up.
     */
    fun getReferCode() = UserRepository().getReferCode(getApplication())

    /**
     * Resets only the state and message; otpreceived and countryselected are left as they are.
     */
    fun moveToInitialState(){
        signInStatelivedata.value=SignInState.INITIAL_STATE to ""
    }
}
