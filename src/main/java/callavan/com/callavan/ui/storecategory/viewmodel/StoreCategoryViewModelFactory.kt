/*
 * Builds StoreCategoryViewModel with the application and a category id, which the default
 * AndroidViewModelFactory cannot supply.
 */
package callavan.com.callavan.ui.storecategory.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StoreCategoryViewModelFactory(val application: Application,
                                    val storecategoryid:String):ViewModelProvider.AndroidViewModelFactory(application) {
    /**
     * Ignores modelClass and always returns a StoreCategoryViewModel through an unchecked cast.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return StoreCategoryViewModel(application,storecategoryid) as T
    }
}
