/*
 * Gives each AdminChatViewModel the Application; it returns that type whatever modelClass asks
 * for, through an unchecked cast.
 */
package callavan.com.callavan.ui.adminchat.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AdminChatViewModelFactory(val application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AdminChatViewModel(application) as T
    }
}
