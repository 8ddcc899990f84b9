/*
 * Loads the service list for the user's saved city and publishes it as DataLoadStatus values in
 * servicelistLiveData, with the first load starting on construction.
 * getServiceListFromAvailableSource returns a pair. Its second part decides whether success or
 * failure is shown. When its first part is true, a second fetch from getServiceList runs and saves
 * its result to shared preferences without touching the LiveData. A non-success status or any
 * exception posts the error message given at construction.
 */
package callavan.com.callavan.ui.servicelist.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.ServiceListResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.preferences.SharedPreferenceManager
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository
import kotlinx.coroutines.launch

class ServiceListViewModel (application: Application,val errormsg:String): AndroidViewModel(application){

    /**
     * Starts as idle, so an observer receives a value before any load posts.
     */
    val servicelistLiveData :MutableLiveData<DataLoadStatus<ServiceListResponse>> = MutableLiveData(DataLoadStatus.idle())

    init {
        // Loads during construction, so by the time the fragment observes, the value may already
        // be started or finished.
        loadServiceList(getApplication())
    }


    fun loadServiceList(context: Context){
        // Without a saved city it returns before posting anything, so the LiveData keeps its
        // previous state and the screen gets neither a skeleton nor an error.
        val city = UserRepository().getUserCity(getApplication()) ?: return
        viewModelScope.launch {
            try {
                val stTime = System.currentTimeMillis()
                servicelistLiveData.postValue(DataLoadStatus.started())
                val serviceListStatus = CallavanRepository().getServiceListFromAvailableSource(context,city.cityId)
                if(serviceListStatus.second.status == RetrofitClient.SUCCESS){
                    servicelistLiveData.postValue(DataLoadStatus.success(serviceListStatus.second.data))
                    // The refresh runs only after success has been posted. Its data goes only to
                    // shared preferences, so the screen sees it on a later load.
                    if(serviceListStatus.first){
                        refreshServiceList(context)
                    }
                }else{
                    servicelistLiveData.postValue(DataLoadStatus.fail(errormsg))
                }
                val endTime = System.currentTimeMillis()
                Log.d("TIMED_S",(endTime-stTime).toString())
            } catch (e: Exception){
                servicelistLiveData.postValue(DataLoadStatus.fail(errormsg))
            }
        }
    }

    /**
     * Any failure here is swallowed: nothing is saved and no state is posted.
     */
    private fun refreshServiceList(context: Context){
        val city = UserRepository().getUserCity(getApplication()) ?: return
        viewModelScope.launch {
            try {
                val stTime = System.currentTimeMillis()
                val serviceListStatus = CallavanRepository().getServiceList(context,city.cityId)
                if(serviceListStatus.status == RetrofitClient.SUCCESS){
                    SharedPreferenceManager.saveServiceListData(context,serviceListStatus.data)
                }
                val endTime = System.currentTimeMillis()
                Log.d("TIMED_S_R",(endTime-stTime).toString())
            } catch (e: Exception){ }
        }
    }

}
