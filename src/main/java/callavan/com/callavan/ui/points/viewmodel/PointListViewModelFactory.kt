/*
 * Makes a PointListViewModel from the Application only when the provider's store lacks one, so a
 * recreated screen keeps the existing instance.
 */
package callavan.com.callavan.ui.points.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PointListViewModelFactory(val application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PointListViewModel(application) as T
    }
}
