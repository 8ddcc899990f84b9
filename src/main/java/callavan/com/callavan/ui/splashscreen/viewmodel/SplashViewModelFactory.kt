/*
 * Builds a SplashViewModel from the given application and error message and returns it whatever
 * class is requested.
 */
package callavan.com.callavan.ui.splashscreen.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SplashViewModelFactory (val application: Application,val errormsg:String):ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return SplashViewModel(application,errormsg) as T
    }

}
