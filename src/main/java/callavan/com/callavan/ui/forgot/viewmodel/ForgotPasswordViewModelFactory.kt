/*
 * Builds a ForgotPasswordViewModel from the application, the two message strings and the
 * change-password flag, and returns it for whichever ViewModel class is requested.
 */
package callavan.com.callavan.ui.forgot.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ForgotPasswordViewModelFactory(val application: Application,val otpsendmsg:String,val errormsg:String,val ischangepassword:Boolean) :
    ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ForgotPasswordViewModel(application,otpsendmsg,errormsg,ischangepassword) as T
    }
}
