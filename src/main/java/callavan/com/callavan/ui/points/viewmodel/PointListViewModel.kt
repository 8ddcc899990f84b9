/*
 * Loads the logged-in user's point list and exposes the outcome as observable load status. The
 * init block starts one load when the view model is created, and loadPointList can be called again
 * to refresh it.
 */
package callavan.com.callavan.ui.points.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.PointItem
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.UserRepository
import kotlinx.coroutines.launch

class PointListViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Only this class writes the value, and observers read it through pointlist as read-only
     * LiveData.
     */
    private val pointlistlivedata = MutableLiveData<DataLoadStatus<ArrayList<PointItem>>>()

    val pointlist : LiveData<DataLoadStatus<ArrayList<PointItem>>> get() = pointlistlivedata

    init {
        loadPointList()
    }

    fun loadPointList(){
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed here.
        viewModelScope.launch {
            try{
                val user = UserRepository().getLoginUser(getApplication())

                // Without a logged-in user, the list is never requested.
                if(user == null){
                    pointlistlivedata.value = DataLoadStatus.failUserNotLogined("")
                    return@launch
                }

                val response = UserRepository().getPointList(getApplication(),user.id)

                if(response.status== RetrofitClient.SUCCESS){

                    pointlistlivedata.value = DataLoadStatus.success(response.data)

                }else{
                    // A null server message becomes an empty string.
                    pointlistlivedata.value = DataLoadStatus.fail(response.message ?: "")
                }

            }catch (e : Exception){
                // An exception thrown by either repository call is reported as a failure with an
                // empty message.
                pointlistlivedata.value = DataLoadStatus.fail("")
            }
        }
    }
}
