/*
 * Fetches the HTML for one page type and exposes its load status as LiveData. The page type is
 * fixed at construction, and init starts the first load, so observers see idle and then success or
 * failure. Each load picks the repository call that matches the type and maps the response to a
 * status.
 */
package callavan.com.callavan.ui.termsandconditions.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.AppRepository
import callavan.com.callavan.ui.termsandconditions.enums.TermsPolicyType

import kotlinx.coroutines.launch

class TermsAndConditionsViewModel(application: Application,val termstype:Int) :
    AndroidViewModel(application) {

    /**
     * Starts as idle so that observers get a value before any load completes.
     */
    private val mutableLiveData = MutableLiveData(DataLoadStatus.idle<String>())

    val termsPolicyCancellationData: LiveData<DataLoadStatus<String>>
        get() = mutableLiveData

    init {
        loadData()
    }

    fun loadData() {

        // Runs in viewModelScope, so a load still in flight is cancelled when the view model is
        // cleared.
        viewModelScope.launch {

            try {
                val appRepository = AppRepository()
                val appContext: Context? = getApplication<Application>()

                // Codes outside the known set load terms and conditions.
                val response = when(termstype){

                    TermsPolicyType.TERMS -> {
                        appRepository.loadTermsAndConditions(appContext!!)
                    }

                    TermsPolicyType.POLICY -> {
                        appRepository.loadPrivacyPolicy(appContext!!)
                    }

                    TermsPolicyType.CANCELLATION_POLICY -> {
                        appRepository.loadCancellationPolicy(appContext!!)
                    }

                    TermsPolicyType.POINT_TERMS -> {
                        appRepository.loadPointTerms(appContext!!)
                    }

                    TermsPolicyType.ABOUT_US -> {
                        appRepository.loadAboutUs(appContext!!)
                    }

                    else -> {
                        appRepository.loadTermsAndConditions(appContext!!)
                    }
                }


                // Any status other than SUCCESS, and any exception thrown by these calls, becomes
                // a failure with an empty message.
                if (response.status == RetrofitClient.SUCCESS) {
                    // response.data.content is the HTML that the activity wraps and renders.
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
