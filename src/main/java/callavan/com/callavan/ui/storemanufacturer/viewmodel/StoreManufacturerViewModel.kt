/*
 * Holds one manufacturer's store products and the user's cart as DataLoadStatus LiveData for a
 * screen to observe. Products load once at construction from the init block. loadCartData first
 * publishes the locally saved cart, then fetches the server cart, saves its non-buy-now items and
 * publishes them. addToCart sends one product to the server, refreshes and saves the cart,
 * republishes the saved copy, and then reports the outcome tagged with the item position. Each
 * network path needs the user's city, and without one it posts a failUserNotSelectedCity status
 * and stops.
 */
package callavan.com.callavan.ui.storemanufacturer.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.data.model.CartListResponse
import callavan.com.callavan.data.model.StoreCategory
import callavan.com.callavan.data.model.StoreProductByManufacturer
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.Constants
import kotlinx.coroutines.launch

class StoreManufacturerViewModel(application: Application, val manufacturerid: String) : AndroidViewModel(application) {

    private val storemanufacturerloadstatuslivedata = MutableLiveData<DataLoadStatus<StoreProductByManufacturer>>(DataLoadStatus.idle())

    /**
     * Unlike the other two, this has no initial value, so observers receive nothing until the
     * first addToCart finishes.
     */
    private val cartqtychangingstatuslivedata = MutableLiveData<DataLoadStatus<Boolean>>()

    /**
     * The Boolean in the pair is true when the list is the fresh server copy and false when it is
     * the locally saved copy.
     */
    private val cartdataloadstatuslivedata = MutableLiveData<DataLoadStatus<Pair<Boolean, ArrayList<Cart>>>>(DataLoadStatus.idle())

    init {

        loadProductsByManufacturer()
    }

    fun getStoreManufacturer(): LiveData<DataLoadStatus<StoreProductByManufacturer>> {
        return storemanufacturerloadstatuslivedata
    }

    fun getCartData(): LiveData<DataLoadStatus<Pair<Boolean, ArrayList<Cart>>>> {
        return cartdataloadstatuslivedata
    }

    fun loadProductsByManufacturer() {
        viewModelScope.launch {
            try {
                this@StoreManufacturerViewModel.storemanufacturerloadstatuslivedata.value = DataLoadStatus.started()

                // If getUserCity or its cityId is null, the run block posts the no-city status and
                // the coroutine returns before any request is made.
                val response = CallavanRepository().getStoreProductsByManufacturer(getApplication(), UserRepository().getUserCity(getApplication())?.cityId
                        ?: return@launch run {
                            this@StoreManufacturerViewModel.storemanufacturerloadstatuslivedata.value = DataLoadStatus.failUserNotSelectedCity("")
                        }, manufacturerid)

                if (response.status == RetrofitClient.SUCCESS) {
                    this@StoreManufacturerViewModel.storemanufacturerloadstatuslivedata.value = DataLoadStatus.success(response.data)
                } else {
                    this@StoreManufacturerViewModel.storemanufacturerloadstatuslivedata.value = DataLoadStatus.fail(response.message
                            ?: "")
                }

            } catch (e: Exception) {
                // Any thrown exception, such as a network error, becomes a fail with an empty
                // message, so the status does not stay at started.
                this@StoreManufacturerViewModel.storemanufacturerloadstatuslivedata.value = DataLoadStatus.fail("")
            }
        }
    }

    /**
     * itempos is only carried into the status so the observer can match the result to a list row;
     * the quantity is sent as a string and the price is whatever product.getPrice returns for
     * serverdate.
     */
    fun addToCart(product: StoreCategory.Subcategory.Product, itempos: Int, count: Int, serverdate: String) {
        viewModelScope.launch {
            try {
                val city = UserRepository().getUserCity(getApplication())
                        ?: return@launch run {
                            this@StoreManufacturerViewModel.cartqtychangingstatuslivedata.value = DataLoadStatus.failUserNotSelectedCity("", itempos)
                        }

                val response = UserRepository().addStoreProductToCart(getApplication(), city.cityId, product.id, HashMap(), count.toString(), product.getPrice(serverdate), false, Constants.STORE_NO_PRODUCT_OPTION)

                if (response.status == RetrofitClient.SUCCESS) {

                    val cartsuccessresponse = UserRepository().viewCart(getApplication(), city.cityId)

                    if (cartsuccessresponse.status == RetrofitClient.SUCCESS) {
                        val cartlistdata = (cartsuccessresponse.data as CartListResponse).items
                        // Buy-now items are dropped, so only regular cart entries are saved and
                        // shown.
                        val storecartlist = cartlistdata.filter { item -> !item.isBuyNow }

                        UserRepository().saveCartData(getApplication(), ArrayList(storecartlist))

                        // This republishes what was just saved, flagged false as a local copy even
                        // though it came straight from the server.
                        loadCartDataSaved()
                    }

                    this@StoreManufacturerViewModel.cartqtychangingstatuslivedata.value = DataLoadStatus.success(response.data, itempos)
                } else {
                    this@StoreManufacturerViewModel.cartqtychangingstatuslivedata.value = DataLoadStatus.fail(response.message
                            ?: "", itempos)
                }
            } catch (e: Exception) {
                this@StoreManufacturerViewModel.cartqtychangingstatuslivedata.value = DataLoadStatus.fail("", itempos)
            }
        }
    }

    fun getCartChangeStatus(): LiveData<DataLoadStatus<Boolean>> {
        return cartqtychangingstatuslivedata
    }

    fun loadCartData() {
        viewModelScope.launch {
            try {
                // Publishing the saved cart first gives the screen content while the request runs;
                // a missing saved cart becomes an empty list.
                val cartlistsaved = UserRepository().getCartDataSaved(getApplication())
                this@StoreManufacturerViewModel.cartdataloadstatuslivedata.value = DataLoadStatus.success(Pair(false, cartlistsaved
                        ?: ArrayList()))

                // Setting value dispatches at once to active observers, so they see the saved list
                // and then this loading state.
                this@StoreManufacturerViewModel.cartdataloadstatuslivedata.value = DataLoadStatus.started()

                val response = UserRepository().viewCart(getApplication(), UserRepository().getUserCity(getApplication())?.cityId
                        ?: return@launch run {
                            this@StoreManufacturerViewModel.cartdataloadstatuslivedata.value = DataLoadStatus.failUserNotSelectedCity("")
                        })

                if (response.status == RetrofitClient.SUCCESS) {
                    val cartlistdata = (response.data as CartListResponse).items
                    val storecartlist = cartlistdata.filter { item -> !item.isBuyNow }

                    UserRepository().saveCartData(getApplication(), ArrayList(storecartlist))

                    // The flag true marks this list as the server copy, identical to what was just
                    // saved.
                    this@StoreManufacturerViewModel.cartdataloadstatuslivedata.value = DataLoadStatus.success(Pair(true, ArrayList(storecartlist)))
                } else {
                    this@StoreManufacturerViewModel.cartdataloadstatuslivedata.value = DataLoadStatus.fail(response.message
                            ?: "")
                }
            } catch (e: Exception) {
                this@StoreManufacturerViewModel.cartdataloadstatuslivedata.value = DataLoadStatus.fail("")
            }


        }
    }

    /**
     * This sets value directly, so it must run on the main thread, as it does when called from
     * inside addToCart's viewModelScope coroutine.
     */
    fun loadCartDataSaved() {
        val cartlistsaved = UserRepository().getCartDataSaved(getApplication())
        this@StoreManufacturerViewModel.cartdataloadstatuslivedata.value = DataLoadStatus.success(Pair(false, cartlistsaved
                ?: ArrayList()))
    }

}
