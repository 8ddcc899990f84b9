/*
 * Factory that hands the application, service id, failure message and offline flag to the
 * ServiceDetailViewModel constructor.
 */
package callavan.com.callavan.ui.servicebooking.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ServiceDetailViewModelFactory(
    val application: Application,
    private val serviceid: String,
    val failedstring: String,
    val checkofflinedata: Boolean
) : ViewModelProvider.AndroidViewModelFactory(
    application
) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return ServiceDetailViewModel(application, serviceid, failedstring, checkofflinedata) as T
    }
}
