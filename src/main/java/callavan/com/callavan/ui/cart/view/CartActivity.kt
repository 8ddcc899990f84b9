/*
 * Runs the shopping cart screen. It builds a CartViewModel through a factory that is given
 * localized messages, observes its LiveData streams (cart contents, delivery address, payment
 * options, chosen payment type, promo code, order creation, item removal, quantity change and
 * featured items) and turns each DataLoadStatus state into view visibility changes. Click
 * listeners set up in onStart call into the view model or start other screens through
 * ActivityResult launchers. Their results feed back into the view model (address, promo code),
 * reload the cart (sign-in) or lead to the booking success screen. A RESULT_OK from that success
 * screen closes this screen with RESULT_OK as well.
 */
package callavan.com.callavan.ui.cart.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.razorpay.Checkout
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadErrorEnum
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.data.model.CartListResponse
import callavan.com.callavan.data.model.Deal
import callavan.com.callavan.data.model.FeaturedAdvertisement
import callavan.com.callavan.data.model.FeaturedProduct
import callavan.com.callavan.data.model.CallavanServiceType
import callavan.com.callavan.data.model.PromoCode
import callavan.com.callavan.data.model.StoreNewOrderResponse
import callavan.com.callavan.data.model.StorePurchasePaymentResultPashaBank
import callavan.com.callavan.data.model.StorePurchasePaymentResultPaytm
import callavan.com.callavan.data.model.StorePurchasePaymentResultRazorPay
import callavan.com.callavan.data.model.StorePurchasePaymentResultStripe
import callavan.com.callavan.data.model.UserAddress
import callavan.com.callavan.ui.cart.viewmodel.CartViewModel
import callavan.com.callavan.ui.cart.viewmodel.CartViewModelFactory
import callavan.com.callavan.ui.deal.adapter.FeaturedDealAdapterNew
import callavan.com.callavan.ui.dealdetails.view.DealDetailsActivity
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.ui.home.adapter.AdapterClickListenerWithTwoValues
import callavan.com.callavan.ui.home.adapter.FeaturedProductAdapter
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.payment.view.PaymentActivity
import callavan.com.callavan.ui.selectaddress.view.SelectAddressActivity
import callavan.com.callavan.ui.signin.view.SignInActivity
import callavan.com.callavan.ui.storebookingsuccess.view.StoreBookingSuccessActivity
import callavan.com.callavan.ui.storepromocodes.view.StorePromoCodeActivity
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.customviews.FontBoldButton
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontButton
import callavan.com.callavan.utils.customviews.FontRadioButton
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.hideKeyBoard
import callavan.com.callavan.utils.rotateWithLocale
import callavan.com.callavan.utils.showPriceWithFreeText
import callavan.com.callavan.utils.showPriceWithoutCurrencyWithFreeText
import callavan.com.callavan.utils.showPriceWithoutFreeTextWithPoints
import callavan.com.callavan.utils.toDoubleOrZero
import callavan.com.callavan.utils.toast
import kotlinx.coroutines.launch

class CartActivity : BaseActivity(),CartView {

    companion object{
        val RC_PAYTM = 452
        /**
         * Extra key under which newIntent stores the buy-now flag; onCreate reads it back with
         * false as the default.
         */
        val IS_BUY_NOW = "is buy now"

        /**
         * When the flag is true, a successful item removal closes the screen instead of reloading
         * the cart. The flag is also passed to the view model factory and to the success screen.
         */
        fun newIntent(context: Context,isbuynow:Boolean) : Intent {
            val intent =  Intent(context,CartActivity::class.java)
            intent.putExtra(IS_BUY_NOW,isbuynow)
            return intent
        }
    }

    /**
     * Assigned in onCreate. Most uses go through ?. so they do nothing while it is null. The
     * proceed button uses !! only after isUserLogined() returned true through ?., which proves it
     * non-null at that point.
     */
    var cartViewModel: CartViewModel? = null

    /**
     * Set to true at the end of onCreate and back to false when order creation succeeds or fails.
     */
    var loadingdata = false

    /**
     * Copied from the IS_BUY_NOW extra in onCreate before the view model factory is built, because
     * the factory takes it as an argument.
     */
    var isbuynow = false
    /**
     * Cleared on every successful cart load and set again only when the loaded cart has at least
     * one item.
     */
    var paymentoptions : CartListResponse.PaymentOptions? = null

    /**
     * Only RESULT_OK from the success screen is passed on: this screen then reports RESULT_OK to
     * its own caller and closes. Any other result leaves the cart open.
     */
    var successpagelauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if(result.resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * A cancelled selection or a missing address extra leaves the current address unchanged. A
     * non-null address goes to the view model, whose address LiveData then refreshes the address
     * card through the observer in onCreate.
     */
    val addressselectlauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if(result.resultCode == Activity.RESULT_OK){
            val userselecteddeliveryaddress = result.data?.getParcelableExtra<UserAddress?>(SelectAddressActivity.ADDRESS_SELECTED)
            if(userselecteddeliveryaddress!=null){
                cartViewModel?.setUserSelectedDeliveryAddress(userselecteddeliveryaddress)
            }
        }
    }

    /**
     * A picked code is checked twice before it is applied. First, the total without any code
     * (first.second, the figure shown as the estimate in pageLoadSuccess) must reach the code's
     * minimum order amount. Second, the total with the code must stay above zero. Example: a cart
     * estimate of 40.0 with a minimum of 50 is rejected. A 60.0 cart whose code brings the total
     * to 0.0 is also rejected. A code with no minimum counts as 0.0. The selection message is
     * toasted only when the code is applied and the message is non-null.
     */
    val promocodeactivitylauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if(result.resultCode == Activity.RESULT_OK){
            val promocodeselected = result.data?.getParcelableExtra<PromoCode?>(StorePromoCodeActivity.PROMO_CODE_SELECTED)
            val promocodeselectedmsg = result.data?.getStringExtra(
                StorePromoCodeActivity.PROMO_CODE_SELECTED_MSG)
            if(promocodeselected!=null){
                val totalsnopromoapplied = cartViewModel?.getTotals(null,true,false)
                val totalswithpromoapplied = cartViewModel?.getTotals(promocodeselected,false,false)
                val minorderamount = promocodeselected.minimumorderamount?.toDoubleOrZero()?:0.0
                if(totalsnopromoapplied!=null && totalswithpromoapplied!=null){
                    if(totalsnopromoapplied.first.second >= minorderamount){
                        if(totalswithpromoapplied.first.second > 0.0){
                            cartViewModel?.promoCodeAppliced(promocodeselected)
                            if(promocodeselectedmsg!=null){
                                toast(this,promocodeselectedmsg)
                            }
                        }
                        else{
                            toast(this,getString(R.string.promocode_not_appicable))
                        }
                    }
                    else{
                        toast(this,getString(R.string.promocode_not_appicable))
                    }
                }
            }
        }
    }

    /**
     * Reloads the cart after a successful sign-in, so the cart is fetched again for the now
     * logged-in user.
     */
    val signinpagelauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if(result.resultCode == Activity.RESULT_OK){
            cartViewModel?.loadCartData()
        }
    }

    /**
     * The payment screen's result carries one provider-specific result parcel. The keys are string
     * literals here, so they must match the extras the payment screen puts into its result intent.
     * Every non-null result starts its own coroutine in lifecycleScope, which is cancelled if this
     * activity is destroyed first.
     */
    val paymentpagelauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if(result.resultCode == Activity.RESULT_OK){
            val storepurchasepaymentresultrazorpay = result.data?.getParcelableExtra<StorePurchasePaymentResultRazorPay?>(
                "store purchase payment result razor pay")
            val storepurchasepaymentresultpaytm = result.data?.getParcelableExtra<StorePurchasePaymentResultPaytm?>(
                "store purchase payment result paytm")
            val storepurchasepaymentresultpasha = result.data?.getParcelableExtra<StorePurchasePaymentResultPashaBank?>(
                    "store purchase payment result pasha bank")
            val storepurchasepaymentresultstripe = result.data?.getParcelableExtra<StorePurchasePaymentResultStripe?>(
                "store purchase payment result stripe")
            storepurchasepaymentresultrazorpay?.also {
                paymentResultRazor ->
                lifecycleScope.launch {
                    showRazorPaySuccessAfterDelay(paymentResultRazor)
                }
            }
            storepurchasepaymentresultpaytm?.also {
                paymentResultPaytm ->
                lifecycleScope.launch {
                    showPaytmSuccessAfterDelay(paymentResultPaytm)
                }
            }
            storepurchasepaymentresultpasha?.also {
                paymentResultPasha ->
                lifecycleScope.launch {
                    showPashaBankSuccessAfterDelay(paymentResultPasha)
                }
            }
            storepurchasepaymentresultstripe?.also {
                paymentResultStripe ->
                lifecycleScope.launch {
                    showStripeSuccessAfterDelay(paymentResultStripe)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)
        setSupportActionBar(findViewById(R.id.tb_main))
        supportActionBar?.title = getString(R.string.cart)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Must be read before the factory below is built, since the factory receives this flag.
        isbuynow = intent.getBooleanExtra(IS_BUY_NOW,false)

        rotateWithLocale(
            this,
            findViewById<ImageView>(R.id.img_arw_promocode),
            findViewById<ImageView>(R.id.img_arw_paymentmode),
            findViewById<ImageView>(R.id.img_arw_cash),
            findViewById<ImageView>(R.id.img_arw_pay)
        )

        // Sets up the Razorpay SDK with the key from Constants and preloads its checkout using the
        // application context, so the checkout is ready before the user reaches an online payment.
        Checkout().setKeyID(Constants.RAZOR_PAY)
        Checkout.preload(applicationContext)

        // The strings are resolved here and handed to the view model so that it can return
        // user-facing messages. For example, dataValid's message is toasted by the proceed button.
        // ViewModelProvider uses the factory only when no CartViewModel exists yet for this
        // activity, so a recreated activity gets the existing instance.
        val factory = CartViewModelFactory(application,
            isbuynow,
            getString(R.string.select_country_msg),
            getString(R.string.please_select_city),
            getString(R.string.cart_is_empty),
            getString(R.string.delivery_address_not_selected_msg),
            getString(R.string.payment_not_selected_msg),
            getString(R.string.something_went_wrong_msg))
        cartViewModel = ViewModelProvider(this,factory).get(CartViewModel::class.java)
        // Every observer uses this activity as its lifecycle owner, so it only receives updates
        // while the activity is started and is removed when it is destroyed.
        cartViewModel?.getCartData()?.observe(this){
            onCreateCartDataStatus(it)
        }
        // A null address shows the add-address button in place of the card. A non-null address
        // fills the card, and the favourite name line is hidden when that name is blank.
        cartViewModel?.getUserSelectedDeliveryAddress()?.observe(this){
            hideKeyBoard(this)
            if(it==null){
                findViewById<CardView>(R.id.cv_user_selected_delivery_address).visibility = View.GONE
                findViewById<FontBoldButton>(R.id.btn_add_address).visibility = View.VISIBLE
            }
            else{
                findViewById<CardView>(R.id.cv_user_selected_delivery_address).visibility = View.VISIBLE
                findViewById<FontBoldButton>(R.id.btn_add_address).visibility = View.GONE
                findViewById<FontBoldTextView>(R.id.txt_fav_name).text = it.fav_name
                if(it.fav_name.isNullOrBlank()){
                    findViewById<FontBoldTextView>(R.id.txt_fav_name).visibility = View.GONE
                }
                else{
                    findViewById<FontBoldTextView>(R.id.txt_fav_name).visibility = View.VISIBLE
                }
                findViewById<FontTextView>(R.id.txt_address).text = it.address
                findViewById<FontTextView>(R.id.txt_google_address).text = it.google_address
                findViewById<FontBoldTextView>(R.id.txt_mobile).text = it.delivery_mob
            }
        }
        // Each load state of the payment options is routed to its handler; on success the data is
        // treated as a list of payment type codes.
        cartViewModel?.getAvailablePaymentOptions()?.observe(this){
            when(it.dataLoadStatusEnum){
                DataLoadStatusEnum.IDLE -> {
                    paymentTypeLoadIdle()
                }
                DataLoadStatusEnum.STARTED -> {
                    paymentTypeLoadStarted()
                }
                DataLoadStatusEnum.SUCCESS -> {
                    paymentTypeLoadSuccess(it.data as ArrayList<Int>)
                }
                DataLoadStatusEnum.FAILED -> {
                    paymentTypeLoadFailed(it.error)
                }
            }
        }
        // The view model's payment type is shown by setting both buttons explicitly, and any
        // unknown value unchecks both. Checking a button here fires the listener added in onStart,
        // which sets the same type again. The loop stops there, because setting an already checked
        // button does not notify its listener a second time.
        cartViewModel?.getPaymentTypeSelectedLiveData()?.observe(this) {
            hideKeyBoard(this)
            when (it) {
                Constants.PAYMENT_TYPE_COD -> {
                    findViewById<FontRadioButton>(R.id.rb_cash_on_delivery).isChecked = true
                    findViewById<FontRadioButton>(R.id.rb_online_payment).isChecked = false
                }
                Constants.PAYMENT_TYPE_ONLINE_PAYMENT -> {
                    findViewById<FontRadioButton>(R.id.rb_cash_on_delivery).isChecked = false
                    findViewById<FontRadioButton>(R.id.rb_online_payment).isChecked = true
                }
                else -> {
                    findViewById<FontRadioButton>(R.id.rb_cash_on_delivery).isChecked = false
                    findViewById<FontRadioButton>(R.id.rb_online_payment).isChecked = false
                }
            }
        }
        // Order creation states switch the proceed button and the processing indicator, and on
        // success open the booking success screen.
        cartViewModel?.getCreateOrderStatus()?.observe(this){
            when(it.dataLoadStatusEnum){
                DataLoadStatusEnum.IDLE -> {
                    createOrderIdle()
                }
                DataLoadStatusEnum.STARTED -> {
                    createOrderStarted()
                }
                DataLoadStatusEnum.SUCCESS -> {
                    createOrderSuccess(it.data)
                }
                DataLoadStatusEnum.FAILED -> {
                    createOrderFailed(it.error)
                }
            }
        }
        // The second promo text is hidden first and shown again only when a code is applied. It
        // then shows the code wrapped by the string_brackets format.
        cartViewModel?.getPromoCodeApplied()?.observe(this){
            hideKeyBoard(this)
            findViewById<FontBoldTextView>(R.id.txt_apply_promo_code_2).visibility = View.GONE
            if(it==null){
                findViewById<FontBoldTextView>(R.id.txt_apply_promo_code_1).text = getString(R.string.apply_promocode)
                findViewById<FontBoldTextView>(R.id.txt_apply_promo_code_1).setTextColor(ContextCompat.getColor(this,R.color.text_dark_blue))
            }
            else{
                findViewById<FontBoldTextView>(R.id.txt_apply_promo_code_1).text = getString(R.string.applied_promo_code_msg)
                findViewById<FontBoldTextView>(R.id.txt_apply_promo_code_1).setTextColor(ContextCompat.getColor(this,R.color.text_dark_blue))
                findViewById<FontBoldTextView>(R.id.txt_apply_promo_code_2).setTextColor(ContextCompat.getColor(this,R.color.text_dark_blue))
                findViewById<FontBoldTextView>(R.id.txt_apply_promo_code_2).text = getString(R.string.string_brackets,it.promo_code)
                findViewById<FontBoldTextView>(R.id.txt_apply_promo_code_2).visibility = View.VISIBLE
            }
        }
        // mainadapterposorid is used as the cart adapter position. A SUCCESS status with null data
        // is treated as an unsuccessful removal.
        cartViewModel?.getCartRemoveStatus()?.observe(this){
            when(it.dataLoadStatusEnum){
                DataLoadStatusEnum.IDLE -> {
                    cartRemoveIdle()
                }
                DataLoadStatusEnum.STARTED -> {
                    cartRemoveStarted(it.mainadapterposorid)
                }
                DataLoadStatusEnum.SUCCESS -> {
                    cartRemoveSuccess(it.mainadapterposorid,it.data ?: false)
                }
                DataLoadStatusEnum.FAILED -> {
                    cartRemoveFailed(it.mainadapterposorid,it.error)
                }
            }
        }
        // Same mapping as removal: the position comes from mainadapterposorid, and null success
        // data counts as false.
        cartViewModel?.getCartQtyChangeStatus()?.observe(this){
            when(it.dataLoadStatusEnum){
                DataLoadStatusEnum.IDLE -> {
                    cartQtyChangeIdle()
                }
                DataLoadStatusEnum.STARTED -> {
                    cartQtyChangeStarted(it.mainadapterposorid)
                }
                DataLoadStatusEnum.SUCCESS -> {
                    cartQtyChangeSuccess(it.mainadapterposorid,it.data ?: false)
                }
                DataLoadStatusEnum.FAILED -> {
                    cartQtyChangeFailed(it.mainadapterposorid,it.error)
                }
            }
        }
        loadingdata = true
        // Clearing the transformation method removes any text transformation, such as all caps
        // from the theme, so the shop-now label shows as written.
        findViewById<FontBoldButton>(R.id.btn_shop_now).transformationMethod = null
        // The featured products and deals sections stay hidden unless the load succeeds with a
        // non-empty list.
        cartViewModel?.getFeaturedProductAndDealData()?.observe(this){
            when(it.dataLoadStatusEnum){
                DataLoadStatusEnum.IDLE -> {
                    featuredItemsIdle()
                }
                DataLoadStatusEnum.STARTED -> {
                    featuredItemsLoadStarted()
                }
                DataLoadStatusEnum.SUCCESS -> {
                    featuredItemsLoadSuccess(it.data)
                }
                DataLoadStatusEnum.FAILED -> {
                    featuredItemsLoadFailed(it.error)
                }
            }
        }
    }

    /**
     * The SUCCESS cast only changes the static type to a non-null PaymentOptions triple. Because
     * of type erasure, the contents of the Triple are not checked at runtime.
     */
    private fun onCreateCartDataStatus(it: DataLoadStatus<Triple<ArrayList<Cart>, CartListResponse.PaymentOptions?,String>>){
        when(it.dataLoadStatusEnum){
            DataLoadStatusEnum.IDLE -> {
                pageIdle()
            }
            DataLoadStatusEnum.STARTED -> {
                pageLoadStarted()
            }
            DataLoadStatusEnum.SUCCESS -> {
                pageLoadSuccess(it.data as Triple<ArrayList<Cart>,CartListResponse.PaymentOptions,String>?)
            }
            DataLoadStatusEnum.FAILED -> {
                pageLoadFailed(it.error)
            }
        }
    }

    /**
     * The home arrow triggers onBackPressed. The method still falls through to super and returns
     * its result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Listeners are attached on every start. setOnClickListener and setOnCheckedChangeListener
     * replace any earlier listener, so repeated starts do not stack them.
     */
    override fun onStart() {
        super.onStart()
        findViewById<FontButton>(R.id.btn_retry).setOnClickListener {
            cartViewModel?.loadCartData()
        }
        // Choosing an address requires a login. A logged-out user gets a toast and the sign-in
        // screen, and any exception thrown while building or launching the intent is swallowed.
        findViewById<FontBoldButton>(R.id.btn_add_address).setOnClickListener {
            try {
                val viewmodel = cartViewModel
                if(viewmodel!=null){
                    if(viewmodel.isUserLogined()){
                        addressselectlauncher.launch(SelectAddressActivity.newIntent(this,
                            SelectAddressActivity.DELIVERY_ADDRESS,
                            getString(R.string.delivery_address),null,false,false,true))
                    }
                    else{
                        showLoginScreen()
                    }
                }
            }catch (_:Exception){}
        }
        // Both payment listeners react only when a button becomes checked, so unchecking one never
        // clears the view model's type.
        findViewById<FontRadioButton>(R.id.rb_cash_on_delivery).setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                cartViewModel?.setPayamentType(Constants.PAYMENT_TYPE_COD)
            }
        }
        findViewById<FontRadioButton>(R.id.rb_online_payment).setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                cartViewModel?.setPayamentType(Constants.PAYMENT_TYPE_ONLINE_PAYMENT)
            }
        }
        // Tapping the selected-address card reopens the address picker, with the same login check
        // as the add-address button.
        findViewById<LinearLayout>(R.id.llyt_user_selected_delivery_address).setOnClickListener {
            try {
                val viewmodel = cartViewModel
                if(viewmodel!=null){
                    if(viewmodel.isUserLogined()){
                        addressselectlauncher.launch(SelectAddressActivity.newIntent(this,
                            SelectAddressActivity.DELIVERY_ADDRESS,
                            getString(R.string.delivery_address),null,false,false,true))
                    }
                    else{
                        showLoginScreen()
                    }
                }
            }catch (_:Exception){}
        }
        // dataValid returns whether the cart is ready, plus a message; a blank message is replaced
        // by the generic error. When the cart is valid and the user is logged in, isCashOnDelivery
        // decides the route. (true, true) places a cash order directly. (true, false) opens the
        // payment page. A false first value does nothing.
        findViewById<FontBoldButton>(R.id.btn_proceed).setOnClickListener {
            val isdatavalid = cartViewModel?.dataValid()
            if(isdatavalid!=null){
                if(isdatavalid.first){
                    if(cartViewModel?.isUserLogined()==true){
                        val iscashondelivery = cartViewModel!!.isCashOnDelivery()
                        if(iscashondelivery.first){
                            if(iscashondelivery.second){
                                cartViewModel!!.createOrderUsingCashOnDelivery()
                            }
                            else{
                                showPaymentPage()
                            }
                        }
                    }
                    else{
                        showLoginScreen()
                    }
                }
                else{
                    toast(this,isdatavalid.second.ifBlank { getString(R.string.something_went_wrong_msg) })
                }
            }
        }
        // The promo screen's result is checked by promocodeactivitylauncher before anything is
        // applied.
        findViewById<CardView>(R.id.cv_apply_promocode).setOnClickListener {
            promocodeactivitylauncher.launch(StorePromoCodeActivity.newInstance(this))
        }
        // Returns the same RESULT_OK as a completed booking, so the caller handles both the same
        // way.
        findViewById<FontBoldButton>(R.id.btn_shop_now).setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Online payment is offered only for a positive total. With a total of 0.0, the user is asked
     * to choose cash on delivery instead. A total of 12.5 opens the payment screen for the STORE
     * service type, but only if the view model can build a request.
     */
    private fun showPaymentPage(){
        val totals = cartViewModel?.getTotals(null,false,false)
        if(totals!=null ){
            if(totals.first.second > 0.0){
                val paymentrequest =  cartViewModel?.getRequest()
                if(paymentrequest!=null){
                    paymentpagelauncher.launch(PaymentActivity.newIntent(this,CallavanServiceType.STORE,null,null,paymentrequest))
                }
            }
            else{
                toast(this,getString(R.string.please_select_cod_option))
            }
        }
    }

    /**
     * The toast explains why the sign-in screen appears; a successful sign-in reloads the cart
     * through signinpagelauncher.
     */
    private fun showLoginScreen() {
        toast(this,getString(R.string.please_login))
        signinpagelauncher.launch(SignInActivity.newIntent(this))
    }


    /**
     * Each page state sets all five of these views, so no view keeps a setting from the previous
     * state. Idle hides all of them, loading shows only the progress bar, failure shows only
     * retry, and success shows either the empty view or the content with the proceed card.
     */
    override fun pageIdle() {
        findViewById<NestedScrollView>(R.id.sv_main).visibility = View.GONE
        findViewById<CardView>(R.id.cv_cart_proceed).visibility = View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llyt_empty).visibility = View.GONE
    }

    override fun pageLoadStarted() {
        findViewById<NestedScrollView>(R.id.sv_main).visibility = View.GONE
        findViewById<CardView>(R.id.cv_cart_proceed).visibility = View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llyt_empty).visibility = View.GONE
    }

    /**
     * A USER_NOT_LOGINED error starts sign-in and closes this screen at once. Any other error is
     * toasted and leaves the retry button visible.
     */
    override fun pageLoadFailed(error: DataLoadError?) {
        hideKeyBoard(this)
        findViewById<NestedScrollView>(R.id.sv_main).visibility = View.GONE
        findViewById<CardView>(R.id.cv_cart_proceed).visibility = View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llyt_empty).visibility = View.GONE
        val errorbluserlogined = error?.dataLoadErrorEnum == DataLoadErrorEnum.USER_NOT_LOGINED
        if(errorbluserlogined){
            showLoginScreen()
            finish()
        }
        else{
            toast(this,error)
        }
    }

    /**
     * Everything is hidden first and then exactly one branch is shown. A null result or an empty
     * item list shows the empty view.
     */
    override fun pageLoadSuccess(cartlistresult: Triple<ArrayList<Cart>, CartListResponse.PaymentOptions, String>?) {
        hideKeyBoard(this)
        paymentoptions = null
        findViewById<NestedScrollView>(R.id.sv_main).visibility = View.GONE
        findViewById<CardView>(R.id.cv_cart_proceed).visibility = View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llyt_empty).visibility = View.GONE
        if(cartlistresult==null){
            findViewById<LinearLayout>(R.id.llyt_empty).visibility = View.VISIBLE
        }
        else{
            if(cartlistresult.first.isNullOrEmpty()){
                findViewById<LinearLayout>(R.id.llyt_empty).visibility = View.VISIBLE
            }
            else{
                paymentoptions = cartlistresult.second
                findViewById<NestedScrollView>(R.id.sv_main).visibility = View.VISIBLE
                findViewById<CardView>(R.id.cv_cart_proceed).visibility = View.VISIBLE
                // A remove action removes the item; a changed value is passed to changeCartItemQty
                // as the new quantity.
                findViewById<RecyclerView>(R.id.rcv_cart).adapter = CartAdapter(cartlistresult.first, CartItemClickListener(this),cartlistresult.third)
                // The totals are read by position: first is (subtotal, estimate) and second is
                // (discount, tax, shipping). Without a view model every figure falls back to 0.0.
                val totals = cartViewModel?.getTotals(cartlistresult.first,null,false,true) ?: Pair(Pair(0.0,0.0), Triple(0.0,0.0,0.0))
                findViewById<FontTextView>(R.id.txt_sub_total).text = showPriceWithoutFreeTextWithPoints(CommonUtils.getPriceAsString(totals.first.first),this)
                findViewById<FontTextView>(R.id.txt_discount).text = showPriceWithoutFreeTextWithPoints(CommonUtils.getPriceAsString(totals.second.first),this)
                findViewById<FontTextView>(R.id.txt_tax).text = showPriceWithoutFreeTextWithPoints(CommonUtils.getPriceAsString(totals.second.second),this)
                findViewById<FontTextView>(R.id.txt_shipping).text = showPriceWithoutFreeTextWithPoints(CommonUtils.getPriceAsString(totals.second.third),this)
                // Only the estimate uses the free-text formatter. The same estimate is then split
                // into a currency symbol and an amount for the two total buttons.
                findViewById<FontBoldTextView>(R.id.txt_estimate).text = showPriceWithFreeText(CommonUtils.getPriceAsString(totals.first.second),this)
                val symAndAmt = showPriceWithoutCurrencyWithFreeText(CommonUtils.getPriceAsString(totals.first.second),this)
                findViewById<FontBoldButton>(R.id.btn_total_symbol).text = symAndAmt.first
                findViewById<FontBoldButton>(R.id.btn_total).text = symAndAmt.second
            }
        }
    }

    /**
     * INVISIBLE, not GONE, keeps the proceed button's space in the layout while the processing
     * indicator takes its place.
     */
    override fun createOrderIdle() {
        findViewById<FontBoldButton>(R.id.btn_proceed).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llyt_processing).visibility = View.INVISIBLE
    }

    override fun createOrderStarted() {
        findViewById<FontBoldButton>(R.id.btn_proceed).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.llyt_processing).visibility = View.VISIBLE
    }

    /**
     * Only a non-null response restores the proceed button and opens the success screen, marked as
     * a non-online payment with the order id and the response's advertisements.
     */
    override fun createOrderSuccess(storeNewOrderResponse: StoreNewOrderResponse?) {
        hideKeyBoard(this)
        loadingdata = false
        if(storeNewOrderResponse!=null){
            findViewById<FontBoldButton>(R.id.btn_proceed).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llyt_processing).visibility = View.INVISIBLE
            showBookingSuccessScreen(storeNewOrderResponse.orderi,isonlinepayment = false,ads = storeNewOrderResponse.featuredAdvertisement)
        }
        else{
            toast(this,getString(R.string.something_went_wrong_msg))
        }
    }

    /**
     * For online payments the success screen opens only while getStoreBookingData() is non-null,
     * and otherwise nothing happens. The cash path always opens it and passes null for all four
     * provider results. Both paths pass isbuynow along.
     */
    internal fun showBookingSuccessScreen(neworderid:String?,
                                          storePurchasePaymentResultRazorPay: StorePurchasePaymentResultRazorPay? = null,
                                          storePurchasePaymentResultPaytm: StorePurchasePaymentResultPaytm? = null,
                                          storePurchasePaymentResultPashaBank: StorePurchasePaymentResultPashaBank? = null,
                                          storePurchasePaymentResultStripe: StorePurchasePaymentResultStripe? = null,
                                          isonlinepayment:Boolean,
                                          ads:ArrayList<FeaturedAdvertisement>?){
        if(isonlinepayment){
            if(cartViewModel?.getStoreBookingData()!=null){
                successpagelauncher.launch(StoreBookingSuccessActivity.newIntent(this,isonlinepayment,neworderid,
                    storePurchasePaymentResultRazorPay,
                    storePurchasePaymentResultPaytm,
                    storePurchasePaymentResultPashaBank,
                    storePurchasePaymentResultStripe,
                    isbuynow,
                    ads))
            }
        }
        else{
            successpagelauncher.launch(StoreBookingSuccessActivity.newIntent(this,isonlinepayment,neworderid,null,null,null,null,isbuynow,ads))
        }
    }

    /**
     * Restores the proceed button so the user can try again, and toasts the error.
     */
    override fun createOrderFailed(error: DataLoadError?) {
        hideKeyBoard(this)
        loadingdata = false
        findViewById<FontBoldButton>(R.id.btn_proceed).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llyt_processing).visibility = View.INVISIBLE
        toast(this,error)
    }

    override fun setCartItemRemoveStarted(pos: Int) {
        // The cast is nullable, so with no cart adapter set, for example while the cart is empty,
        // the call does nothing.
        val adapter = findViewById<RecyclerView>(R.id.rcv_cart).adapter as CartAdapter?
        adapter?.startedRemoving(pos)
    }

    /**
     * After a successful removal, a buy-now cart closes. A normal cart reloads, and
     * pageLoadSuccess then replaces the adapter.
     */
    override fun setCartItemRemoveCompleted(pos: Int,issuccess:Boolean) {
        val adapter = findViewById<RecyclerView>(R.id.rcv_cart).adapter as CartAdapter?
        adapter?.completedRemoving(pos)
        if(issuccess){
            if(isbuynow){
                finish()
            }
            else{
                cartViewModel?.loadCartData()
            }
        }
    }

    override fun cartRemoveIdle() {}

    override fun cartRemoveStarted(pos: Int) {
        setCartItemRemoveStarted(pos)
    }

    override fun cartRemoveSuccess(pos: Int, issuccess:Boolean) {
        hideKeyBoard(this)
        setCartItemRemoveCompleted(pos,issuccess)
    }

    override fun cartQtyChangeIdle() {

    }

    /**
     * A failed removal ends the adapter's removing state without a reload and toasts the error.
     */
    override fun cartRemoveFailed(pos: Int,error: DataLoadError?) {
        hideKeyBoard(this)
        setCartItemRemoveCompleted(pos,false)
        toast(this,error)
    }

    override fun cartQtyChangeStarted(pos: Int) {
        setCartQtyChangeStarted(pos)
    }

    /**
     * A successful change reloads the whole cart, so totals are recomputed from fresh data.
     */
    override fun cartQtyChangeSuccess(pos: Int, issuccess:Boolean) {
        hideKeyBoard(this)
        setCartQtyChangeCompleted(pos,issuccess)
    }

    /**
     * Unlike a failed removal, a failed quantity change only ends the adapter's changing state and
     * shows no message.
     */
    override fun cartQtyChangeFailed(pos: Int,error: DataLoadError?) {
        hideKeyBoard(this)
        setCartQtyChangeCompleted(pos,false)
    }

    /**
     * Uses the same nullable adapter cast as removal, so it does nothing when no cart adapter is
     * set.
     */
    override fun setCartQtyChangeStarted(pos: Int) {
        val adapter = findViewById<RecyclerView>(R.id.rcv_cart).adapter as CartAdapter?
        adapter?.startedChanging(pos)
    }

    override fun setCartQtyChangeCompleted(pos: Int,issuccess:Boolean) {
        val adapter = findViewById<RecyclerView>(R.id.rcv_cart).adapter as CartAdapter?
        adapter?.completedChanging(pos)
        if(issuccess){
            cartViewModel?.loadCartData()
        }
    }

    override fun featuredItemsIdle() {
        findViewById<LinearLayout>(R.id.llyt_featured_products).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llyt_featured_deals).visibility = View.GONE
    }

    override fun featuredItemsLoadStarted() {
        findViewById<LinearLayout>(R.id.llyt_featured_products).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llyt_featured_deals).visibility = View.GONE
    }

    /**
     * The third value of the triple is passed to the product adapter as its server date; a null
     * triple leaves both sections as they were.
     */
    override fun featuredItemsLoadSuccess(data: Triple<ArrayList<FeaturedProduct>, ArrayList<Deal>,String>?) {
        if (data != null) {
            setFeaturedProducts(data.first,data.third)
            setFeaturedDeals(data.second)
        }
    }

    /**
     * A failed load of the featured items hides both sections and shows no message.
     */
    override fun featuredItemsLoadFailed(error: DataLoadError?) {
        findViewById<LinearLayout>(R.id.llyt_featured_products).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llyt_featured_deals).visibility = View.GONE
    }

    private fun paymentTypeLoadIdle() {

    }

    private fun paymentTypeLoadStarted() {

    }

    /**
     * An empty list shows only cash on delivery. Otherwise each known code shows its row and
     * unknown codes are ignored. Example: [COD] shows only cash, and [COD, ONLINE] shows both. A
     * list holding only unknown codes leaves both rows hidden inside a visible payment section.
     */
    private fun paymentTypeLoadSuccess(data : ArrayList<Int>) {
        findViewById<LinearLayout>(R.id.llyt_payment).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llyt_cash_on_delivery).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llyt_online_payment).visibility = View.GONE
        if(data.isNullOrEmpty()){
            findViewById<LinearLayout>(R.id.llyt_cash_on_delivery).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llyt_online_payment).visibility = View.GONE
        }
        else{
            data.forEach {
                if(it == Constants.PAYMENT_TYPE_COD){
                    findViewById<LinearLayout>(R.id.llyt_cash_on_delivery).visibility = View.VISIBLE
                }
                if(it == Constants.PAYMENT_TYPE_ONLINE_PAYMENT){
                    findViewById<LinearLayout>(R.id.llyt_online_payment).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A null error only hides the payment section. Any non-null error closes the screen after a
     * toast, and a missing country gets its own message.
     */
    private fun paymentTypeLoadFailed(error: DataLoadError?) {
        findViewById<LinearLayout>(R.id.llyt_payment).visibility = View.GONE
        if(error!=null){
            if(error.dataLoadErrorEnum == DataLoadErrorEnum.USER_NOT_SELECTED_COUNTRY){
                toast(this,getString(R.string.select_country_msg))
                finish()
            }
            else{
                toast(this,getString(R.string.something_went_wrong_msg))
                finish()
            }
        }
    }

    /**
     * Each non-empty list builds a new adapter; an empty list hides the section instead.
     */
    private fun setFeaturedProducts(featuredproducts : List<FeaturedProduct>,serverdate:String){
        if(featuredproducts.isNullOrEmpty()){
            findViewById<LinearLayout>(R.id.llyt_featured_products).visibility = View.GONE
        }
        else{
            findViewById<LinearLayout>(R.id.llyt_featured_products).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rcv_featured_products).adapter = FeaturedProductAdapter(featuredproducts, FeaturedProductClickListener(this),serverdate,false)
        }
    }

    /**
     * Auto-scrolling starts only when there are at least two deals. It runs in lifecycleScope, so
     * it stops when this activity is destroyed.
     */
    private fun setFeaturedDeals(featureddeals : ArrayList<Deal>){
        if(featureddeals.isNullOrEmpty()){
            findViewById<LinearLayout>(R.id.llyt_featured_deals).visibility = View.GONE
        }
        else{
            findViewById<LinearLayout>(R.id.llyt_featured_deals).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rcv_featured_deals).adapter = FeaturedDealAdapterNew(featureddeals, FeaturedDealClickListener(this))
            if(featureddeals.size >= 2){
                lifecycleScope.launch {
                    autoScrollFeaturedDeals(featureddeals)
                }
            }
        }
    }

    /**
     * Opens the deal details and closes the cart. Any exception from starting the activity is
     * swallowed, and the cart then stays open.
     */
    internal fun showDealDetails(dealid:String){
        try {
            startActivity(DealDetailsActivity.newInstance(this,dealid))
            finish()
        }catch (_:Exception){}
    }
}
