/*
 * Backs the detail screen for one store product, identified by productid, through four LiveData
 * streams of DataLoadStatus: product details, buy-now result, add-to-cart result and cart
 * contents. The product details start loading as soon as the view model is constructed. Buy-now
 * and add-to-cart both send the product to the cart through UserRepository, differing only in the
 * buy-now flag, and on success trigger a cart refresh. Each network operation runs in
 * viewModelScope and first resolves the user's saved city, reporting a not-selected-city failure
 * when none exists; any thrown exception becomes a fail status with an empty message.
 */
package callavan.com.callavan.ui.storeproductdetails.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.data.model.StoreProductDetails
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository

import kotlinx.coroutines.launch

class StoreProductDetailsViewModel(application: Application,val productid:String) : AndroidViewModel(application) {
    private val storeproductdetailslivedata = MutableLiveData(DataLoadStatus.idle<StoreProductDetails>())
    private val buyproductstatuslivedata = MutableLiveData(DataLoadStatus.idle<Boolean>())
    private val addproducttocartstatuslivedata = MutableLiveData(DataLoadStatus.idle<Boolean>())
    private val cartdataloadstatuslivedata = MutableLiveData(DataLoadStatus.idle<ArrayList<Cart>>())

    /**
     * Public streams are read-only views of the private MutableLiveData fields, so only this class
     * can post new states.
     */
    val productDetails:LiveData<DataLoadStatus<StoreProductDetails>> get() = storeproductdetailslivedata
    val buyProductStatus:LiveData<DataLoadStatus<Boolean>> get() = buyproductstatuslivedata
    val addProductToCartStatus:LiveData<DataLoadStatus<Boolean>> get() = addproducttocartstatuslivedata
    val cartData:LiveData<DataLoadStatus<ArrayList<Cart>>> get() = cartdataloadstatuslivedata

    init {
        // loadProductDetails never posts a started state, so productDetails stays idle until the
        // request succeeds or fails.
        loadProductDetails()
    }

    fun loadProductDetails() {
        viewModelScope.launch {
            try {
                val userrepository = UserRepository()
                val city = userrepository.getUserCity(getApplication())
                    ?: return@launch storeproductdetailslivedata.setValue(DataLoadStatus.failUserNotSelectedCity(""))

                val response = CallavanRepository().getStoreProductDetails(getApplication(),city.cityId,productid)
                if (response.status == RetrofitClient.SUCCESS) {
                    // A success response with null data throws here, and the catch turns it into
                    // fail("").
                    storeproductdetailslivedata.value = DataLoadStatus.success(data = response.data!!)
                } else storeproductdetailslivedata.value = DataLoadStatus.fail(message = response.message ?: "")
            } catch (ex: Exception) {
                storeproductdetailslivedata.value = DataLoadStatus.fail("")
            }
        }
    }

    fun buyNow(qty:Int,price:String,description:HashMap<String, String>,optionid:String) {
        viewModelScope.launch {
            try {
                // A buy-now call is dropped while an add-to-cart request is still in the started
                // state, and addProductToCart does the same in reverse.
                if ((addproducttocartstatuslivedata.value?.isstarted == true))
                    return@launch

                buyproductstatuslivedata.value = DataLoadStatus.started()
                val userrepository = UserRepository()

                val city = userrepository.getUserCity(getApplication())
                    ?: return@launch buyproductstatuslivedata.setValue(DataLoadStatus.failUserNotSelectedCity(""))

                // Buy now also needs a logged-in user; the user value itself is only checked for
                // null and is not sent with the request.
                val user = userrepository.getLoginUser(getApplication())
                    ?: return@launch buyproductstatuslivedata.setValue(DataLoadStatus.failUserNotLogined(""))
                // The true argument marks the cart entry as buy-now, which loadCartData later
                // filters out of the visible cart.
                val response = UserRepository().addStoreProductToCart(getApplication(),city.cityId,productid,description,qty.toString(),price,true,optionid)
                if (response.status == RetrofitClient.SUCCESS) {
                    // loadCartData launches its own coroutine and is not awaited, so the success
                    // status below is posted before the cart refresh finishes.
                    loadCartData()
                    buyproductstatuslivedata.value = DataLoadStatus.success(data = response.data!!)
                } else buyproductstatuslivedata.value = DataLoadStatus.fail(message = response.message ?: "")
            } catch (ex: Exception) {
                buyproductstatuslivedata.value = DataLoadStatus.fail("")
            }
        }
    }

    fun addProductToCart(qty:Int,price:String,description:HashMap<String, String>,optionid:String) {
        viewModelScope.launch {
            try {
                if ((buyproductstatuslivedata.value?.isstarted == true))
                    return@launch

                addproducttocartstatuslivedata.value = DataLoadStatus.started()
                val userrepository = UserRepository()

                val city = userrepository.getUserCity(getApplication())
                    ?: return@launch addproducttocartstatuslivedata.setValue(DataLoadStatus.failUserNotSelectedCity(""))

                // Passing false adds a regular cart item that stays visible in cartData.
                val response = userrepository.addStoreProductToCart(getApplication(),city.cityId,productid,description,qty.toString(),price,false,optionid)
                if (response.status == RetrofitClient.SUCCESS) {
                    loadCartData()
                    addproducttocartstatuslivedata.value = DataLoadStatus.success(data = response.data!!)
                } else addproducttocartstatuslivedata.value = DataLoadStatus.fail(message = response.message ?: "")
            } catch (ex: Exception) {
                addproducttocartstatuslivedata.value = DataLoadStatus.fail("")
            }
        }
    }

    fun loadCartData() {
        viewModelScope.launch {
            try {
                // The locally saved cart is posted as success first, or an empty list if nothing
                // is saved, so the screen has data at once; it then switches to started while the
                // server request runs.
                cartdataloadstatuslivedata.value = DataLoadStatus.success(data = UserRepository().getCartDataSaved(getApplication()) ?: ArrayList())
                cartdataloadstatuslivedata.value = DataLoadStatus.started()
                val userrepository = UserRepository()

                val city = userrepository.getUserCity(getApplication())
                    ?: return@launch cartdataloadstatuslivedata.setValue(DataLoadStatus.failUserNotSelectedCity(""))

                val response = userrepository.viewCart(getApplication(),city.cityId)
                if (response.status == RetrofitClient.SUCCESS) {
                    // Buy-now entries are excluded; for example, a server cart of three items with
                    // one flagged isBuyNow yields a list and saved copy of two.
                    val cartList = response.data!!.items.filter { !it.isBuyNow }
                    // This saved copy is what loadCartDataSaved and the first step of this method
                    // read back.
                    userrepository.saveCartData(getApplication(), ArrayList(cartList))
                    cartdataloadstatuslivedata.value = DataLoadStatus.success(data = ArrayList(cartList))
                } else cartdataloadstatuslivedata.value = DataLoadStatus.fail(message = response.message ?: "")
            } catch (ex: Exception) {
                cartdataloadstatuslivedata.value = DataLoadStatus.fail("")
            }
        }
    }

    fun loadCartDataSaved() {
        // Runs synchronously from local storage only, with no city check or network call, and
        // posts an empty list when nothing has been saved.
        cartdataloadstatuslivedata.value = DataLoadStatus.success(UserRepository().getCartDataSaved(getApplication()) ?: ArrayList())
    }
}
