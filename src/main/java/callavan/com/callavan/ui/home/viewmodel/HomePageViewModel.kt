/*
 * Loads the home page and the cart and adds store products to the cart, publishing each outcome as
 * a DataLoadStatus through its own LiveData. Construction starts loadHomePage; when the
 * repository's first returned value is true, a second coroutine fetches home data again, splits
 * the featured services and saves them to shared preferences without touching the LiveData.
 * addToCart posts one product, then re-reads and saves the cart, tagging its result with the row
 * position. loadCartData shows the saved cart first, then replaces it with the server cart. All
 * work runs in viewModelScope, so it is cancelled when the view model is cleared.
 */
package callavan.com.callavan.ui.home.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.data.model.CartListResponse
import callavan.com.callavan.data.model.FeaturedProduct
import callavan.com.callavan.data.model.api.HomeResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.preferences.SharedPreferenceManager
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.clearAndAdd
import callavan.com.callavan.utils.toIntOrZero

import kotlinx.coroutines.launch

/**
 * errormsg is the only failure message used for home page load failures.
 */
class HomePageViewModel(application: Application, val errormsg: String) :
    AndroidViewModel(application) {

    /**
     * Moves from idle to started, then to success or fail for each loadHomePage run.
     */
    private val homepagelistloadstatusresponse:
            MutableLiveData<DataLoadStatus<HomeResponse>> =
        MutableLiveData(
          DataLoadStatus.idle()
        )
    val homePageListLoadStatus:
            LiveData<DataLoadStatus<HomeResponse>>
        get() {
            return homepagelistloadstatusresponse
        }


    /**
     * Has no initial value, so observers receive nothing until the first addToCart result.
     */
    private val cartqtychangingstatuslivedata
            : MutableLiveData<DataLoadStatus<Boolean>> = MutableLiveData()
    val cartChangeStatus:
            LiveData<DataLoadStatus<Boolean>>
        get() {
            return cartqtychangingstatuslivedata
        }


    /**
     * The Boolean is false for the locally saved cart and true once the server cart has arrived.
     */
    private val cartdataloadstatuslivedata
            : MutableLiveData<DataLoadStatus<Pair<Boolean,ArrayList<Cart>>>> = MutableLiveData(DataLoadStatus.idle())
    val cartData:
            LiveData<DataLoadStatus<Pair<Boolean,ArrayList<Cart>>>>
        get() {
            return cartdataloadstatuslivedata
        }

    /**
     * Loading starts before any observer attaches; LiveData keeps the latest status for late
     * observers.
     */
    init {
        loadHomePage()
    }

    fun loadHomePage() {
        // Without a saved city nothing is launched and the status stays as it was, idle on first
        // run.
        val city =  UserRepository().getUserCity(getApplication<Application>()) ?: return
        viewModelScope.launch {
            homepagelistloadstatusresponse.value = DataLoadStatus.started()
            try {
                val login = UserRepository().getLoginUser(getApplication())
                var st = System.currentTimeMillis()
              // The first value of the pair decides whether a background refresh follows the shown
              // result.
              val(REFRESH_MODE,response)  =
                  CallavanRepository().getHomeDataFromAvailableSource(getApplication(), city.cityId, login?.id ?: "")

                if (response.status == RetrofitClient.SUCCESS) {
                    homepagelistloadstatusresponse.value =
                     DataLoadStatus.success(
                            response.data
                        )
                    // The refresh runs after success is posted and only saves data, so the screen
                    // keeps this response.
                    if (REFRESH_MODE){
                        refreshHomeData(getApplication())
                    }
                } else {
                    homepagelistloadstatusresponse.value =
                        DataLoadStatus.fail(errormsg)
                }
                // Elapsed milliseconds are logged only when no exception was thrown.
                Log.d("TIMED", (System.currentTimeMillis() - st).toString())

            } catch (e: Exception) {
                // Any exception from the repositories ends in the same errormsg failure.
                homepagelistloadstatusresponse.value =
                    DataLoadStatus.fail(errormsg)
            }
        }
    }

    /**
     * context is used only for saving; every other call uses the application.
     */
    private fun refreshHomeData(context: Context) {
        val city =  UserRepository().getUserCity(getApplication<Application>()) ?: return
        viewModelScope.launch {
            try {
                val login = UserRepository().getLoginUser(getApplication())
                var st = System.currentTimeMillis()
                val response = CallavanRepository().getHomeData(getApplication(), city.cityId, login?.id ?: "")
                if (response.status == RetrofitClient.SUCCESS) {
                    // The saved city's name overwrites the name in the fetched data.
                    UserRepository().getUserCity(getApplication())?.let {
                        response.data.cityname = it.cityName
                    }
                    // Keeps services with category pricing and orders them by order_no through
                    // toIntOrZero, so "2" sorts before "10" rather than after it as text.
                    val featuredservice =
                        response.data.featuredservice.filter { it.isCategoryPricingEnabled }
                            .sortedWith { service, service1 ->
                                service.order_no.toIntOrZero().compareTo(service1.order_no.toIntOrZero())
                            }
                    // Services without category pricing keep their fetched order.
                    val non_featuredservice =
                        response.data.featuredservice.filter { !it.isCategoryPricingEnabled }
                    // Gives clearAndAdd a list to fill when the response has none.
                    if (response.data.featuredservicewithcategorypricing == null) {
                        response.data.featuredservicewithcategorypricing = ArrayList()
                    }
                    // Both filters ran before this, because the next line replaces
                    // featuredservice, which they read.
                    clearAndAdd(response.data.featuredservicewithcategorypricing, featuredservice)
                    clearAndAdd(response.data.featuredservice, non_featuredservice)
                    // Saved for a later loadHomePage; failures in this coroutine are swallowed.
                    SharedPreferenceManager.saveHomeData(context,response.data)
                    Log.d(
                        "TIMED_R",
                        (System.currentTimeMillis() - st).toString()
                    )
                }
            } catch (e: Exception) {
                // background refresh failures are ignored
            }
        }
    }

    /**
     * True whenever a logged-in user is saved.
     */
    fun checkUserLogined(): Boolean {
        return UserRepository().getLoginUser(getApplication()) != null
    }

    /**
     * rowpos is echoed in every status so the UI can tell which row the result belongs to.
     */
    fun addToCart(
        featuredProduct: FeaturedProduct,
        rowpos: Int,
        count: Int,
        serverdate: String
    ) {
        viewModelScope.launch {
            try {
                // With no city the failure still carries rowpos and nothing is sent to the server.
                val city = UserRepository().getUserCity(getApplication()) ?: kotlin.run {
                    cartqtychangingstatuslivedata.value =
                        DataLoadStatus.failUserNotSelectedCity(
                            "",
                            rowpos
                        )
                    return@launch
                }

                // Sends count as text, the price for serverdate, an empty options map and the
                // no-option constant.
                val cartAddResponse = UserRepository().addStoreProductToCart(
                    getApplication(),
                    city.cityId,
                    featuredProduct.id,
                    HashMap(),
                    count.toString(),
                    featuredProduct.getPrice(serverdate),
                    false,
                    Constants.STORE_NO_PRODUCT_OPTION
                )


                if (cartAddResponse.status == RetrofitClient.SUCCESS) {
                    //getcartdata
                    val cartdataresponse = UserRepository().viewCart(getApplication(),city.cityId )
                    // A failed cart reload does not fail the add; success is still reported below.
                    if (cartdataresponse.status == RetrofitClient.SUCCESS) {
                        // Buy-now items are excluded before the cart is saved.
                        val items =
                            (cartdataresponse.data as CartListResponse).items.filter { !it.isBuyNow }
                        UserRepository().saveCartData(getApplication(), ArrayList(items))
                    }
                    cartqtychangingstatuslivedata.value =
                        DataLoadStatus.success(
                            cartAddResponse.data,
                            rowpos
                        )
                } else {
                    cartqtychangingstatuslivedata.value =
                        DataLoadStatus.fail(
                            cartAddResponse.message ?: "",
                            rowpos
                        )
                }
            } catch (e: Exception) {
                // An exception reports an empty message but keeps rowpos.
                cartqtychangingstatuslivedata.value =
                    DataLoadStatus.fail(
                        "",
                        rowpos
                    )
            }
        }
    }

    /**
     * Emits success with the saved cart, then started, then success with the server cart or a
     * failure.
     */
    fun loadCartData() {
        viewModelScope.launch {
            try {
                // A missing saved cart shows as an empty list.
                cartdataloadstatuslivedata.value =
                    DataLoadStatus.success(
                        Pair(
                            false,
                            UserRepository().getCartDataSaved(getApplication()) ?: ArrayList()
                        )
                    )
                // Set right after the saved cart, so an observer that is active receives both
                // values in turn.
                cartdataloadstatuslivedata.value = DataLoadStatus.started()
                // The saved cart has already been shown when this failure is reported.
                val city = UserRepository().getUserCity(getApplication()) ?: kotlin.run {
                    cartdataloadstatuslivedata.value =
                        DataLoadStatus.failUserNotSelectedCity("")
                    return@launch
                }
                val cartdataresponse = UserRepository().viewCart(
                    getApplication(),
                    city.cityId
                )

                if (cartdataresponse.status == RetrofitClient.SUCCESS) {
                    val items =
                        (cartdataresponse.data as CartListResponse).items.filter { !it.isBuyNow }
                    UserRepository().saveCartData(getApplication(), ArrayList(items))

                    cartdataloadstatuslivedata.value =
                        DataLoadStatus.success(
                            Pair(
                                true ,ArrayList(items)
                            )

                        )
                } else {
                    // A null server message becomes an empty string.
                    cartdataloadstatuslivedata.value =
                        DataLoadStatus.fail(
                            cartdataresponse.message ?: ""
                        )
                }
            } catch (e: Exception) {
                // Exceptions report an empty message.
                cartdataloadstatuslivedata.value =
                    DataLoadStatus.fail("")
            }
        }
    }




}
