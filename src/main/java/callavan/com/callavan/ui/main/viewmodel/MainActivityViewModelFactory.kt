/*
 * Hands a ViewModelProvider a new MainActivityViewModel that holds the Application.
 */
package callavan.com.callavan.ui.main.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MainActivityViewModelFactory(val application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked under erasure, so a class mismatch only shows where the result is
        // used.
        return MainActivityViewModel(application) as T
    }
}
