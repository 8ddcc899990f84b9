/*
 * Builds SelectAddressViewModel through the ViewModelProvider factory hook, so the view model can
 * receive the profile flag, the saved-address flag and three validation message strings alongside
 * the application.
 */
package callavan.com.callavan.ui.selectaddress.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SelectAddressViewModelFactory(val application: Application,
                                    val isfromprofile: Boolean,
                                    val countryvalidationmsg: String,
                                    val cityvalidationmsg: String,
                                    val loginvalidationmsg: String,
                                    val checkinsavedaddress: Boolean) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Ignores modelClass and always returns a SelectAddressViewModel cast to T, so request
        // only that class from this factory.
        return SelectAddressViewModel(application, isfromprofile, countryvalidationmsg, cityvalidationmsg, loginvalidationmsg, checkinsavedaddress) as T
    }
}
