/*
 * Factory that builds ServiceBookingOptionViewModel with a service id, a fallback failure message
 * and an offline flag, all passed straight to its constructor.
 */
package callavan.com.callavan.ui.servicebooking.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ServiceBookingOptionViewModelFactory(
    val application: Application,
    private val serviceid: String,
    val failedstring: String,
    val checkofflinedata: Boolean
) : ViewModelProvider.AndroidViewModelFactory(
    application
) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return ServiceBookingOptionViewModel(
            application,
            serviceid,
            failedstring,
            checkofflinedata
        ) as T
    }
}
