/*
 * Submits feedback for an order and reports progress through feedbackStatus. submitFeedBack
 * launches a coroutine that posts a started status, looks up the logged-in user, sends the ratings
 * and comment with that user's id through CallavanRepository, and then posts success with the
 * response data or a failure.
 */
package callavan.com.callavan.ui.feedback.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository
import kotlinx.coroutines.launch

class FeedBackViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Begins as idle, so observers get a defined status before any submission.
     */
    private val feedbackdataloadstatuslivedata: MutableLiveData<DataLoadStatus<Boolean>> = MutableLiveData(
        DataLoadStatus.idle())
    val feedbackStatus: LiveData<DataLoadStatus<Boolean>>
        get() = feedbackdataloadstatuslivedata


    fun submitFeedBack(orderid: String, servicerating: String, feedbackcomment: String, joboyrating: String) {

        viewModelScope.launch {

            try {

                feedbackdataloadstatuslivedata.postValue(DataLoadStatus.started())

                val userrepo = UserRepository()
                val user = userrepo.getLoginUser(getApplication())

                // Without a logged-in user, no request is sent and a distinct not-logged-in
                // failure is posted instead.
                if (user == null) {
                    feedbackdataloadstatuslivedata.postValue(DataLoadStatus.failUserNotLogined(""))
                    return@launch
                }

                val dataRepository = CallavanRepository()

                val response = dataRepository.addFeedback(getApplication(), orderid, servicerating, feedbackcomment, user.id, joboyrating)
                if (response.status == RetrofitClient.SUCCESS) {

                    feedbackdataloadstatuslivedata.postValue(DataLoadStatus.success(response.data))

                } else {

                    // A missing error message is reported as an empty string.
                    val error = response.error ?: ""

                    feedbackdataloadstatuslivedata.postValue(DataLoadStatus.fail(error))
                }
            } catch (e: Exception) {

                // Any thrown exception also ends in a failure status, so observers are not left at
                // started.
                feedbackdataloadstatuslivedata.postValue(DataLoadStatus.fail(""))
            }
        }
    }

}
