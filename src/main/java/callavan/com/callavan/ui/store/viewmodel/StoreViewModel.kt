/*
 * Loads the store's categories and products for the user's selected city and publishes progress
 * through a LiveData of DataLoadStatus. Construction starts the first load, and loadStoreHome can
 * be called again to reload. When the repository's result has its first element true, a second
 * background fetch saves fresh categories and products with SharedPreferenceManager without
 * changing the LiveData.
 */
package callavan.com.callavan.ui.store.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.StoreCategory
import callavan.com.callavan.data.model.StoreHomeResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.preferences.SharedPreferenceManager
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository
import kotlinx.coroutines.launch

class StoreViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts as idle so observers get a defined state before the load posts started.
     */
    private val storehomedatalivedata : MutableLiveData<DataLoadStatus<Pair<ArrayList<StoreCategory>,StoreHomeResponse>>> = MutableLiveData(
        DataLoadStatus.idle())
    init {
        loadStoreHome()
    }
    fun getStoreHomeData()
            : LiveData<DataLoadStatus<Pair<ArrayList<StoreCategory>, StoreHomeResponse>>> {
        return storehomedatalivedata
    }

    public fun loadStoreHome() {
        viewModelScope.launch {
            try {
                val t1 = System.currentTimeMillis()
                // Setting value directly is allowed because viewModelScope launches on the main
                // dispatcher.
                storehomedatalivedata.value = DataLoadStatus.started()
                val userRepository = UserRepository()
                val usercity = userRepository.getUserCity(getApplication())
                // Without a saved city nothing is fetched, and the failure is reported as a
                // city-not-selected state with an empty message.
                if (usercity == null) {
                    storehomedatalivedata.value = DataLoadStatus.failUserNotSelectedCity("")
                    return@launch
                }
                val callavanRepository= CallavanRepository()
                // The result is a triple of a boolean, the categories result and the products
                // result. Categories are checked first, so if both fail, only the categories
                // message is reported.
                callavanRepository.getStoreCategoriesAndStoreProductsFromAvailableSource(getApplication(),
                    usercity.cityId).apply {
                    if (second.status == RetrofitClient.SUCCESS) {
                        if (third.status == RetrofitClient.SUCCESS) {
                            storehomedatalivedata.value = DataLoadStatus.success(Pair(second.data,
                                third.data))
                            // The refresh starts only after success has been posted, and its
                            // results go to preferences only, so the screen keeps the data it
                            // shows until the next load.
                            if(first){
                               refreshStoreData(getApplication())
                            }
                        } else storehomedatalivedata.value = DataLoadStatus.fail(third.message?:"")
                    }else storehomedatalivedata.value = DataLoadStatus.fail(second.message?:"")
                }
                // Elapsed milliseconds are logged after success or a repository failure, but not
                // after the no-city return or an exception.
                val t2 = System.currentTimeMillis()
                Log.d("TIMED_ST",(t2-t1).toString())
            } catch (e: Exception) {
                // Any exception becomes a failure with an empty message.
                storehomedatalivedata.value = DataLoadStatus.fail("")
            }
        }
    }

    private fun refreshStoreData(context:Context){
        val userRepository = UserRepository()
        // Returns without launching anything when no city is saved.
        val usercity = userRepository.getUserCity(getApplication()) ?: return
            viewModelScope.launch {
                try {
                    val t1 = System.currentTimeMillis()
                    val callavanRepository = CallavanRepository()
                    val cat = callavanRepository.getStoreCategories(context, usercity.cityId)
                    val prod = callavanRepository.getStoreProducts(context, usercity.cityId)
                    // Both requests must succeed, and nothing is saved when the products data is
                    // null, so neither list is stored without the other.
                    if (cat.status == RetrofitClient.SUCCESS&&prod.status == RetrofitClient.SUCCESS) {
                        val products= prod.data
                        products?.let {
                            SharedPreferenceManager.saveStoreCategoriesListData(context,
                                cat.data)
                            SharedPreferenceManager.saveStoreProductsData(context,
                                it)
                        }
                    }

                    val t2 = System.currentTimeMillis()
                    Log.d("TIMED_ST_R", (t2 - t1).toString())
                } catch (e: Exception) {
                }
            }

    }
}
