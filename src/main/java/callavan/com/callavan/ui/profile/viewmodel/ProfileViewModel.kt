/*
 * Loads the logged-in customer's profile when the view model is created and publishes each load
 * state through a read-only LiveData. On success it copies the name, email, user type colours,
 * user type and image into the stored login user, saves it, and then reloads saved addresses.
 * Address loading clears the stored list first and needs a stored country, city and login user.
 * When the city is marked near-me, it keeps only addresses within 1 km of the stored nearby
 * location.
 */
package callavan.com.callavan.ui.profile.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.CustomerProfile
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.CommonUtils
import kotlinx.coroutines.launch

class ProfileViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts as idle, so observers get a value before the first launch sets the started state.
     */
    private val customerProfileLoadStatusLiveData = MutableLiveData<DataLoadStatus<CustomerProfile>>(DataLoadStatus.idle())

    val customerProfile : LiveData<DataLoadStatus<CustomerProfile>>
        get() = customerProfileLoadStatusLiveData


    /**
     * Runs one load on creation; calling loadUserDetails again refreshes the profile.
     */
    init {
        loadUserDetails()
    }

    fun  loadUserDetails () {

        viewModelScope.launch {
            try {
            customerProfileLoadStatusLiveData.value = DataLoadStatus.started()

            // With no stored user, this publishes the not-logged-in state and sends no request.
            val loginUser = UserRepository().getLoginUser(getApplication()) ?: run {
                customerProfileLoadStatusLiveData.value = DataLoadStatus.failUserNotLogined("")
                return@launch
            }

            val response = UserRepository().customerProfile(getApplication(), loginUser.id)
            if (response.status == RetrofitClient.SUCCESS) {
                // Re-reads the stored user instead of reusing loginUser, and the update applies
                // only if a user is still stored.
                UserRepository().getLoginUser(getApplication())?.apply {
                    // Trim drops the joining space when a part is empty, e.g. "Ann" + " " + ""
                    // gives "Ann".
                    this@apply.name = (response.data.firstname + " " + response.data.lastname).trim()
                    this@apply.email = response.data.email

                    this@apply.usertypecolorstart = response.data.usertypecolorstart
                    this@apply.usertypecolorend = response.data.usertypecolorend
                    this@apply.usertype = response.data.usertype
                    this@apply.image = response.data.profile_image
                    UserRepository().setLoginUser(getApplication(), this@apply)
                }


                customerProfileLoadStatusLiveData.value = DataLoadStatus.success(response.data)

                // Addresses reload only after a successful profile fetch.
                loadSavedUserAddresses()

            } else {
                customerProfileLoadStatusLiveData.value = DataLoadStatus.fail("")
            }
            } catch (e: Exception) {
                customerProfileLoadStatusLiveData.value = DataLoadStatus.fail("")
            }
        }


    }

    fun loadSavedUserAddresses() {
        // Clearing first means an early return or a failed request leaves an empty list rather
        // than an old one.
        UserRepository().clearUserAddressList(getApplication())
        val userCountry = UserRepository().getUserCountry(getApplication())

        val userCity = UserRepository().getUserCity(getApplication())

        val loginUser = UserRepository().getLoginUser(getApplication())

        if (userCountry == null || userCity == null || loginUser == null) {
            return
        }

        viewModelScope.launch {
            try {
            val response = UserRepository().getUserAddressList(getApplication(), loginUser.id, userCity.cityId)
            if (response.status == RetrofitClient.SUCCESS) {
                response.data.apply {
                    if (userCity.isNearMe) {
                        // Keep only saved addresses within 1 km of the current nearby location
                        val nearbyAddress = UserRepository().getNearbyAddress(getApplication())
                        // A non-numeric value throws here, and the catch below handles it.
                        val latitude = nearbyAddress.first.toDouble()
                        val longitude = nearbyAddress.second.toDouble()
                        UserRepository().saveUserAddressList (getApplication(), ArrayList(this@apply.filter { a -> CommonUtils.isDistanceBelow1KM(latitude, longitude, a.latitude, a.longitude) }), true)
                    } else {
                        UserRepository().saveUserAddressList (getApplication(), ArrayList(this@apply), false)
                    }
                }

            }
            } catch (e: Exception) {
                // Any exception, not only cancellation, ends here with this message and leaves the
                // address list cleared.
                Log.d("Job", "Cancelled")
            }
        }
    }


}
