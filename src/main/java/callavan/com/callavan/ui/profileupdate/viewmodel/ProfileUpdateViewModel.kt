/*
 * Runs a profile update on viewModelScope and reports it through one LiveData of
 * DataLoadStatus<User>, which starts at idle. It first looks up the logged-in user. With none, it
 * posts a not-logged-in failure and never posts started. Otherwise it posts started and calls the
 * repository update with that user's id. It then posts success with the returned data when the
 * status equals RetrofitClient.SUCCESS, and posts a failure in every other case, including any
 * exception.
 */
package callavan.com.callavan.ui.profileupdate.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.User
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.UserRepository
import kotlinx.coroutines.launch

class ProfileUpdateViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Kept private and exposed as read-only LiveData, so only this class changes the status.
     */
    private val profileupdateloadstatus = MutableLiveData<DataLoadStatus<User>>(DataLoadStatus.idle())

    fun getProfileUpdateLoadStatus(): LiveData<DataLoadStatus<User>> = profileupdateloadstatus

    fun updateProfile(name: String, email: String) {
        viewModelScope.launch {
            try {
                val user = UserRepository().getLoginUser(getApplication())

                if (user == null){
                    profileupdateloadstatus.postValue(DataLoadStatus.failUserNotLogined(""))
                    return@launch
                }

                // postValue hands the value to the main thread, so if the result is posted soon
                // after, an observer may receive only the result.
                profileupdateloadstatus.postValue(DataLoadStatus.started())

                val response = UserRepository().updateProfile(getApplication(), user.id, name, email)

                // The inner try covers reading the response, and the outer one covers the user
                // lookup and the network call; both post the same failure.
                try {
                    if (response.status == RetrofitClient.SUCCESS){
                        profileupdateloadstatus.postValue(DataLoadStatus.success(response.data))
                    }else{
                        profileupdateloadstatus.postValue(DataLoadStatus.fail(""))
                    }
                }catch (e :Exception){
                    profileupdateloadstatus.postValue(DataLoadStatus.fail(""))
                }
            }catch (e : Exception){
                profileupdateloadstatus.postValue(DataLoadStatus.fail(""))
            }
        }
    }
}
