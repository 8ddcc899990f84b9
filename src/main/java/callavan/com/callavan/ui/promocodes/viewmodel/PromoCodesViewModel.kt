/*
 * Loads the promo codes for one service and the user's selected city, and applies promo codes for
 * the logged-in user, publishing each step as a DataLoadStatus in one of two LiveData. Both
 * operations first post started. They then stop with a not-logged-in or no-city failure if the
 * user repository lacks either. Otherwise they call the repository in viewModelScope, mapping a
 * SUCCESS status to success and any other status or exception to fail. The list loads once on
 * creation and reloads whenever loadPromoCodes is called again.
 */
package callavan.com.callavan.ui.promocodes.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.PromoCode
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.Constants
import kotlinx.coroutines.launch

class PromoCodesViewModel(application: Application, val serviceid: String) : AndroidViewModel(application) {

    /**
     * Starts idle, but init replaces it with started or a failure before the constructor returns,
     * so no observer sees idle here.
     */
    private val promocodeslistloadstatuslivedata = MutableLiveData(DataLoadStatus.idle<ArrayList<PromoCode>>())
    /**
     * Status of the latest apply request; each non-idle value carries the offer id or
     * Constants.NO_ID it belongs to.
     */
    private val applypromocodestatuslivedata = MutableLiveData(DataLoadStatus.idle<Unit>())

    init {
        loadPromoCodes()
    }

    fun loadPromoCodes() {
        promocodeslistloadstatuslivedata.value = DataLoadStatus.started()
        val userrepo = UserRepository()
        // The login user only gates the list load; none of its fields are sent.
        val loginuser = userrepo.getLoginUser(getApplication())
        if (loginuser == null) {
            promocodeslistloadstatuslivedata.value = DataLoadStatus.failUserNotLogined("")
            return
        }
        val usercityselected = UserRepository().getUserCity(getApplication())
        if (usercityselected == null) {
            promocodeslistloadstatuslivedata.value = DataLoadStatus.failUserNotSelectedCity("")
            return
        }
        // viewModelScope runs on the main thread, so value can be set directly, and the request is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                val response = CallavanRepository().getPromoCodes(
                    getApplication(), usercityselected.cityId, serviceid)
                if (response.status == RetrofitClient.SUCCESS) {
                    promocodeslistloadstatuslivedata.value = DataLoadStatus.success(response.data)
                } else {
                    // Both failure paths post an empty message, so a non-success response and a
                    // thrown exception look the same to observers.
                    promocodeslistloadstatuslivedata.value = DataLoadStatus.fail("")
                }
            } catch (ex: Exception) {
                promocodeslistloadstatuslivedata.value = DataLoadStatus.fail("")
            }
        }
    }

    /**
     * Exposes the mutable holder as read-only LiveData, so only this class posts statuses.
     */
    fun getPromoCodesListLoadStatus() = promocodeslistloadstatuslivedata as LiveData<DataLoadStatus<ArrayList<PromoCode>>>

    fun getapplypromocodestatuslivedata() = applypromocodestatuslivedata as LiveData<DataLoadStatus<Unit>>

    // Without a listed promo code, the typed-in code string is applied under Constants.NO_ID
    fun applyPromocode(promocode: PromoCode?, promocodestring: String?) {
        if (promocode != null) {
            // Started is posted before the checks, so a not-logged-in or no-city result always
            // follows a started value tagged with the same offer id.
            applypromocodestatuslivedata.value = DataLoadStatus.started(promocode.offer_id)
            val userrepo = UserRepository()
            val loginuser = userrepo.getLoginUser(getApplication())
            if (loginuser == null) {
                applypromocodestatuslivedata.value = DataLoadStatus.failUserNotLogined("", promocode.offer_id)
                return
            }
            // The selected city is checked but not sent; the request uses the user id, the
            // promo_code and serviceid.
            val usercityselected = UserRepository().getUserCity(getApplication())
            if (usercityselected == null) {
                applypromocodestatuslivedata.value = DataLoadStatus.failUserNotSelectedCity("", promocode.offer_id)
                return
            }
            viewModelScope.launch {
                try {
                    val response = CallavanRepository().applyPromoCodes(
                        getApplication(), loginuser.id, promocode.promo_code, serviceid)
                    if (response.status == RetrofitClient.SUCCESS) {
                        applypromocodestatuslivedata.value = DataLoadStatus.success(Unit, promocode.offer_id)
                    } else {
                        if (response.message == null) {
                            applypromocodestatuslivedata.value = DataLoadStatus.fail("", promocode.offer_id)
                        } else {
                            applypromocodestatuslivedata.value = DataLoadStatus.fail(response.message, promocode.offer_id)
                        }
                    }
                } catch (ex: Exception) {
                    applypromocodestatuslivedata.value = DataLoadStatus.fail("", promocode.offer_id)
                }
            }
        } else {
            // Typed-in codes have no offer, so every status in this branch uses Constants.NO_ID,
            // and an observer cannot tell two typed codes apart.
            applypromocodestatuslivedata.value = DataLoadStatus.started(Constants.NO_ID)
            val userrepo = UserRepository()
            val loginuser = userrepo.getLoginUser(getApplication())
            if (loginuser == null) {
                applypromocodestatuslivedata.value = DataLoadStatus.failUserNotLogined("", Constants.NO_ID)
                return
            }
            val usercityselected = UserRepository().getUserCity(getApplication())
            if (usercityselected == null) {
                applypromocodestatuslivedata.value = DataLoadStatus.failUserNotSelectedCity("", Constants.NO_ID)
                return
            }
            viewModelScope.launch {
                try {
                    val response = CallavanRepository().applyPromoCodes(
                        getApplication(), loginuser.id, promocodestring!!, serviceid)
                    if (response.status == RetrofitClient.SUCCESS) {
                        applypromocodestatuslivedata.value = DataLoadStatus.success(Unit, Constants.NO_ID)
                    } else {
                        if (response.message == null) {
                            applypromocodestatuslivedata.value = DataLoadStatus.fail("", Constants.NO_ID)
                        } else {
                            applypromocodestatuslivedata.value = DataLoadStatus.fail(response.message, Constants.NO_ID)
                        }
                    }
                } catch (ex: Exception) {
                    applypromocodestatuslivedata.value = DataLoadStatus.fail("", Constants.NO_ID)
                }
            }
        }
    }

}
