/*
 * Runs a forgot-password flow. On creation it loads the country list, then checks whether a mobile
 * number has an account. For an existing account it requests an OTP and keeps it in memory,
 * compares the code the user types against it locally, and finally submits the new password.
 * Results reach observers through two LiveData objects: one holds a ForgotPasswordState paired
 * with a message string, the other holds the country load status. checkUserIsExisting must run,
 * and its OTP request must succeed, before otpSame or resendOtp can succeed.
 */
package callavan.com.callavan.ui.forgot.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.Country
import callavan.com.callavan.data.model.CallavanOTP
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.forgot.view.ForgotPasswordState
import callavan.com.callavan.ui.forgot.view.ForgotPasswordState.*
import callavan.com.callavan.utils.Coroutines
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(application: Application,val otpsendmsg:String,val errormsg:String,val ischangepassword:Boolean):AndroidViewModel(application){

    /**
     * The second element of the pair is a message for the user, taken from otpsendmsg, errormsg or
     * a server error; it is an empty string for states that carry no message.
     */
    private val forgotPasswordStatelivedata = MutableLiveData(Pair(INITIAL_STATE,""))

    private val countryloadstatuslivedata = MutableLiveData(DataLoadStatus.idle<ArrayList<Country>>())

    /**
     * Set only when generateOtp succeeds, and null until then; while it is null or blank, otpSame
     * returns false and resendOtp reports errormsg.
     */
    private var otpreceived:String?=null
    var countryselected:Country?

    init {
        // Starts from the user's stored country; setSelectedCountry can replace it later.
        countryselected = UserRepository().getUserCountry(getApplication())

        loadAllCountriesFromServer()
    }

    fun loadAllCountriesFromServer(){
        Coroutines.main {
            try{
                // Observers see started, then either success with the list or fail(errormsg); a
                // non-success status and a thrown exception both end in the same fail value.
                countryloadstatuslivedata.value = DataLoadStatus.started()
                val countryres = CallavanRepository().loadCountries(getApplication())
                if(countryres.status==RetrofitClient.SUCCESS){
                    // If data is not an ArrayList, this cast throws, and the catch below turns
                    // that into a fail status.
                    val countrylist = (countryres.data as ArrayList<Country>)
                    countryloadstatuslivedata.value = DataLoadStatus.success(countrylist)
                }
                else{
                    countryloadstatuslivedata.value = DataLoadStatus.fail(errormsg)
                }
            }
            catch (e:Exception){
                countryloadstatuslivedata.value = DataLoadStatus.fail(errormsg)
            }
        }
    }

    fun getForgotPasswordState():LiveData<Pair<ForgotPasswordState,String>>{
        return forgotPasswordStatelivedata
    }

    fun getCountryList():LiveData<DataLoadStatus<ArrayList<Country>>>{
        return countryloadstatuslivedata
    }

    fun checkUserIsExisting(countrycode:String,mobile:String){
        // Set before the coroutine starts, so observers see the in-progress state at once.
        forgotPasswordStatelivedata.value = Pair(USER_CHECKING_IN_PROGRESS,"")
        viewModelScope.launch {
            try {
                val res = UserRepository().checkUserIsExisting(getApplication(),countrycode,mobile)
                // A non-blank res.error takes priority, and its text becomes the failure message
                // instead of errormsg.
                if(res.error.isNullOrBlank()){
                    if (res.status == RetrofitClient.SUCCESS) {
                        // A success status with NEW_CUSTOMER means the number has no account; a
                        // success status with any other message counts as a failure.
                        if (res.message.equals(RetrofitClient.UserResponse.NEW_CUSTOMER)) {
                            forgotPasswordStatelivedata.value = Pair(NEW_USER, "")
                        }
                        else {
                            forgotPasswordStatelivedata.value = Pair(USER_CHECKING_FAILED,errormsg)
                        }
                    }
                    else{
                        // an existing account comes back as a non-success status
                        if (res.message.equals(RetrofitClient.UserResponse.CUSTOMER_EXIST)) {
                            // generateOtp launches its own coroutine, so USER_ALREADY_HAVE_ACCOUNT
                            // is posted before the OTP arrives. If that request fails later, the
                            // state is overwritten with USER_CHECKING_FAILED.
                            generateOtp(countrycode,mobile)
                            forgotPasswordStatelivedata.value = Pair(USER_ALREADY_HAVE_ACCOUNT, "")
                        } else {
                            forgotPasswordStatelivedata.value = Pair(USER_CHECKING_FAILED,errormsg)
                        }
                    }
                }
                else
                    forgotPasswordStatelivedata.value = Pair(USER_CHECKING_FAILED,res.error)


            } catch (e: Exception) {
                forgotPasswordStatelivedata.value = Pair(USER_CHECKING_FAILED,errormsg)
            }
        }
    }

    private fun generateOtp(countrycode:String,mobile:String){
        viewModelScope.launch {
            try {

                var res = UserRepository().generateOtp(getApplication(),countrycode,mobile)
                if(res.status==RetrofitClient.SUCCESS){
                     // Both a wrong data type and a null data value throw here, and either ends in
                     // the catch.
                     val otp = (res.data as CallavanOTP).otp
                     otpreceived = otp
                }
                else{
                    forgotPasswordStatelivedata.value = Pair(USER_CHECKING_FAILED,errormsg)
                }


            } catch (e: Exception) {
                forgotPasswordStatelivedata.value = Pair(USER_CHECKING_FAILED,errormsg)
            }
        }
    }

    fun resendOtp(countrycode:String,mobile:String){
        viewModelScope.launch {
            try {
                // Without a stored OTP there is nothing to resend. The state stays
                // USER_ALREADY_HAVE_ACCOUNT, with only the message showing the error, so the
                // screen can stay on OTP entry.
                if(otpreceived.isNullOrBlank()){
                    forgotPasswordStatelivedata.value = Pair(USER_ALREADY_HAVE_ACCOUNT,errormsg)

                    return@launch
                }

                // The stored OTP is sent with the request and is left unchanged afterwards, so
                // otpSame keeps checking against the first code.
                val res = UserRepository().resendOtp(getApplication(),countrycode,mobile,otpreceived!!)
                if(res.status == RetrofitClient.SUCCESS){
                    forgotPasswordStatelivedata.value = Pair(USER_ALREADY_HAVE_ACCOUNT,otpsendmsg)
                }
                else{
                    forgotPasswordStatelivedata.value = Pair(USER_ALREADY_HAVE_ACCOUNT,errormsg)
                }
            }
            catch (e:Exception){
                forgotPasswordStatelivedata.value = Pair(USER_ALREADY_HAVE_ACCOUNT,errormsg)
            }
        }
    }

    fun setSelectedCountry(country:Country){
        this.countryselected = country
    }

    fun forgotPassword(mobile:String,password:String){
        viewModelScope.launch {
            forgotPasswordStatelivedata.value = Pair(FORGOT_PASSWORD_IN_PROGRESS,"")

            try {
                // The city check comes before any request; with no stored city, nothing is sent.
                // Note that only the mobile number, without a country code, is passed on.
                if(UserRepository().getUserCity(getApplication())==null){
                    forgotPasswordStatelivedata.value = Pair(USER_NOT_SELECTED_CITY,"")

                    return@launch
                }
                val res= UserRepository().forgotPassword(getApplication(),mobile,password)
                if(res.status== RetrofitClient.SUCCESS){
                    forgotPasswordStatelivedata.value = Pair(FORGOT_PASSWORD_COMPLETED,"")
                }
                else{
                    forgotPasswordStatelivedata.value = Pair(FORGOT_PASSWORD_FAILED,errormsg)
                }
            }catch (e:Exception){
                forgotPasswordStatelivedata.value = Pair(FORGOT_PASSWORD_FAILED,errormsg)

            }
        }
    }

    fun otpSame(otp:String):Boolean{
        if(otp.isEmpty())
            return false
        if(otpreceived.isNullOrBlank())
            return false
        // Both sides are trimmed, so " 1234 " matches a stored "1234"; empty input or a missing
        // OTP returns false before any comparison.
        return otp.trim().equals(otpreceived!!.trim())
    }

    fun moveToInitialState(message:String){
        // Lets the view return the flow to its starting state after handling a result, optionally
        // with a message to show.
        this.forgotPasswordStatelivedata.value = Pair(INITIAL_STATE,message)
    }
}
