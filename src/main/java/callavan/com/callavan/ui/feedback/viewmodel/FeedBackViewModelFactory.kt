/*
 * Creates a FeedBackViewModel holding the Application; a ViewModelProvider calls create only when
 * its store has no instance for that key yet.
 */
package callavan.com.callavan.ui.feedback.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FeedBackViewModelFactory(val application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FeedBackViewModel(application) as T
    }
}
