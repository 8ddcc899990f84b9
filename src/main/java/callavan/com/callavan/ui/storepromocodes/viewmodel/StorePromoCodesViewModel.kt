/*
 * Loads the store promo codes for the logged-in user's chosen city and applies a chosen code,
 * publishing each step as a DataLoadStatus through two LiveData streams. Loading starts once at
 * construction and can be repeated by calling loadPromoCodes. Both operations set a started
 * status, then check login and city synchronously, and only after that launch a coroutine for the
 * repository call, so a missing user or city fails without a network request. Apply statuses carry
 * the offer_id so an observer can match each outcome to one promo code.
 */
package callavan.com.callavan.ui.storepromocodes.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.PromoCode
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository

class StorePromoCodesViewModel(application: Application) :
    AndroidViewModel(application) {

    private val promocodeslistloadstatuslivedata =
        MutableLiveData<DataLoadStatus<ArrayList<PromoCode>>>(
            DataLoadStatus.idle()
        )
    private val applypromocodestatuslivedata =
        MutableLiveData<DataLoadStatus<Unit>>(DataLoadStatus.idle())

    init {
        loadPromoCodes()
    }

    /**
     * Each early return replaces started with a specific failure status; the network outcome is
     * written later from the coroutine, where a thrown exception and a non-success status both
     * become the same empty-message fail.
     */
    fun loadPromoCodes() {
        promocodeslistloadstatuslivedata.value = DataLoadStatus.started()
        if (UserRepository().getLoginUser(getApplication()) == null) {
            promocodeslistloadstatuslivedata.value = DataLoadStatus.failUserNotLogined("")
            return
        }
        val selectedcity = UserRepository().getUserCity(getApplication())
        if (selectedcity == null) {
            promocodeslistloadstatuslivedata.value = DataLoadStatus.failUserNotSelectedCity("")
            return
        }
        viewModelScope.launch {
            try {
                val response = CallavanRepository().getStorePromoCodes(
                    getApplication(), selectedcity.cityId
                )
                if (response.status == RetrofitClient.SUCCESS) {
                    promocodeslistloadstatuslivedata.value =
                        DataLoadStatus.success(response.data)
                } else {
                    promocodeslistloadstatuslivedata.value = DataLoadStatus.fail("")
                }
            } catch (exception: Exception) {
                promocodeslistloadstatuslivedata.value =
                    DataLoadStatus.fail("")
            }
        }
    }

    fun getPromoCodesListLoadStatus(): LiveData<DataLoadStatus<ArrayList<PromoCode>>> {
        return promocodeslistloadstatuslivedata
    }

    fun getapplypromocodestatuslivedata(): LiveData<DataLoadStatus<Unit>> {
        return applypromocodestatuslivedata
    }

    /**
     * The user id comes from the login check here, while the city check only gates the call, since
     * the selected city is not sent with the request.
     */
    fun applyPromocode(promocode: PromoCode) {
        applypromocodestatuslivedata.value = DataLoadStatus.started(promocode.offer_id)
        val loginuser = UserRepository().getLoginUser(getApplication())
        if (loginuser == null) {
            applypromocodestatuslivedata.value =
                DataLoadStatus.failUserNotLogined("", promocode.offer_id)
            return
        }
        val selectedcity = UserRepository().getUserCity(getApplication())
        if (selectedcity == null) {
            applypromocodestatuslivedata.value =
                DataLoadStatus.failUserNotSelectedCity("", promocode.offer_id)
            return
        }
        viewModelScope.launch {
            try {
                val response = CallavanRepository().applyStorePromoCodes(
                    getApplication(),
                    loginuser.id,
                    promocode.promo_code
                )
                if (response.status == RetrofitClient.SUCCESS) {
                    applypromocodestatuslivedata.value =
                        DataLoadStatus.success(response.data, promocode.offer_id)
                } else {
                    // A server message is passed through when present; otherwise the failure
                    // message is empty.
                    applypromocodestatuslivedata.value =
                        if (response.message == null) {
                            DataLoadStatus.fail("", promocode.offer_id)
                        } else {
                            DataLoadStatus.fail(response.message!!, promocode.offer_id)
                        }
                }
            } catch (exception: Exception) {
                applypromocodestatuslivedata.value =
                    DataLoadStatus.fail("", promocode.offer_id)
            }
        }
    }

    /**
     * Searches the last loaded list, so it returns null before a successful load or when nothing
     * matches; with duplicates, such as codes A, B, A searched for A, the first A is returned.
     */
    fun getPromoCodeUsingValue(promocodestring: String): PromoCode? {
        return promocodeslistloadstatuslivedata.value?.data?.filter {
            it.promo_code == promocodestring
        }?.run {
            return@run if (isEmpty()) null else this[0]
        }
    }
}
