/*
 * Builds the terms view model with its page type, which the default factory cannot pass. The
 * requested class is ignored and the result is cast to it.
 */
package callavan.com.callavan.ui.termsandconditions.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TermsAndConditionsViewModelFactory(val application: Application,val termstype:Int):
    ViewModelProvider.AndroidViewModelFactory(application)
{
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return TermsAndConditionsViewModel(application,termstype) as T
    }
}
