/*
 * Drives a store product screen's cart by adding products to the server cart and loading the cart,
 * each in a coroutine on viewModelScope that reports through its own LiveData of DataLoadStatus.
 * addToCart posts to cartChangeStatus, tagging each result with the row position so the screen can
 * update that row, and loadCartData posts to cartData. Both paths look up the user's city first
 * and report a city-not-selected failure when it is null. Both save the fetched cart locally with
 * buy-now items removed.
 */
package callavan.com.callavan.ui.store.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.data.model.CartListResponse
import callavan.com.callavan.data.model.StoreCategory
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.Constants

class StoreProductViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Has no initial value, so observers receive nothing until the first addToCart call posts a
     * result.
     */
    private val cartqtychangingstatuslivedata = MutableLiveData<DataLoadStatus<Boolean>>()
    val cartChangeStatus: LiveData<DataLoadStatus<Boolean>>
        get() = cartqtychangingstatuslivedata

    /**
     * The Boolean in the pair is false when the list comes from the locally saved cart and true
     * when it was just fetched from the server.
     */
    private val cartdataloadstatuslivedata = MutableLiveData<DataLoadStatus<Pair<Boolean,ArrayList<Cart>>>>(DataLoadStatus.idle())
    val cartData: LiveData<DataLoadStatus<Pair<Boolean,ArrayList<Cart>>>>
        get() = cartdataloadstatuslivedata

    /**
     * Adds count units at the price product.getPrice gives for serverdate, with an empty HashMap
     * and the no-option constant. On success it refetches the cart to refresh the saved copy, but
     * a failed refetch is ignored and success is still posted.
     */
    fun addToCart(product: StoreCategory.Subcategory.Product, rowpos: Int, count: Int, serverdate: String) {
        viewModelScope.launch {
            try {
                val city = UserRepository().getUserCity(getApplication())
                if (city == null) {
                    cartqtychangingstatuslivedata.value = DataLoadStatus.failUserNotSelectedCity("", rowpos)
                    return@launch
                }
                val addtocartresponse = UserRepository().addStoreProductToCart(
                    getApplication(), city.cityId, product.id, HashMap(), count.toString(), product.getPrice(serverdate),isbuynow = false, optionid = Constants.STORE_NO_PRODUCT_OPTION
                )
                if (addtocartresponse.status == RetrofitClient.SUCCESS) {
                    val cartresponse = UserRepository().viewCart(getApplication(), city.cityId)
                    if (cartresponse.status == RetrofitClient.SUCCESS) {
                        // Buy-now entries are dropped before saving, so the saved cart holds only
                        // ordinary items.
                        UserRepository().saveCartData(getApplication(), ArrayList((cartresponse.data as CartListResponse).items.filter {
                            !it.isBuyNow
                        }))
                    }
                    cartqtychangingstatuslivedata.value = DataLoadStatus.success(addtocartresponse.data, rowpos)
                    return@launch
                }
                cartqtychangingstatuslivedata.value = DataLoadStatus.fail(addtocartresponse.message ?: "", rowpos)
            } catch (e: Exception) {
                // Any exception, including a failed cast of the response data, is reported as a
                // failure with an empty message for this row.
                cartqtychangingstatuslivedata.value = DataLoadStatus.fail("", rowpos)
            }
        }
    }

    fun loadCartData() {
        viewModelScope.launch {
            try {
                // Show the locally saved cart first, then refresh it from the server
                val savedcart = UserRepository().getCartDataSaved(getApplication())
                // A missing saved cart is shown as an empty list, so the screen gets a success
                // before the started status.
                cartdataloadstatuslivedata.value = DataLoadStatus.success(Pair(false, savedcart ?: arrayListOf()))
                cartdataloadstatuslivedata.value = DataLoadStatus.started()
                val city = UserRepository().getUserCity(getApplication())
                if (city == null) {
                    cartdataloadstatuslivedata.value = DataLoadStatus.failUserNotSelectedCity("")
                    return@launch
                }
                val viewcartresponse = UserRepository().viewCart(getApplication(), city.cityId)
                if (viewcartresponse.status == RetrofitClient.SUCCESS) {
                    val cart = ArrayList((viewcartresponse.data as CartListResponse).items.filter {
                        !it.isBuyNow
                    })
                    UserRepository().saveCartData(getApplication(), cart)
                    // Posts a new list object, not the one passed to saveCartData.
                    cartdataloadstatuslivedata.value = DataLoadStatus.success(Pair(true, ArrayList(cart)))
                    return@launch
                }
                // The message falls back to an empty string when the response has none.
                cartdataloadstatuslivedata.value = DataLoadStatus.fail(viewcartresponse.message ?: "")
            } catch (e: Exception) {
                cartdataloadstatuslivedata.value = DataLoadStatus.fail("")
            }
        }
    }

}
