/*
 * Loads home data once, as soon as the view model is built, for the stored city and logged-in
 * user, and publishes the outcome through a LiveData of DataLoadStatus. A missing city or user
 * ends the load with its own failure status before any network call. A successful response becomes
 * a Triple of featured products, deals and server date. A non-success status or any exception
 * becomes a plain failure.
 */
package callavan.com.callavan.ui.servicebookingsuccess.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.Deal
import callavan.com.callavan.data.model.FeaturedProduct
import callavan.com.callavan.data.model.api.HomeResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository
import kotlinx.coroutines.launch

class ServiceBookingSucessViewModel(application: Application) :
    AndroidViewModel(application) {


    /**
     * Backing holder; only the read-only view below is exposed, so observers cannot push states
     * themselves.
     */
    private val featuredprodductanddealslivedata =
        MutableLiveData<DataLoadStatus<Triple<ArrayList<FeaturedProduct>, ArrayList<Deal>, String>>>()

    /**
     * Property initializers and init blocks run in textual order, so this block must stay below
     * the field it writes to.
     */
    init {
        loadFeaturedProducAndDeal()

    }

    val featuredProductAndDealData: LiveData<DataLoadStatus<Triple<ArrayList<FeaturedProduct>, ArrayList<Deal>, String>>> get() =
        featuredprodductanddealslivedata

    private fun loadFeaturedProducAndDeal() {

        viewModelScope.launch {
            try {
                val selectedcity = UserRepository().getUserCity(getApplication())
                // The city is checked before the user, so a device with neither one reports the
                // missing city.
                if (selectedcity == null) {

                    featuredprodductanddealslivedata.value =
                        DataLoadStatus.failUserNotSelectedCity("")
                    return@launch
                }
                val loginuser = UserRepository().getLoginUser(getApplication())
                if (loginuser == null) {
                    featuredprodductanddealslivedata.value = DataLoadStatus.failUserNotLogined("")
                    return@launch
                }

                val response = CallavanRepository().getHomeData(
                    getApplication(),
                    selectedcity.cityId,
                    loginuser.id
                )
                // Any status other than success falls through to the failure below, carrying the
                // response message or an empty text.
                if (response.status == RetrofitClient.SUCCESS) {
                    val featureproducanddeal = response.data as HomeResponse
                    featuredprodductanddealslivedata.value =
                        DataLoadStatus.success(Triple(featureproducanddeal.featuredproduct, featureproducanddeal.featureddeals?:ArrayList(), featureproducanddeal.serverdate))
                    return@launch
                }
                featuredprodductanddealslivedata.value = DataLoadStatus.fail(response.message?:"")

            } catch (e: Exception) {
                featuredprodductanddealslivedata.value = DataLoadStatus.fail("")
            }

        }

    }
}
