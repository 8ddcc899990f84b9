/*
 * Backs a store category screen with three LiveData streams: the category's products, the result
 * of each cart quantity change, and the cart contents. Each operation runs in viewModelScope,
 * reads the user's saved city first, and stops with a failUserNotSelectedCity status when none is
 * stored. Products load once on construction; the UI calls loadCartData and addToCart as needed.
 * After a successful add, the cart is fetched again, saved locally and re-emitted from storage
 * before the change status is posted, so cart observers update ahead of change-status observers.
 */
package callavan.com.callavan.ui.storecategory.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.data.model.CartListResponse
import callavan.com.callavan.data.model.StoreCategory
import callavan.com.callavan.data.model.StoreProductByCategory
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.Constants

import kotlinx.coroutines.launch

/**
 * categoryid is fixed for the ViewModel's life and is sent with the city id on every product
 * request.
 */
class StoreCategoryViewModel(application: Application, val categoryid: String) :
    AndroidViewModel(application)
{
    /**
     * Starts idle and moves to started, then to success or one of the failure kinds, each time
     * loadCategoryProducts runs.
     */
    private val storeproductbycategorylivedata =
        MutableLiveData<DataLoadStatus<StoreProductByCategory>>(DataLoadStatus.idle())
    /**
     * Has no initial value, so observers get nothing until the first addToCart finishes. Each
     * status carries layoutpos and itempos so the UI can find the row that changed.
     */
    private val cartqtychangingstatuslivedata =
        MutableLiveData<DataLoadStatus<Boolean>>()
    /**
     * The Boolean in the pair is false when the list comes from the locally saved cart and true
     * when it was just fetched from the server.
     */
    private val cartdataloadstatuslivedata =
        MutableLiveData<DataLoadStatus<Pair<Boolean, ArrayList<Cart>>>>(DataLoadStatus.idle())


    /**
     * Products are requested as soon as the ViewModel is created, so the screen does not need to
     * trigger the first load.
     */
    init {
        loadCategoryProducts()
    }
    fun getStoreProductByCategory():LiveData<DataLoadStatus<StoreProductByCategory>>{
        return storeproductbycategorylivedata
    }
    fun getCartData():LiveData<DataLoadStatus<Pair<Boolean, ArrayList<Cart>>>>{
        return cartdataloadstatuslivedata
    }

    fun loadCategoryProducts(){
        viewModelScope.launch {
            try{
                storeproductbycategorylivedata.value=DataLoadStatus.started()
                val citydatarepo=UserRepository()
                val citydata=citydatarepo.getUserCity(getApplication())
                if(citydata==null){
                    // No network request is made without a city; the UI gets a distinct failure
                    // kind it can act on.
                    storeproductbycategorylivedata.value=DataLoadStatus.failUserNotSelectedCity("")
                    return@launch
                }
                val storeproductbycategorylivedatarepo=CallavanRepository()
                val storeproductbycategorylivedatadata=storeproductbycategorylivedatarepo
                    .getStoreProductsByCategory(getApplication(),citydata.cityId,categoryid)
                if(storeproductbycategorylivedatadata.status==RetrofitClient.SUCCESS){
                    // keep only categories that still have subcategories with products
                    val subcategories=ArrayList<StoreCategory>()
                    (storeproductbycategorylivedatadata.data as StoreProductByCategory).categoryproducts.forEach {
                        // Filtering example: a category with subcategory A (3 products) and
                        // subcategory B (no products) keeps only A. A category whose subcategories
                        // are all empty is dropped. The response's own subcategory list is
                        // replaced in place.
                        if(!it.subcategories.isNullOrEmpty()){
                            val validproducts=ArrayList<StoreCategory.Subcategory>()
                            it.subcategories?.forEach { categoryproductslist ->
                                if(!categoryproductslist.products.isNullOrEmpty()){
                                    validproducts.add(categoryproductslist)
                                }
                            }
                            if(validproducts.isNotEmpty()){
                                it.subcategories=validproducts
                                subcategories.add(it)
                            }
                        }
                    }
                    // Rebuilds the result with the server's catid, subcatid and serverdate
                    // unchanged, but with the filtered category list.
                    val productsbycategory=StoreProductByCategory(
                        (storeproductbycategorylivedatadata.data as StoreProductByCategory).catid,
                        (storeproductbycategorylivedatadata.data as StoreProductByCategory).subcatid,
                        subcategories,
                        (storeproductbycategorylivedatadata.data as StoreProductByCategory).serverdate,
                    )
                    storeproductbycategorylivedata.value=DataLoadStatus.success(productsbycategory)
                }
                else{
                    storeproductbycategorylivedata.value=DataLoadStatus
                        .fail(storeproductbycategorylivedatadata.message?:"")
                }
            }catch (e:Exception){
                // Any exception becomes a failure with an empty message, so the UI cannot tell the
                // cause apart.
                storeproductbycategorylivedata.value= DataLoadStatus.fail("")
            }
        }
    }
     /**
      * The price comes from product.getPrice(serverdate), so serverdate should be the one returned
      * with the loaded category data. count is sent as a string, together with an empty map and
      * the no-option constant.
      */
     fun addToCart(product:StoreCategory.Subcategory.Product, itempos:Int,
                    layoutpos:Int, count:Int, serverdate:String) {
        viewModelScope.launch {
            try{
                val userdata = UserRepository().getUserCity(getApplication())
                if (userdata == null) {
                    cartqtychangingstatuslivedata.value = DataLoadStatus.failUserNotSelectedCity("",
                        layoutpos,itempos)
                    return@launch
                }
                val addtocartrepo = UserRepository().addStoreProductToCart(
                    getApplication(),
                    userdata.cityId,
                    product.id,
                    HashMap(),
                    "$count",
                    product.getPrice(serverdate),
                    false,
                    Constants.STORE_NO_PRODUCT_OPTION
                )
                if (addtocartrepo.status == RetrofitClient.SUCCESS) {
                    // refresh the locally saved cart after a successful change
                    val viewcartrepo = UserRepository().viewCart(getApplication(), userdata.cityId)
                    // If this refresh fails, the add is still reported as a success, but the cart
                    // LiveData keeps its previous value.
                    if (viewcartrepo.status == RetrofitClient.SUCCESS) {
                        val cartlist =
                            (viewcartrepo.data as CartListResponse).items.filter {
                                // Buy-now items are excluded, so the saved cart holds only regular
                                // cart items.
                                !it.isBuyNow
                            }
                        UserRepository().saveCartData(getApplication(),ArrayList(cartlist))
                        // Emits the newly saved cart with the false flag before the change status
                        // is set below.
                        loadCartDataSaved()
                    }
                    cartqtychangingstatuslivedata.value = DataLoadStatus
                        .success(addtocartrepo.data, layoutpos,itempos)
                } else {
                    cartqtychangingstatuslivedata.value = DataLoadStatus.fail(
                        addtocartrepo.message ?: "", layoutpos,itempos)
                }
            }catch (e:Exception){
                cartqtychangingstatuslivedata.value= DataLoadStatus
                    .fail("", layoutpos,itempos)
            }
        }
    }

    fun getCartChangeStatus():LiveData<DataLoadStatus<Boolean>>{
        return cartqtychangingstatuslivedata
    }


    fun loadCartData() {
        viewModelScope.launch {
            try{
                // The saved copy is emitted first so the UI can show a cart at once. It is then
                // replaced by started, and finally by the server result flagged true.
                cartdataloadstatuslivedata.value = DataLoadStatus
                    .success(Pair(false,UserRepository().getCartDataSaved(getApplication())?: ArrayList()))
                cartdataloadstatuslivedata.value = DataLoadStatus.started()
                val userdata = UserRepository().getUserCity(getApplication())
                if (userdata == null) {
                    cartdataloadstatuslivedata.value = DataLoadStatus.failUserNotSelectedCity("")
                    return@launch
                }
                val viewcartrepo = UserRepository().viewCart(getApplication(), userdata.cityId)
                if (viewcartrepo.status == RetrofitClient.SUCCESS) {
                    val cartlist =
                        (viewcartrepo.data as CartListResponse).items.filter {
                            !it.isBuyNow
                        }
                    UserRepository().saveCartData(getApplication(),ArrayList(cartlist))
                    cartdataloadstatuslivedata.value = DataLoadStatus
                        .success(Pair(true, ArrayList(cartlist)))
                }
                else{
                    cartdataloadstatuslivedata.value =
                        DataLoadStatus.fail(viewcartrepo.message ?: "")
                }
            }catch (e:Exception){
                // A failure here leaves the locally saved cart untouched; only the emitted status
                // changes.
                cartdataloadstatuslivedata.value= DataLoadStatus.fail("")
            }
        }
    }
    /**
     * Reads storage and sets the value synchronously, so it must run on the main thread. addToCart
     * calls it from viewModelScope, which satisfies this.
     */
    fun loadCartDataSaved() {
        cartdataloadstatuslivedata.value = DataLoadStatus
            .success(Pair(false,UserRepository().getCartDataSaved(getApplication())?: ArrayList()))
    }

}
