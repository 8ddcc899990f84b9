/*
 * Backs the splash screen. At construction it records whether a session key is already stored and
 * whether both a country and a city are saved. Two network calls, createSessionKey and
 * updateFirebaseToken, report through one shared LiveData status: each sets started, then success
 * or fail with the constructor's error message. moveToInitalState returns that status to idle. The
 * remaining methods only store push, referral and token values through UserRepository and leave
 * the status untouched.
 */
package callavan.com.callavan.ui.splashscreen.viewmodel

import android.app.Application
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.UserSession
import kotlinx.coroutines.launch

class SplashViewModel (application: Application,val sessionkeycreateerrormessag:String) : AndroidViewModel(application) {

     /**
      * Both network calls write to this one status, so an observer cannot tell which call produced
      * a result.
      */
     private val sessionkeylivedata=MutableLiveData<DataLoadStatus<String>>(DataLoadStatus.idle())

     /**
      * Read once at construction, so storing a key later in createSessionKey does not change this
      * value.
      */
     val sessionkeyavailable=(UserSession.SESSION(getApplication<Application>()).isNotBlank())

     /**
      * True only when both country and city are non-null. It is also computed once.
      */
     val isuserselectedcountry=UserRepository().getUserCountry(application)!=null&&
             UserRepository().getUserCity(application)!=null


    fun userIsSelectedCity():Boolean{
        return isuserselectedcountry
    }
    fun sessionkeyloadstatus():LiveData<DataLoadStatus<String>> {
        return sessionkeylivedata
    }
    fun createSessionKey(){
        // Set synchronously before the coroutine starts, so observers see started before any
        // result.
        sessionkeylivedata.value=DataLoadStatus.started()
        viewModelScope.launch {
            try {
                val userrepository=UserRepository()
               val response1= userrepository.createSessionKey(getApplication<Application>(),
                    userrepository.getCustomerId(getApplication<Application>()),
                    Settings.Secure.getString(getApplication<Application>().contentResolver,
                        Settings.Secure.ANDROID_ID),
                    userrepository.getFirebaseToken(getApplication<Application>()),
                    "800",
                    Constants.PLATFORM_ANDROID)

                // The returned key is stored only on SUCCESS. Any other status, or any exception
                // thrown by the call, ends in the same fail message.
                if (response1.status==RetrofitClient.SUCCESS){
                    userrepository.setSessionKey(getApplication<Application>(),response1.data)
                    sessionkeylivedata.value=DataLoadStatus.success("")
                }
                else{
                    sessionkeylivedata.value=DataLoadStatus.fail(sessionkeycreateerrormessag)
                }

            }
            catch (ex:Exception){
                sessionkeylivedata.value=DataLoadStatus.fail(sessionkeycreateerrormessag)
            }
        }

    }
    fun moveToInitalState(){
        // postValue queues the reset for the main thread, so idle overwrites any value set
        // directly in the meantime.
        sessionkeylivedata.postValue(DataLoadStatus.idle())
    }
    fun saveFCMToken(token:String?){
        // A null token is ignored, which keeps the stored token unchanged.
        if(token!=null){
            UserRepository().setFirebaseToken(getApplication<Application>(),token)
        }

    }
    fun saveIntentData(pushtypeenumvalue:Int,id:String?,title:String?){
        UserRepository().saveExtraIntentData(getApplication<Application>(),pushtypeenumvalue, id, title)
    }
    /**
     * Unlike createSessionKey, this stores nothing locally on success.
     */
    fun updateFirebaseToken(token:String){
        sessionkeylivedata.value=DataLoadStatus.started()
        viewModelScope.launch {
            try {
                val response= UserRepository().updateFirebaseToken(getApplication<Application>(),token)
                if (response.status==RetrofitClient.SUCCESS){
                    sessionkeylivedata.value=DataLoadStatus.success("")
                }
                else{
                    sessionkeylivedata.value=DataLoadStatus.fail(sessionkeycreateerrormessag)
                }
            }
            catch (ex:Exception){
                sessionkeylivedata.value=DataLoadStatus.fail(sessionkeycreateerrormessag)
            }
        }
    }
    fun saveReferalCode(referalcode:String){
        UserRepository().setReferCode(getApplication<Application>(),referalcode)
    }
    fun saveDealReferId(dealid:String){
        UserRepository().setDealReferId(getApplication<Application>(),dealid)

    }
    fun saveServiceReferId(serviceid:String){
        UserRepository().setServiceReferId(getApplication<Application>(),serviceid)
    }
}
