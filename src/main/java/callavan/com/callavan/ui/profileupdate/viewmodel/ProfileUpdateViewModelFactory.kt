/*
 * Builds a ProfileUpdateViewModel with the Application. create never reads modelClass, so a
 * request for any other class still gets a ProfileUpdateViewModel.
 */
package callavan.com.callavan.ui.profileupdate.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfileUpdateViewModelFactory(val application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ProfileUpdateViewModel(application) as T
    }
}
