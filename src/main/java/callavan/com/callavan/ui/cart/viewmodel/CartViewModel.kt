/*
 * Backs a store checkout screen. It loads the user's cart for the selected city, then the store's
 * payment methods, and exposes them through LiveData. It also holds the chosen delivery address,
 * payment type, applied promo code and the status of each item removal or quantity change. Totals
 * are worked out on demand from the last loaded cart list and the server date stored during that
 * load, so the totals, validation, order and payment-request methods only give real figures after
 * loadCartData has succeeded. A successful cart load goes on to load featured products and deals
 * and the user's saved addresses. Applying a promo code stores it and reloads the cart, and
 * getTotals can clear the code again.
 */
package callavan.com.callavan.ui.cart.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.util.HashMap

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.data.model.CartListResponse
import callavan.com.callavan.data.model.Deal
import callavan.com.callavan.data.model.FeaturedProduct
import callavan.com.callavan.data.model.CallavanServiceType
import callavan.com.callavan.data.model.PaymentMethods
import callavan.com.callavan.data.model.PaytmChecksum
import callavan.com.callavan.data.model.PromoCode
import callavan.com.callavan.data.model.StoreBookingData
import callavan.com.callavan.data.model.StoreNewOrderResponse
import callavan.com.callavan.data.model.StorePurchasePaymentRequest
import callavan.com.callavan.data.model.UserAddress
import callavan.com.callavan.data.model.api.HomeResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.toDoubleOrZero

import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * The message parameters are the texts placed in failure statuses. isbuynow picks which cart items
 * are shown and which order type is sent. Because init calls loadCartData, building the view model
 * starts a network load at once.
 */
class CartViewModel(application: Application,
                    val isbuynow:Boolean,
                    val countrynotselectedmsg:String,
                    val citynotselectedmsg:String,
                    val nocartitemsmsg:String,
                    val addressnotselectedmsg:String,
                    val paymenttypenotselectedmsg:String,
                    val errormsg:String): AndroidViewModel(application) {

    /**
     * These three values are only held for the caller through their setters and getters; nothing
     * else in this class reads them.
     */
    private var orderid:String? = null
    private var paymentid:String? = null
    private var receipt:String? = null

    /**
     * The Triple holds the cart items shown, the payment options from the cart response, and the
     * server date string. It starts idle until loadCartData sets it to started.
     */
    private val cartdataloadstatuslivedata = MutableLiveData<DataLoadStatus<Triple<ArrayList<Cart>, CartListResponse.PaymentOptions?,String>>>(DataLoadStatus.idle())
    private val userSelectedDeleiveryAddresslivedata = MutableLiveData<UserAddress?>(null)
    /**
     * Holds the payment type constants the store accepts, with cash on delivery listed before
     * online payment when both are present.
     */
    private  var paymentoptionsavailablelivedata = MutableLiveData<DataLoadStatus<ArrayList<Int>>>(DataLoadStatus.idle())
    /**
     * -1 means nothing has been picked. paymentModeSelected treats any value other than the two
     * payment constants as unselected.
     */
    private  var paymenttypeselectedlivedata = MutableLiveData<Int>(-1)
    private val createOrderstatuslivedata = MutableLiveData<DataLoadStatus<StoreNewOrderResponse>>(DataLoadStatus.idle())
    private val paytmchecksumloadstatuslivedata = MutableLiveData<DataLoadStatus<PaytmChecksum>>(DataLoadStatus.idle())
    /**
     * Has no initial value, so it reads null until a code is applied; getTotals can set it back to
     * null.
     */
    private val promocodeappliedlivedata = MutableLiveData<PromoCode?>()
    /**
     * Both status LiveData carry the list position passed in, so the screen can tell which row the
     * result is for.
     */
    private val cartremovestatuslivedata = MutableLiveData<DataLoadStatus<Boolean>>()
    private val cartqtychangestatuslivedata = MutableLiveData<DataLoadStatus<Boolean>>()
    /**
     * Starts as Constants.NO_DATE and is replaced on each successful cart load. It is passed to
     * Cart.getPrice, so every total and cart update prices items as of this date.
     */
    private var serverdate = Constants.NO_DATE
    /**
     * The Triple holds the featured products, the deals, and the server date from the home data
     * response.
     */
    private val featuredprodductanddealslivedata = MutableLiveData<DataLoadStatus<Triple<ArrayList<FeaturedProduct>, ArrayList<Deal>, String>>>()

    /**
     * Loading here means the cart status moves from idle to started as soon as the view model
     * exists.
     */
    init {
        loadCartData()
    }

    fun getCartData(): LiveData<DataLoadStatus<Triple<ArrayList<Cart>, CartListResponse.PaymentOptions?,String>>> = cartdataloadstatuslivedata

    fun getUserSelectedDeliveryAddress():LiveData<UserAddress?> = userSelectedDeleiveryAddresslivedata

    /**
     * Uses value rather than postValue, so it must be called on the main thread.
     */
    fun setUserSelectedDeliveryAddress(userAddress: UserAddress){
        userSelectedDeleiveryAddresslivedata.value = userAddress
    }

    fun getAvailablePaymentOptions(): LiveData<DataLoadStatus<ArrayList<Int>>>{
        return paymentoptionsavailablelivedata
    }

    fun getPaymentTypeSelectedLiveData(): LiveData<Int>{
        return paymenttypeselectedlivedata
    }

    /**
     * postValue applies the change later on the main thread, so a paymentModeSelected call
     * straight after may still see the old type.
     */
    fun setPayamentType(paymenttype: Int){
        paymenttypeselectedlivedata.postValue(paymenttype)
    }

    fun getCreateOrderStatus(): LiveData<DataLoadStatus<StoreNewOrderResponse>>{
        return createOrderstatuslivedata
    }

    fun getPaytmChecksum(): LiveData<DataLoadStatus<PaytmChecksum>>{
        return paytmchecksumloadstatuslivedata
    }

    fun getCartRemoveStatus(): LiveData<DataLoadStatus<Boolean>>{
        return cartremovestatuslivedata
    }

    fun getCartQtyChangeStatus(): LiveData<DataLoadStatus<Boolean>> = cartqtychangestatuslivedata

    fun setOrderId(orderid: String){
        this.orderid = orderid
    }

    fun getOrderId(): String? = orderid

    fun setPaymentId(paymentid:String){
        this.paymentid = paymentid
    }

    fun getPaymentId(): String? = paymentid

    fun setReceipt(receipt: String){
        this.receipt = receipt
    }

    fun getReceipt(): String? = receipt

    fun getFeaturedProductAndDealData(): LiveData<DataLoadStatus<Triple<ArrayList<FeaturedProduct>, ArrayList<Deal>, String>>>{
        return featuredprodductanddealslivedata
    }

    /**
     * The cart load runs as a chain: mark started, need a city, fetch the cart, then fetch payment
     * methods for the first item's store. Only when both calls succeed is the cart published and
     * the follow-up loads started. A missing city fails with an empty message. A failed call fails
     * with the server message, and any exception fails with an empty one.
     */
    fun loadCartData(){
        viewModelScope.launch {
            try {
                cartdataloadstatuslivedata.value = DataLoadStatus.started()
                val city = UserRepository().getUserCity(getApplication())
                if(city == null){
                    cartdataloadstatuslivedata.value = DataLoadStatus.failUserNotSelectedCity("")
                    return@launch
                }
                val response = UserRepository().viewCart(getApplication(),city.cityId)
                if(response.status == RetrofitClient.SUCCESS){
                    val result = (response.data as CartListResponse).items
                    // Every item is assumed to belong to one store, so the first item's storeId is
                    // used. An empty or null list sends "" to the payment method lookup.
                    val storeid = if(result != null && result.isNotEmpty())
                        result[0].storeId
                    else
                        ""
                    //now fetch payment options
                    val paymentmethodresponse = CallavanRepository().getPaymentMethods(getApplication(), CallavanServiceType.STORE.value,storeid)
                    if(paymentmethodresponse.status == RetrofitClient.SUCCESS){
                        // A store that offers both modes gives [PAYMENT_TYPE_COD,
                        // PAYMENT_TYPE_ONLINE_PAYMENT]; one that offers neither gives an empty
                        // list.
                        val ac = ArrayList<Int>()
                        if((paymentmethodresponse.data as PaymentMethods).hasCod()){
                            ac.add(Constants.PAYMENT_TYPE_COD)
                        }
                        if((paymentmethodresponse.data as PaymentMethods).hasOnlinePayment()){
                            ac.add(Constants.PAYMENT_TYPE_ONLINE_PAYMENT)
                        }
                        // The options are posted before the cart status turns to success. If the
                        // payment method call fails, this LiveData keeps its earlier value.
                        paymentoptionsavailablelivedata.postValue(DataLoadStatus.success(ac))
                        if(isbuynow){
                            // buy now shows only the most recently added buy-now item
                            val arr = result.filter { it.isBuyNow }.sortedByDescending { it.id }
                            // Sorting by id descending puts the newest buy-now item first. If
                            // there is no buy-now item, indexing throws, and the outer catch
                            // reports fail with an empty message.
                            val buynowitem = arr[0]
                            val list = ArrayList<Cart>()
                            list.add(buynowitem)
                            // serverdate is stored before the success status is published, so
                            // observers that call getTotals on that update already price items at
                            // the new date.
                            serverdate = response.data.serverdate
                            cartdataloadstatuslivedata.value = DataLoadStatus.success(Triple(first = list, second = response.data.paymentOptions, third = response.data.serverdate))
                            loadFeaturedProducAndDeal()
                            loadSavedUserAddresses()
                            return@launch
                        }
                        // In normal cart mode, buy-now items are left out and the server's order
                        // is kept.
                        val list = (result.filter { !it.isBuyNow })
                        serverdate = response.data.serverdate
                        cartdataloadstatuslivedata.value = DataLoadStatus.success(Triple(first = ArrayList(list), second = response.data.paymentOptions, third = response.data.serverdate))
                        loadFeaturedProducAndDeal()
                        loadSavedUserAddresses()
                    }else{
                        cartdataloadstatuslivedata.value = DataLoadStatus.fail(paymentmethodresponse.message?:"")
                    }
                }else{
                    cartdataloadstatuslivedata.value = DataLoadStatus.fail(response.message?:"")
                }
            }catch (e:Exception){
                cartdataloadstatuslivedata.value = DataLoadStatus.fail("")
            }
        }
    }

    /**
     * Works on the cart list last published. If nothing is loaded, it returns all zeros instead of
     * computing. The result shape is the same as the list overload.
     */
    fun getTotals(promocode:PromoCode? = null,withoutpromo:Boolean = false,checkappliedpromocode:Boolean): Pair<Pair<Double, Double>, Triple<Double,Double,Double>> {
        val cartlist = cartdataloadstatuslivedata.value?.data?.first
        if(cartlist != null)
            return getTotals(cartlist, promocode, withoutpromo, checkappliedpromocode)
        else
            return Pair(Pair(0.0,0.0), Triple(0.0,0.0,0.0))
    }

    /**
     * Returns ((item subtotal, grand total), (discount, tax, delivery)). Example: items priced
     * 100×2 and 50×1, shipping 10 and 0, tax 5 and 5. That gives subtotal 250, tax 10, delivery 10
     * and a pre-discount total of 270. A 10% code with limit 20 gives 27, capped to 20, so the
     * grand total is 250.
     */
    fun getTotals(cartlist: ArrayList<Cart>,promocodeadded:PromoCode? = null,withoutpromo: Boolean = false,checkappliedpromocode: Boolean): Pair<Pair<Double, Double>, Triple<Double,Double,Double>> {
        var totalprice = 0.0
        var totalamount = 0.0
        var totaltax = 0.0
        var totaldeliverycharge = 0.0
        cartlist.forEach {
            // Only price is multiplied by quantity. Shipping and tax are added once per cart line,
            // whatever the quantity.
            totalamount += it.getPrice(serverdate).toDoubleOrZero() * it.quantity.toDoubleOrZero()
            totaldeliverycharge += it.shippingCharge.toDoubleOrZero()
            totaltax += it.tax.toDoubleOrZero()
        }
        totalprice = totalamount + totaltax + totaldeliverycharge
        // withoutpromo forces no discount. Otherwise an explicit code argument wins over the code
        // held in promocodeappliedlivedata.
        val promocode= if (withoutpromo)
            null
        else
            if(promocodeadded == null)
                promocodeappliedlivedata.value
            else promocodeadded
        var discount = 0.0
        if(promocode != null){
            // For a fixed code, offer_percentage is used as an amount. For a percentage code, it
            // is a percent of the full total, tax and delivery included. Any other discount_type
            // gives no discount.
            if(promocode.discount_type == Constants.DISCOUNT_TYPE_FIXED){
                discount = promocode.offer_percentage.toDoubleOrZero()
            }else if(promocode.discount_type == Constants.DISCOUNT_TYPE_PERCENTAGE){
                discount = (promocode.offer_percentage.toDoubleOrZero() * totalprice) / 100
            }
            // offerpricelimit only caps the discount downward. With no limit, a fixed discount can
            // exceed the total and make it negative.
            if (promocode.offerpricelimit!= null){
                if (discount > promocode.offerpricelimit.toDoubleOrZero()){
                    discount = promocode.offerpricelimit.toDoubleOrZero()
                }
            }
        }
        val totalbeforediscount = totalprice
        totalprice -= discount
        // When checkappliedpromocode is true, this method writes promocodeappliedlivedata, so it
        // has side effects and must run on the main thread. A total of zero or less clears the
        // applied code even when the discount came from the promocodeadded argument.
        if(checkappliedpromocode && totalprice <= 0.0){
            // the applied promo code is dropped, so the total goes back to the undiscounted amount
            promocodeappliedlivedata.value = null
            discount = 0.0
            totalprice = totalbeforediscount
        }else if(checkappliedpromocode){
            // The minimum order check uses the applied code from LiveData, not the argument.
            val pc = promocodeappliedlivedata.value
            if(pc != null){
                val minimumorderamount = pc.minimumorderamount
                if(minimumorderamount != null){
                    // totalprice + discount is the pre-discount total. Example: total 270 against
                    // a minimum of 300 clears the code and returns 270 with a discount of 0.
                    if(totalprice + discount < minimumorderamount.toDoubleOrZero()){
                        promocodeappliedlivedata.value = null
                        discount = 0.0
                        totalprice = totalbeforediscount
                    }
                }
            }
        }
        // Callers read the parts by position: first.first is the subtotal, first.second the grand
        // total, and second is (discount, tax, delivery).
        return Pair(Pair(totalamount,totalprice), Triple(discount,totaltax,totaldeliverycharge))
    }

    /**
     * The checks run in order: cart items, non-negative grand total, address, payment mode. The
     * first failure's message is returned. Totals run with checkappliedpromocode false, so a fixed
     * discount of 300 on a total of 270 gives -30 and errormsg instead of dropping the code.
     */
    fun dataValid(): Pair<Boolean, String> {
        val cartlist = cartdataloadstatuslivedata.value?.data?.first
        if(cartlist.isNullOrEmpty()){
            return Pair(false,nocartitemsmsg)
        }
        val pricequantity = getTotals(cartlist, checkappliedpromocode = false)
        if(pricequantity.first.second < 0){
            return Pair(false,errormsg)
        }
        if(userSelectedDeleiveryAddresslivedata.value == null){
            return Pair(false,addressnotselectedmsg)
        }
        if(paymentModeSelected().first)
            return Pair(true,"")
        else
            return Pair(false, paymenttypenotselectedmsg)
    }

    /**
     * Returns (true, type) only for the two known payment constants. Otherwise, and for a null
     * value, it returns (false, -1).
     */
    fun paymentModeSelected(): Pair<Boolean, Int> {
        val paymentmode = paymenttypeselectedlivedata.value ?: return Pair(false,-1)
        when(paymentmode){
            Constants.PAYMENT_TYPE_COD -> {return Pair(true,Constants.PAYMENT_TYPE_COD)}
            Constants.PAYMENT_TYPE_ONLINE_PAYMENT -> {return Pair(true,Constants.PAYMENT_TYPE_ONLINE_PAYMENT)}
            else -> return Pair(false,-1)
        }
    }

    /**
     * first tells whether any valid mode is chosen; second tells whether that mode is cash on
     * delivery.
     */
    fun isCashOnDelivery(): Pair<Boolean, Boolean> {
        val paymentmode = paymentModeSelected()
        if(paymentmode.first){
            if(paymentmode.second== Constants.PAYMENT_TYPE_COD)
                return Pair(true, true)
            else
                return Pair(true, false)
        }
        return Pair(false,false)
    }

    /**
     * Checks the cart, country, city and delivery address in that order. Each one missing ends the
     * call with its own failure status, before any request is sent. The amounts come from
     * getTotals without the promo check, are sent as strings, and the first item's store id is
     * used for the whole order.
     */
    fun createOrderUsingCashOnDelivery(){
        viewModelScope.launch {
            try {
                createOrderstatuslivedata.value = DataLoadStatus.started()
                val cart = cartdataloadstatuslivedata.value?.data?.first
                if(cart.isNullOrEmpty()){
                    createOrderstatuslivedata.value = DataLoadStatus.fail(nocartitemsmsg)
                    return@launch
                }
                val country = UserRepository().getUserCountry(getApplication())
                if(country == null){
                    createOrderstatuslivedata.value = DataLoadStatus.failUserNotSelectedCountry(countrynotselectedmsg)
                    return@launch
                }
                val city = UserRepository().getUserCity(getApplication())
                if(city == null){
                    createOrderstatuslivedata.value = DataLoadStatus.failUserNotSelectedCity(citynotselectedmsg)
                    return@launch
                }
                val useraddress = userSelectedDeleiveryAddresslivedata.value
                if(useraddress == null){
                    createOrderstatuslivedata.value = DataLoadStatus.fail(addressnotselectedmsg)
                    return@launch
                }
                val storeid = cart[0].storeId
                val pricequantity = getTotals(cart, checkappliedpromocode = false)
                val discountid = getDiscountId()
                // The order type follows the constructor flag, so a buy-now screen always sends
                // BUYNOW.
                val type = if(isbuynow) Constants.BUYNOW else Constants.ADD_TO_CART
                val response = UserRepository().createOrderUsingCashOnDelivery(getApplication(), storeid = storeid,countryid = country.country_id.toString(),cityid = city.cityId, addressid = useraddress.id.toString(),subtotal = pricequantity.first.first.toString(),taxtotal = pricequantity.second.second.toString(),shiptotal = pricequantity.second.third.toString(),disctotal = pricequantity.second.first.toString(),grandtotal = pricequantity.first.second.toString(),discountid = discountid, buynow = type )
                if(response.status == RetrofitClient.SUCCESS){
                    createOrderstatuslivedata.value = DataLoadStatus.success((response.data))
                }else{
                    createOrderstatuslivedata.value = DataLoadStatus.fail(response.message?:"")
                }
            }catch (e:Exception){
                createOrderstatuslivedata.value = DataLoadStatus.fail("")
            }
        }
    }

    /**
     * Reads the stored login user through the repository; no network call is made here.
     */
    fun isUserLogined(): Boolean {
        val user = UserRepository().getLoginUser(getApplication())
        return user != null
    }

    /**
     * Online payment through Paytm is treated as available only when a country configuration is
     * stored and its paytm flag equals 1.
     */
    fun paytmPaymetAvailable(): Boolean {
        val countryconfig = UserRepository().getUserCountryConfiguration(getApplication())
        return countryconfig != null && countryconfig.paytm == 1
    }

    /**
     * Runs the same checks and totals as the cash-on-delivery order, but returns null instead of a
     * failure status. It saves the booking data through the repository before returning it.
     */
    fun getStoreBookingData(): StoreBookingData? {
        val cart = cartdataloadstatuslivedata.value?.data?.first
        if(cart.isNullOrEmpty()){
            return null
        }
        val country = UserRepository().getUserCountry(getApplication()) ?: return null
        val city = UserRepository().getUserCity(getApplication()) ?: return null
        val useraddress = userSelectedDeleiveryAddresslivedata.value ?: return null
        val storeid = cart[0].storeId
        val pricequantity = getTotals(cart, checkappliedpromocode = false)
        val discountid = getDiscountId()
        val data = StoreBookingData(storeid = storeid,countryid = country.country_id.toString(),cityid = city.cityId, addressid = useraddress.id.toString(),subtotal = pricequantity.first.first.toString(),taxtotal = pricequantity.second.second.toString(),shiptotal = pricequantity.second.third.toString(),distotal = pricequantity.second.first.toString(),grandtotal = pricequantity.first.second.toString(),discount_id = discountid)
        UserRepository().saveStoreBookingData(getApplication(),data)
        return data
    }

    /**
     * Returns "" when no promo code is applied; that value is sent as the discount id in orders
     * and payment requests.
     */
    fun getDiscountId(): String {
        val dc = promocodeappliedlivedata.value
        if(dc != null)
            return dc.offer_id.toString()
        return ""
    }

    /**
     * The reload sets the cart status to started and then success again. That gives observers a
     * new event on which to recompute totals with the code.
     */
    fun promoCodeAppliced(promocode:PromoCode){
        promocodeappliedlivedata.value = promocode
        loadCartData()
    }

    fun getPromoCodeApplied(): LiveData<PromoCode?>{
        return promocodeappliedlivedata
    }

    /**
     * Removal is sent as an add-to-cart request with quantity Constants.QTY_ZERO and the item's
     * current price and options. This method only reports the status with pos; it does not reload
     * the cart.
     */
    fun removeCartItem(cart: Cart,pos:Int){
        viewModelScope.launch {
            try {
                cartremovestatuslivedata.value = DataLoadStatus.started(pos)
                val city = UserRepository().getUserCity(getApplication())
                if(city == null){
                    cartremovestatuslivedata.value = DataLoadStatus.failUserNotSelectedCity("",pos)
                    return@launch
                }
                val map = HashMap<String,String>()
                try{
                    // The options are read from a nameValuePairs object inside the description
                    // JSON, and each value is copied as a string. If parsing fails, the map is
                    // left empty and the request is still sent.
                    val obj = JSONObject(cart.description).getJSONObject("nameValuePairs")
                    val iter = obj.keys()
                    while (iter.hasNext()){
                        val key = iter.next()
                        val value = obj.getString(key)
                        map[key] = value
                    }
                }catch (_:Exception){}
                val response = UserRepository().addStoreProductToCart(getApplication(),city.cityId,cart.productId,map,Constants.QTY_ZERO, price =  cart.getPrice(serverdate),isbuynow =  isbuynow,cart.optionId)
                if(response.status == RetrofitClient.SUCCESS){
                    cartremovestatuslivedata.value = DataLoadStatus.success(response.data,pos)

                }else{
                    cartremovestatuslivedata.value = DataLoadStatus.fail(response.message?:"",pos)
                }
            }catch (e:Exception){
                cartremovestatuslivedata.value = DataLoadStatus.fail("",pos)
            }
        }
    }

    /**
     * Uses the same add-to-cart request as removeCartItem, with the new quantity as a string. The
     * cart list is not reloaded here either.
     */
    fun changeCartItemQty(cart: Cart,pos: Int,qty:Int){
        viewModelScope.launch {
            try {
                cartqtychangestatuslivedata.value = DataLoadStatus.started(pos)
                val city = UserRepository().getUserCity(getApplication())
                if(city == null){
                    cartqtychangestatuslivedata.value = DataLoadStatus.failUserNotSelectedCity("",pos)
                    return@launch
                }
                val map = HashMap<String,String>()
                try{
                    val obj = JSONObject(cart.description).getJSONObject("nameValuePairs")
                    val iter = obj.keys()
                    while (iter.hasNext()){
                        val key = iter.next()
                        val value = obj.getString(key)
                        map[key] = value
                    }
                }catch (_:Exception){}
                val response = UserRepository().addStoreProductToCart(getApplication(),city.cityId,cart.productId,map,qty.toString(), price =  cart.getPrice(serverdate),isbuynow =  isbuynow,cart.optionId)
                if(response.status == RetrofitClient.SUCCESS){
                    cartqtychangestatuslivedata.value = DataLoadStatus.success(response.data,pos)
                }else{
                    cartqtychangestatuslivedata.value = DataLoadStatus.fail(response.message?:"",pos)
                }
            }catch (e:Exception){
                cartqtychangestatuslivedata.value = DataLoadStatus.fail("",pos)
            }

        }
    }

    /**
     * Returns null when there is no cart, no address, a grand total of zero or less, or any
     * exception. Unlike the order methods, it does not require a country or city. A missing
     * country sends an empty currency.
     */
    fun getRequest(): StorePurchasePaymentRequest? {
        try {
            val cart = cartdataloadstatuslivedata.value?.data?.first
            if(cart.isNullOrEmpty())
                return null
            val country = UserRepository().getUserCountry(getApplication())
            val countrycurrency = country?.currency ?: ""
            val storeid = cart[0].storeId
            val pricequantity = getTotals(cart, checkappliedpromocode = false)

            val amount = pricequantity.first.first
            val discountAmount = pricequantity.second.first
            val finalAmount = pricequantity.first.second
            val deliveryCharge = pricequantity.second.third
            val taxAmount = pricequantity.second.second
            val discountid = getDiscountId()
            val type = if(isbuynow) Constants.BUYNOW else Constants.ADD_TO_CART
            val userselectedaddress = userSelectedDeleiveryAddresslivedata.value ?: return null
            if(finalAmount<=0.0) return null
            return StorePurchasePaymentRequest(storeid,countrycurrency,amount.toString(),discountAmount.toString(),deliveryCharge.toString(),taxAmount.toString(),finalAmount.toString(),discountid,type, userselectedaddress.id.toString())
        }catch (e:Exception){
            return null
        }
    }

    /**
     * Passes straight through to UserRepository with the caller's context.
     */
    fun showStoreHomeAfterLaunch(context: Context) {
        UserRepository().showStoreHomeAfterLaunch(context)
    }

    /**
     * Needs both a selected city and a logged-in user before it asks for home data. Null deals
     * become an empty list, so observers get a non-null second value on success.
     */
    private fun loadFeaturedProducAndDeal(){
        viewModelScope.launch {
            try{
                val city = UserRepository().getUserCity(getApplication())
                if(city == null){
                    featuredprodductanddealslivedata.value = DataLoadStatus.failUserNotSelectedCity("")
                    return@launch
                }
                val user = UserRepository().getLoginUser(getApplication())
                if(user == null){
                    featuredprodductanddealslivedata.value = DataLoadStatus.failUserNotLogined("")
                    return@launch
                }
                val response = CallavanRepository().getHomeData(getApplication(),city.cityId,user.id)
                if(response.status == RetrofitClient.SUCCESS){
                    featuredprodductanddealslivedata.value = DataLoadStatus.success(Triple(first = (response.data as HomeResponse).featuredproduct, second = (response.data).featureddeals ?: ArrayList(), third = response.data.serverdate))
                }else{
                    featuredprodductanddealslivedata.value = DataLoadStatus.fail(response.message?:"")
                }
            }catch (e:Exception){
                featuredprodductanddealslivedata.value = DataLoadStatus.fail("")
            }
        }
    }

    /**
     * The stored address list is cleared first, outside the coroutine. If country, city or user is
     * missing, or the request fails, the stored list stays empty.
     */
    fun loadSavedUserAddresses(){
        UserRepository().clearUserAddressList(getApplication())
        val country = UserRepository().getUserCountry(getApplication())
        val city = UserRepository().getUserCity(getApplication())
        val user = UserRepository().getLoginUser(getApplication())
        if(country == null){
            return
        }
        if(city == null){
            return
        }
        if(user == null){
            return
        }

        viewModelScope.launch {
            try {
                val response = UserRepository().getUserAddressList(getApplication(),user.id,city.cityId)
                if(response.status == RetrofitClient.SUCCESS){
                    // For a near-me city, only addresses within 1 km of the stored nearby location
                    // are kept, and they are saved as non-editable. Otherwise the full list is
                    // saved as editable.
                    if(city.isNearMe){
                        // keep only the saved addresses within 1 km of the current location
                        val currentlocation = UserRepository().getNearbyAddress(getApplication())
                        val lat = currentlocation.first
                        val long = currentlocation.second
                        val list = response.data.filter {
                            CommonUtils.isDistanceBelow1KM(lat, long,it.latitude,it.longitude)
                        }
                        UserRepository().saveUserAddressList(getApplication(), ArrayList(list),isaddressnoneditable = true)
                        return@launch
                    }
                    UserRepository().saveUserAddressList(getApplication(), ArrayList(response.data),isaddressnoneditable = false)
                    return@launch
                }
            }catch (_:Exception){
                // Every exception ends up here, including coroutine cancellation when the view
                // model is cleared; it is logged and nothing is saved.
                Log.d("Job","Cancelled")
            }

        }

    }
}
