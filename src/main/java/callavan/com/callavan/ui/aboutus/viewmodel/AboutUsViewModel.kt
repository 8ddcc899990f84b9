package callavan.com.callavan.ui.aboutus.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.AppRepository

import kotlinx.coroutines.launch

/**
 * Loads the about-us page (HTML) once when built; later loads come from retry.
 */
class AboutUsViewModel(application: Application) : AndroidViewModel(application) {

    private val mutableLiveData = MutableLiveData(DataLoadStatus.idle<String>())

    val aboutUsData: LiveData<DataLoadStatus<String>>
        get() = mutableLiveData

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            try {
                mutableLiveData.value = DataLoadStatus.started()
                val response = AppRepository().loadAboutUs(getApplication())
                if (response.status == RetrofitClient.SUCCESS) {
                    mutableLiveData.value = DataLoadStatus.success(response.data.content)
                } else {
                    mutableLiveData.value = DataLoadStatus.fail("")
                }
            } catch (e: Exception) {
                mutableLiveData.value = DataLoadStatus.fail("")
            }
        }
    }
}
