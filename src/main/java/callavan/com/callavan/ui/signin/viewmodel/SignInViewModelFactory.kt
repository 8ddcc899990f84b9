/*
 * Builds a SignInViewModel from the application and two message strings, and returns it for any
 * requested ViewModel class through an unchecked cast.
 */
package callavan.com.callavan.ui.signin.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class SignInViewModelFactory(val application: Application, val otpsendmsg: String,val errormsg: String): ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return SignInViewModel(application, otpsendmsg, errormsg) as T
    }
}
