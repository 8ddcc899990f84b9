/*
 * Shows one store product's details, lets the user pick options and a quantity in a bottom sheet,
 * and sends the choice as a buy-now or add-to-cart request. onCreate takes the product id from the
 * intent, builds the view model and observes four LiveData streams, mapping each load status to
 * one group of view methods; onStart wires the buttons and the sheet. pageLoadSuccess fills the
 * screen and adds one option view per product option to llyt_options, in the same order, so
 * dataValid and setTimeData can find an option's view by its index. The shared state is
 * storeProductDetails, whose selectedprice changes when a SELECT value is chosen, and qtyselected,
 * which the counter sets; calculatePriceInPopuUp multiplies the two for the sheet's total. Buy-now
 * success and the cart icon both open the cart through cartlauncher, and a RESULT_OK from there is
 * passed back to this screen's caller as it closes.
 */
package callavan.com.callavan.ui.storeproductdetails.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.app.DatePickerDialog
import android.app.TimePickerDialog

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.ArrayList
import java.util.HashMap

import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadErrorEnum
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.data.model.StoreProductDetails
import callavan.com.callavan.ui.cart.view.CartActivity
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.ui.home.adapter.AdapterClickListenerWithTwoValues
import callavan.com.callavan.ui.imagepreview.view.ImagePreviewActivity
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.signin.view.SignInActivity
import callavan.com.callavan.ui.storeproductdetails.viewmodel.StoreProductDetailsViewModel
import callavan.com.callavan.ui.storeproductdetails.viewmodel.StoreProductDetailsViewModelFactory
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.StoreOptionEnum
import callavan.com.callavan.utils.customviews.StoreCustomCounterView
import callavan.com.callavan.utils.fromHtml
import callavan.com.callavan.utils.getScreenWidth
import callavan.com.callavan.utils.getYearMonthDayHourMinuteSecondWithTurnAroundTime
import callavan.com.callavan.utils.isRtl
import callavan.com.callavan.utils.showPriceWithFreeText
import callavan.com.callavan.utils.showPriceWithoutCurrencyWithFreeText
import callavan.com.callavan.utils.toDoubleOrZero
import callavan.com.callavan.utils.toast

import kotlinx.android.synthetic.main.activity_store_product_details.*
import kotlinx.android.synthetic.main.activity_store_product_details.view.*
import kotlinx.android.synthetic.main.bottom_sheet_product_option_selection.*
import kotlinx.android.synthetic.main.item_product_details_attribute.view.*
import kotlinx.android.synthetic.main.item_product_keyword.view.*
import kotlinx.android.synthetic.main.item_store_option_datetime.view.*
import kotlinx.android.synthetic.main.item_store_option_list.view.*
import kotlinx.android.synthetic.main.item_store_option_text.view.*

import ru.nikartm.support.ImageBadgeView

class StoreProductDetailsActivity : BaseActivity(), StoreProductDetailView {

    companion object{
        const val PRODUCTID = "product id"
        const val PRODUCTNAME = "product name"
        /**
         * Builds the launch intent; the name is shown as the toolbar title until the details load
         * and replace it with the loaded product name.
         */
        fun newIntent(context: Context, productid : String, productname : String) : Intent{
            val intent = Intent(context, StoreProductDetailsActivity::class.java)
            intent.putExtra(PRODUCTID, productid)
            intent.putExtra(PRODUCTNAME, productname)
            return intent
        }

        fun getProductVariantDetails(context: Context, storeProductDetails: StoreProductDetails, optionpos : Int, selectedpos : Int) : Pair<String, Triple<String, String, String>>{
            var price = storeProductDetails.getPrice(storeProductDetails.getServerdate()).toDoubleOrZero()
            var option = storeProductDetails.getProductoption().get(optionpos)
            // Options without a price variation keep the base price but still return the chosen
            // value's label.
            if(option.hasPriceVariation()){
                val optiovaltion = option.getOptionValues().get(selectedpos)
                if (optiovaltion.getOptionPriceOperator().equals(Constants.OPERATOR_PLUS)){
                    price += optiovaltion.getOptionPrice().toDoubleOrZero()
                    val amounttofree = showPriceWithoutCurrencyWithFreeText(price.toString(), context)
                    return Pair(optiovaltion.getOptionValue(),
                        Triple(CommonUtils.getPriceAsString(price),  amounttofree.first, amounttofree.second))
                }else if (optiovaltion.getOptionPriceOperator().equals(Constants.OPERATOR_MINUS)){
                    price -= optiovaltion.getOptionPrice().toDoubleOrZero()
                    val amounttofree = showPriceWithoutCurrencyWithFreeText(price.toString(), context)
                    return Pair(optiovaltion.getOptionValue(),
                        Triple(CommonUtils.getPriceAsString(price),  amounttofree.first, amounttofree.second))
                }else{
                    price += optiovaltion.getOptionPrice().toDoubleOrZero()
                    val amounttofree = showPriceWithoutCurrencyWithFreeText(price.toString(), context)
                    return Pair(optiovaltion.getOptionValue(),
                        Triple(CommonUtils.getPriceAsString(price),  amounttofree.first, amounttofree.second))
                }
            }else{
                val optiovaltion = option.getOptionValues().get(selectedpos)
                val amounttofree = showPriceWithoutCurrencyWithFreeText(price.toString(), context)
                return Pair(optiovaltion.getOptionValue(),
                    Triple(CommonUtils.getPriceAsString(price),amounttofree.first, amounttofree.second))
            }
        }
    }

    /**
     * Read from the launch intent in onCreate.
     */
    var productid : String? = null
    var productname : String? = null

    /**
     * Set only when a product id is present; every use goes through ?., so without it those calls
     * do nothing.
     */
    var storeProductDetailsViewModel : StoreProductDetailsViewModel? = null
    /**
     * Holds the last successful load, null before that or when the load returned no data. Its
     * selectedprice and the options' date and time fields are changed in place by the pickers and
     * by variant selection.
     */
    var storeProductDetails : StoreProductDetails? = null
    /**
     * Kept so a previous picker can be hidden before a new one replaces it.
     */
    var datePickerDialog : DatePickerDialog? = null
    var timepickerdialog : TimePickerDialog? = null
    /**
     * Scroll distance in pixels past which the toolbar price is shown; read from a dimension in
     * onCreate.
     */
    var scrolloutheight : Int? = null

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the activity is started. openCart and showCartPage both launch through it, so a
     * RESULT_OK from the cart closes this screen as well and forwards RESULT_OK to its caller.
     */
    var cartlauncher : ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if(it.resultCode == Activity.RESULT_OK){
            setResult(RESULT_OK)
            onBackPressed()
        }
    }

    /**
     * Quantity chosen with the sheet's counter; starts at 1, is multiplied by selectedprice for
     * the shown total, and is sent unchanged with buy and add requests.
     */
    var qtyselected : Int = 1
    /**
     * Created in onCreate inside the product id check; the lazy view properties below read from
     * it.
     */
    lateinit var bottomsheetproductoptionselection : BottomSheetDialog
    /**
     * Image URL last shown in img_image; while it is blank the preview does not open.
     */
    var currentimage : String = ""

    /**
     * Each lazy caches its first lookup, so none of these may be read before setContentView is
     * called on the sheet in onCreate, or a missing view would be cached for good.
     */
    val llyt_options by lazy { bottomsheetproductoptionselection.llyt_options }
    val scv_qty by lazy { bottomsheetproductoptionselection.scv_qty }
    val llyt_continue by lazy { bottomsheetproductoptionselection.llyt_continue }
    val txt_continue_msg by lazy { bottomsheetproductoptionselection.txt_continue_msg }
    val txt_continue_currency by lazy { bottomsheetproductoptionselection.txt_continue_currency }
    val txt_continue_amount by lazy {bottomsheetproductoptionselection.txt_continue_amount}
    val txt_name by lazy { bottomsheetproductoptionselection.txt_name }
    val cv_close by lazy { bottomsheetproductoptionselection.cv_close }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_product_details)
        productid = intent.getStringExtra(PRODUCTID)
        productname = intent.getStringExtra(PRODUCTNAME)
        // finish() only requests closing, so the lines below still run; the let block below skips
        // the setup when the id is null.
        if (productid.isNullOrBlank()) finish()
        setSupportActionBar(tb_main)
        tb_main.txt_product_name_title.text = productname
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        flwlyt_tags.setRtl(isRtl(this))
        scrolloutheight = resources.getDimensionPixelSize(R.dimen.product_detail_scroll_out_size)
        productid?.let {
            // The factory hands the product id to the view model, and ViewModelProvider returns
            // the same instance for this activity across configuration changes.
            storeProductDetailsViewModel = ViewModelProvider(this,  StoreProductDetailsViewModelFactory(application, it)).get(StoreProductDetailsViewModel::class.java)
            // Each LiveData carries a load status; the when maps every status to one view method,
            // and the observers follow this activity's lifecycle.
            storeProductDetailsViewModel?.productDetails?.observe(this){
                when(it.dataLoadStatusEnum){
                    DataLoadStatusEnum.IDLE -> pageIdle()
                    DataLoadStatusEnum.STARTED -> pageLoadStarted()
                    DataLoadStatusEnum.SUCCESS -> pageLoadSuccess(it.data)
                    DataLoadStatusEnum.FAILED -> pageLoadFailed(it.error)
                }
            }
            storeProductDetailsViewModel?.buyProductStatus?.observe(this){
                when(it.dataLoadStatusEnum){
                    DataLoadStatusEnum.IDLE -> buynowIdle()
                    DataLoadStatusEnum.STARTED -> buynowStarted()
                    DataLoadStatusEnum.SUCCESS -> buynowSuccess(it.data)
                    DataLoadStatusEnum.FAILED -> buynowFailed(it.error)
                }
            }
            storeProductDetailsViewModel?.addProductToCartStatus?.observe(this){
                when(it.dataLoadStatusEnum){
                    DataLoadStatusEnum.IDLE -> addproducttocartIdle()
                    DataLoadStatusEnum.STARTED -> addproducttocartStarted()
                    DataLoadStatusEnum.SUCCESS -> addproducttocartSuccess(it.data)
                    DataLoadStatusEnum.FAILED -> addproducttocartFailed(it.error)
                }
            }
            // Only a successful cart load updates the badge; other states leave the last shown
            // count in place.
            storeProductDetailsViewModel?.cartData?.observe(this){
                when(it.dataLoadStatusEnum){
                    DataLoadStatusEnum.SUCCESS -> showCartCount(it.data)
                    else -> {}
                }
            }
            // The sheet's content must be set before any of the lazy view properties is read.
            bottomsheetproductoptionselection = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
            bottomsheetproductoptionselection.setContentView(R.layout.bottom_sheet_product_option_selection)
            // These reads initialise the lazy properties right after setContentView.
            if (llyt_options == null) finish()
            if (scv_qty == null) finish()
            if (llyt_continue == null) finish()
            if (txt_continue_msg == null) finish()
            if (txt_continue_currency == null) finish()
            if (txt_continue_amount == null) finish()
            // The details card starts halfway down the product image
            val detailslayoutparams = cv_details.layoutParams as RelativeLayout.LayoutParams
            // Example: on a 1080 px wide screen where dp32 is 96 px, imagewidth is 984, so both
            // the card's top margin and the inner top padding are 492 px.
            val imagewidth = this.getScreenWidth() - resources.getDimensionPixelSize(R.dimen.dp32)
            val twodpmargin = resources.getDimensionPixelSize(R.dimen.dp8)
            detailslayoutparams.setMargins(twodpmargin, imagewidth/2, twodpmargin, twodpmargin)
            llyt_details.setPadding(twodpmargin, imagewidth/2, twodpmargin, twodpmargin)
            Log.d("Got", "Params")
            // Starts the sheet's counter at 1 and links its changes to the popup price.
            resetCounter()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow acts like back; super still runs and its result is returned.
        if (item.itemId == android.R.id.home){
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Idle hides every section, including the bar with the buy and add-to-cart buttons.
     */
    override fun pageIdle() {
        nsv_main.visibility = View.GONE
        btn_retry.visibility = View.GONE
        txt_empty.visibility = View.GONE
        pb_main.visibility = View.GONE
        cv_product_action.visibility = View.GONE
    }

    override fun pageLoadStarted() {
        nsv_main.visibility = View.GONE
        btn_retry.visibility = View.GONE
        txt_empty.visibility = View.GONE
        pb_main.visibility = View.VISIBLE
        cv_product_action.visibility = View.GONE
    }

    /**
     * Chooses the toast text: a null error gives the generic message, USER_NOT_SELECTED_CITY gives
     * please_select_city, and any other error uses its own message, falling back to the generic
     * text when that is null or blank. Only the retry button stays visible.
     */
    override fun pageLoadFailed(error: DataLoadError?) {
        nsv_main.visibility = View.GONE
        btn_retry.visibility = View.VISIBLE
        txt_empty.visibility = View.GONE
        pb_main.visibility = View.GONE
        cv_product_action.visibility = View.GONE
        var errormsg = when{
            error == null -> getString(R.string.something_went_wrong_msg)
            error.dataLoadErrorEnum == DataLoadErrorEnum.USER_NOT_SELECTED_CITY -> getString(R.string.please_select_city)
            else -> error.message ?: ""
        }
        if (errormsg.isBlank()) errormsg = getString(R.string.something_went_wrong_msg)
        toast(this, errormsg)
    }

    /**
     * Every section is hidden first, and the scroll view is shown again only when details exist;
     * the action bar stays visible even for an empty result.
     */
    override fun pageLoadSuccess(storeProductDetails: StoreProductDetails?) {
        nsv_main.visibility = View.GONE
        btn_retry.visibility = View.GONE
        txt_empty.visibility = View.GONE
        pb_main.visibility = View.GONE
        cv_product_action.visibility = View.VISIBLE
        this.storeProductDetails = storeProductDetails
        if (storeProductDetails == null){
            txt_empty.visibility = View.VISIBLE
        }else{
            // Each successful load resets the chosen price to the base price for the server date,
            // dropping any earlier variant choice.
            storeProductDetails.selectedprice = storeProductDetails.getPrice(storeProductDetails.getServerdate())
            val context = this
            nsv_main.visibility = View.VISIBLE
            tb_main.txt_product_name_title.text = storeProductDetails.getProductName()
            txt_product_name.text = storeProductDetails.getProductName()
            // The first image is shown at once; tapping a thumbnail swaps the large image and
            // currentimage.
            if (storeProductDetails.getProductimages().isEmpty()){
                img_image.visibility = View.GONE
                rcv_images.visibility = View.GONE
            }else{
                showImage(storeProductDetails.getProductimages().get(0))
                rcv_images.adapter = StoreProductImageAdapter(storeProductDetails.getProductimages(), object : AdapterClickListener<StoreProductDetails.ProductImage>{
                    override fun clickedInItem(
                        position: Int,
                        data: StoreProductDetails.ProductImage?,
                        adapteractionenum: AdapterActionEnum
                    ) {
                        data?.let { showImage(it) }
                    }
                })
            }
            txt_brand_name.text = storeProductDetails.getProductmanufacturer().getManufacturerLang1()
            txt_brand_name.visibility = if (!storeProductDetails.getProductmanufacturer().getManufacturerLang1().isBlank()) View.VISIBLE else View.GONE
            txt_price.text = showPriceWithFreeText(storeProductDetails.getPrice(storeProductDetails.getServerdate()), context)
            tb_main.txt_price_in_title.text = showPriceWithFreeText(storeProductDetails.getPrice(storeProductDetails.getServerdate()), context)
            txt_product_description.text = storeProductDetails.getProductDescription().fromHtml()
            txt_product_description.visibility = if (!storeProductDetails.getProductDescription().isBlank()) View.VISIBLE else View.GONE
            // Keywords arrive as one comma-separated string and blank pieces are dropped, so "red,
            // ,blue," yields the tags "red" and "blue". Old tags are removed before adding, so a
            // reload does not duplicate them.
            val keywords = storeProductDetails.getKeywords().split(",").filter { !it.isBlank() }
            if (keywords.isEmpty()){
                llyt_tags.visibility = View.GONE
            }else{
                llyt_tags.visibility = View.VISIBLE
                flwlyt_tags.removeAllViews()
                keywords.forEach {
                    val view = LayoutInflater.from(context).inflate(R.layout.item_product_keyword, null, false)
                    view.txt_keyword.text = it
                    flwlyt_tags.addView(view)
                }
            }
            if (storeProductDetails.getProductoption().isNullOrEmpty()){
                llyt_options?.visibility = View.GONE
            }else{
                llyt_options?.visibility = View.VISIBLE
                llyt_options?.removeAllViews()
                // One child per option is added in list order, each tagged with its index;
                // dataValid and setTimeData find views with getChildAt(index), so this order must
                // match getProductoption().
                storeProductDetails.getProductoption().forEachIndexed { index, productOption ->
                    val optiontype = StoreOptionEnum.getStoreOptionByValue(productOption.getOptionType())
                    var optionvalue= ""
                    val layoutInflater = LayoutInflater.from(context)
                    var optionview : View?
                    when(optiontype){
                        StoreOptionEnum.TEXT ->{
                            optionview = layoutInflater.inflate(R.layout.item_store_option_text, null,false)
                            optionview?.txt_option_text_name?.text = productOption.getOptionName()
                            // The first option value only becomes the hint; dataValid reads the
                            // typed text, so an untouched field counts as blank.
                            optionvalue = if (productOption.getOptionValues().size > 0) productOption.getOptionValues().get(0).getOptionValue() else ""
                            optionview?.edt_option_text_value?.hint = optionvalue
                            optionview?.tag = index
                            llyt_options?.addView(optionview)
                        }
                        StoreOptionEnum.SELECT->{
                            optionview = layoutInflater.inflate(R.layout.item_store_option_list, null,false)
                            optionview?.txt_option_list_title?.text = productOption.getOptionName()
                            // The callback's position is passed on as the option index and value
                            // as the index of the chosen value; together they set the variant
                            // price and refresh the sheet total.
                            optionview?.rcv_option_list?.adapter = StoreDetailOptionValueListAdapter(storeProductDetails, index, productOption.getOptionValues(), object : AdapterClickListenerWithTwoValues<StoreProductDetails.ProductOption.OptionValue>{
                                override fun clickedInItem(
                                    position: Int,
                                    data: StoreProductDetails.ProductOption.OptionValue?,
                                    value: Int,
                                    adapteractionenum: AdapterActionEnum
                                ) {
                                    changeProductVariant(position, value)
                                }
                            })
                            optionview?.rcv_option_list?.tag = index
                            optionview?.tag = index
                            llyt_options?.addView(optionview)
                        }
                        StoreOptionEnum.DATE_TIME->{
                            optionview = layoutInflater.inflate(R.layout.item_store_option_datetime, null,false)
                            optionview?.txt_opion_datetime_name?.text = productOption.getOptionName()
                            // The first option value serves as grey placeholder text until a valid
                            // date and time are picked.
                            optionvalue = if (productOption.getOptionValues().size > 0) productOption.getOptionValues().get(0).getOptionValue() else ""
                            optionview?.txt_option_datetime_selection?.text = optionvalue
                            optionview?.txt_option_datetime_selection?.setTextColor(ContextCompat.getColor(context, R.color.light_grey_text))
                            optionview?.txt_option_datetime_selection?.tag = index
                            optionview?.txt_option_datetime_selection?.setOnClickListener {
                                val position = it.tag as Int?
                                position?.let {
                                    // dateinfo.first holds the year, month and day to open the
                                    // picker on, and dateinfo.third is the earliest allowed
                                    // moment, used as the picker's minimum date.
                                    val dateinfo = getYearMonthDayHourMinuteSecondWithTurnAroundTime(storeProductDetails.getServerdate(), storeProductDetails.getTurnAroundTime())
                                    datePickerDialog?.hide()
                                    datePickerDialog = DatePickerDialog(this, R.style.DateTimePickerDialog, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                                        setDateData(position, year, month, dayOfMonth)
                                    }, dateinfo.first.first, dateinfo.first.second, dateinfo.first.third)
                                    datePickerDialog?.datePicker?.minDate = dateinfo.third.time
                                    datePickerDialog?.show()
                                    // Button colours are set after show(), because the dialog's
                                    // buttons do not exist before it is shown.
                                    datePickerDialog?.getButton(DatePickerDialog.BUTTON_NEGATIVE)?.setTextColor(Color.BLACK)
                                    datePickerDialog?.getButton(DatePickerDialog.BUTTON_POSITIVE)?.setTextColor(Color.BLACK)
                                }
                            }
                            optionview?.tag = index
                            llyt_options?.addView(optionview)
                        }
                        else -> {
                            // An empty view keeps the children in the same order as productoption.
                            val placeholder = View(context)
                            placeholder.tag = index
                            placeholder.visibility = View.GONE
                            llyt_options?.addView(placeholder)
                        }
                    }
                }
            }
            if (storeProductDetails.getProductattributes().isEmpty()){
                llyt_attribute_details.visibility = View.GONE
            }else{
                llyt_attribute_details.visibility = View.VISIBLE
                llyt_attributes.removeAllViews()
                storeProductDetails.getProductattributes().forEach {
                    val view = LayoutInflater.from(context).inflate(R.layout.item_product_details_attribute, null, false)
                    view.txt_attribute_key.text = it.getName()
                    view.txt_attribute_value.text = it.getValue()
                    llyt_attributes.addView(view)
                }
            }
            if (storeProductDetails.getRelatedproducts().isEmpty()){
                llyt_related_products.visibility = View.GONE
            }else{
                llyt_related_products.visibility = View.VISIBLE
                vp_products.adapter = RelatedProductsPagerAdapter(this, storeProductDetails.getRelatedproducts(), storeProductDetails.getServerdate())
                dots_indicator.attachTo(vp_products)
            }
        }
    }

    /**
     * Stores the picked date on the option at pos and opens a time picker; the value is only
     * checked after a time is chosen, in setTimeData. pos must be a valid option index.
     */
    internal fun setDateData(pos : Int, year : Int, month : Int, day : Int){
        storeProductDetails?.let {
            val option = it.productoption.get(pos)
            option.setYear(year)
            option.setMonth(month)
            option.setDay(day)
            timepickerdialog?.hide()
            // dateinfo.second gives the hour and minute to open on; false selects the 12-hour
            // picker.
            val dateinfo = getYearMonthDayHourMinuteSecondWithTurnAroundTime(it.getServerdate(), it.getTurnAroundTime())
            timepickerdialog = TimePickerDialog(this, R.style.DateTimePickerDialog, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                setTimeData(pos, hourOfDay, minute)
            }, dateinfo.second.first, dateinfo.second.second, false)
            timepickerdialog?.show()
            timepickerdialog?.getButton(TimePickerDialog.BUTTON_NEGATIVE)?.setTextColor(Color.BLACK)
            timepickerdialog?.getButton(TimePickerDialog.BUTTON_POSITIVE)?.setTextColor(Color.BLACK)
        }
    }

    /**
     * Stores the hour and minute, then checks the option's full date and time against the earliest
     * allowed moment, recomputed from the server date and turnaround time. A valid choice shows
     * option.getDateTime() in dark blue; an invalid one shows a toast and puts back the grey
     * placeholder.
     */
    internal fun setTimeData(pos : Int, hours : Int, minutes : Int){
        storeProductDetails?.let {
            val option = it.productoption.get(pos)
            option.setHour(hours)
            option.setMinute(minutes)
            // The option's view is found by position, which relies on llyt_options holding one
            // child per option in order.
            val optionview = llyt_options?.getChildAt(pos)
            val dateview = optionview?.txt_option_datetime_selection
            if (option.isValidDate(getYearMonthDayHourMinuteSecondWithTurnAroundTime(it.getServerdate(), it.getTurnAroundTime()).third)){
                dateview?.text = option.getDateTime()
                optionview?.txt_option_datetime_selection?.setTextColor(ContextCompat.getColor(this, R.color.text_dark_blue))
            }else{
                val context = this
                toast(context, getString(R.string.date_time_invalid))
                val defaulttext = if (option.getOptionValues().size > 0) option.getOptionValues().get(0).getOptionValue() else ""
                dateview?.text = defaulttext
                optionview?.txt_option_datetime_selection?.setTextColor(ContextCompat.getColor(context, R.color.light_grey_text))
            }
        }
    }

    /**
     * Replaces selectedprice with the price for this one choice, so with several priced options
     * only the most recently chosen one is reflected; then it refreshes the sheet total.
     */
    private fun changeProductVariant(optionpos: Int, selectedpos : Int){
        storeProductDetails?.let {
            it.selectedprice = getProductVariantDetails(this, it, optionpos, selectedpos).second.first
            calculatePriceInPopuUp()
        }
    }

    override fun showImage(productImage: StoreProductDetails.ProductImage) {
        currentimage = productImage.getImage()
        CommonUtils.loadImage(this, productImage.getImage(), imageview = img_image)
    }

    /**
     * Listeners are set on every start; each setter replaces the previous listener, so repeated
     * starts do not stack handlers.
     */
    override fun onStart() {
        super.onStart()
        btn_retry.setOnClickListener {
            storeProductDetailsViewModel?.loadProductDetails()
        }
        btn_buy_now.setOnClickListener {
            showBottomsheetForBuyNow()
        }
        btn_add_to_cart.setOnClickListener {
            showBottomsheetForAddToCart()
        }
        llyt_continue?.setOnClickListener {
            // The tag set by showBottomsheetForBuyNow or showBottomsheetForAddToCart picks the
            // action, and any tag other than BUYNOW leads to add to cart. The sheet closes only
            // when validation passes, and the map and option id from dataValid are passed on.
            if (it.tag as String? == Constants.BUYNOW){
                val validformation = dataValid()
                if (validformation.first){
                    bottomsheetproductoptionselection.dismiss()
                    buyProduct(validformation.third.first, validformation.third.second)
                }else{
                    validformation.second?.let { it1 -> toast(this, it1) }?:run {
                        toast(this, getString(R.string.data_validation_msg))
                    }
                }
            }else{
                val validformation = dataValid()
                if (validformation.first){
                    bottomsheetproductoptionselection.dismiss()
                    addProductToCart(validformation.third.first, validformation.third.second)
                }else{
                    validformation.second?.let { it1 -> toast(this, it1) }?:run {
                        toast(this, getString(R.string.data_validation_msg))
                    }
                }
            }
        }
        nsv_main.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Example: if the dimension resolves to 600 px, scrolling to 601 shows the price
                // in the toolbar, and scrolling back to 600 hides it.
                val scrolly = v.getScrollY()
                scrolloutheight?.let {
                    txt_price_in_title.visibility = if (scrolly > it) View.VISIBLE else View.GONE
                }
            }
        })
        img_cart.setOnClickListener {
            openCart()
        }
        img_cart_empty.setOnClickListener {
            openCart()
        }
        img_image.setOnClickListener {
            openImagePreview()
        }
        // The total is recomputed each time the sheet opens, since the quantity or the variant may
        // have changed while it was closed.
        bottomsheetproductoptionselection.setOnShowListener {
            calculatePriceInPopuUp()
        }
        cv_close?.setOnClickListener {
            bottomsheetproductoptionselection.dismiss()
        }
    }

    /**
     * The shown total is qtyselected times selectedprice, for example 3 × "12.5" gives 37.5 before
     * formatting; a non-numeric price counts as zero. The currency view is hidden when the
     * formatter returns a blank currency. With no loaded details the sheet is closed instead.
     */
    private fun calculatePriceInPopuUp(){
        storeProductDetails?.let {
            txt_name?.text = it.getProductName()
            val (currency, amount) = showPriceWithoutCurrencyWithFreeText((qtyselected * it.selectedprice.toDoubleOrZero()).toString(), this)
            txt_continue_currency?.text = currency
            txt_continue_currency?.visibility = if(currency.isNullOrBlank()) View.GONE else View.VISIBLE
            txt_continue_amount?.text = amount
        }?:run {
            bottomsheetproductoptionselection.dismiss()
        }
    }

    /**
     * The two sheet openers differ only in the continue button's tag, background, text and colour;
     * the tag is what the continue click reads.
     */
    private fun showBottomsheetForBuyNow(){
        llyt_continue?.let{
            it.tag = Constants.BUYNOW
            it.setBackgroundResource(R.drawable.app_8_crnr)
            val buttontextcolor = ContextCompat.getColor(this, R.color.black_to_app)
            txt_continue_msg?.setTextColor(buttontextcolor)
            txt_continue_msg?.text = getString(R.string.buy_item)
        }
        bottomsheetproductoptionselection.show()
    }

    private fun showBottomsheetForAddToCart(){
        llyt_continue?.let{ it ->
            it.tag = Constants.ADD_TO_CART
            it.setBackgroundResource(R.drawable.black_8_crnr)
            val buttontextcolor = ContextCompat.getColor(this, R.color.app_to_black)
            txt_continue_msg?.setTextColor(buttontextcolor)
            txt_continue_msg?.text = getString(R.string.add_item)
        }
        bottomsheetproductoptionselection.show()
    }

    /**
     * Nothing opens until an image has been shown.
     */
    private fun openImagePreview(){
        if (currentimage.isNotBlank()){
            startActivity(ImagePreviewActivity.newIntent(this, currentimage))
        }
    }

    /**
     * Returns (valid, message, (option map, option id, "")). With no options the map is empty and
     * the id is STORE_NO_PRODUCT_OPTION; with no loaded details the result is invalid and carries
     * the generic message.
     */
    override fun dataValid(): Triple<Boolean, String, Triple<HashMap<String, String>, String, String>> {
        var isvalid = true
        var validationmessage = ""
        val extrainfo = HashMap<String, String>()
        var optionid = Constants.STORE_NO_PRODUCT_OPTION
        storeProductDetails?.let {
            if (it.productoption.isEmpty()){
                extrainfo.clear()
                optionid = Constants.STORE_NO_PRODUCT_OPTION
            }else{
                isvalid = true
                // Each option's value is read from its view by index: the typed text for TEXT, the
                // adapter's selected value for SELECT, and the stored date and time for DATE_TIME.
                it.productoption.forEachIndexed { index, option ->
                    val optionview = llyt_options?.getChildAt(index)
                    var optionname = ""
                    var optionvalue = ""
                    val optiontype = StoreOptionEnum.getStoreOptionByValue(option.getOptionType())
                    when(optiontype){
                        StoreOptionEnum.TEXT->{
                            optionname = option.getOptionName()
                            optionvalue = optionview?.edt_option_text_value?.text?.toString()?:""
                        }
                        StoreOptionEnum.SELECT->{
                            optionname = option.getOptionName()
                            val optionadapter = optionview?.rcv_option_list?.adapter
                            if (optionadapter is StoreDetailOptionValueListAdapter){
                                if (optionadapter.getSelectedPos() >= 0){
                                    val values = option.getOptionValues().get(optionadapter.getSelectedPos())
                                    // The option id comes from the selected SELECT value; when
                                    // several SELECT options have a selection, the last one in
                                    // order wins, and the default stays if none has.
                                    optionid = values.id
                                    optionvalue = values.getOptionValue()
                                }else{
                                    optionvalue = ""
                                }
                            }else{
                                optionvalue = ""
                            }
                        }
                        StoreOptionEnum.DATE_TIME->{
                            optionname = option.getOptionName()
                            optionvalue = option.getDateTime()?:""
                        }
                        else -> {}
                    }
                    if (option.isOptionRequired()){
                        // Only the first missing required option sets the message. For example, if
                        // "Size" and "Colour" are both required and empty, the message names
                        // "Size", and the loop still collects the remaining options.
                        if (optionvalue.isBlank() && isvalid){
                            validationmessage = getString(R.string.please_add, option.getOptionName())
                            isvalid = false
                        }
                    }
                    // Entries are keyed by option name, so two options with the same name keep
                    // only the later value.
                    extrainfo.put(optionname, optionvalue)
                }
            }
        }?:run {
            isvalid = false
            validationmessage = getString(R.string.something_went_wrong_msg)
            extrainfo.clear()
            optionid = Constants.STORE_NO_PRODUCT_OPTION
        }
        return Triple(isvalid, validationmessage, Triple(extrainfo, optionid, ""))
    }

    /**
     * Each buy-now state swaps the button with its progress text; INVISIBLE keeps the button's
     * space so the bar does not shift.
     */
    override fun buynowIdle() {
        btn_buy_now.visibility = View.VISIBLE
        txt_buy_now.visibility = View.INVISIBLE
    }

    override fun buynowStarted() {
        btn_buy_now.visibility = View.INVISIBLE
        txt_buy_now.visibility = View.VISIBLE
    }

    /**
     * A USER_NOT_LOGINED error shows a prompt and opens sign-in; any other error is passed to the
     * toast helper as it is.
     */
    override fun buynowFailed(error: DataLoadError?) {
        btn_buy_now.visibility = View.VISIBLE
        txt_buy_now.visibility = View.INVISIBLE
        val userlogined = error?.dataLoadErrorEnum == DataLoadErrorEnum.USER_NOT_LOGINED
        if (userlogined){
            toast(this, getString(R.string.please_login))
            showLogin()
        }else{
            toast(this, error)
        }
    }

    /**
     * A successful buy now opens the cart with the flag set to true, through cartlauncher.
     */
    override fun buynowSuccess(data: Boolean?) {
        btn_buy_now.visibility = View.VISIBLE
        txt_buy_now.visibility = View.INVISIBLE
        showCartPage()
    }

    override fun addproducttocartIdle() {
        btn_add_to_cart.visibility = View.VISIBLE
        txt_add_to_cart.visibility = View.INVISIBLE
    }

    override fun addproducttocartStarted() {
        btn_add_to_cart.visibility = View.INVISIBLE
        txt_add_to_cart.visibility = View.VISIBLE
    }

    override fun addproducttocartFailed(error: DataLoadError?) {
        btn_add_to_cart.visibility = View.VISIBLE
        txt_add_to_cart.visibility = View.INVISIBLE
        val userlogined = error?.dataLoadErrorEnum == DataLoadErrorEnum.USER_NOT_LOGINED
        if (userlogined){
            toast(this, getString(R.string.please_login))
            showLogin()
        }else{
            toast(this, error)
        }
    }

    /**
     * Only a true result shows the success toast; null or false restore the button without a
     * message.
     */
    override fun addproducttocartSuccess(data: Boolean?) {
        btn_add_to_cart.visibility = View.VISIBLE
        txt_add_to_cart.visibility = View.INVISIBLE
        if (data == true){
            toast(this, getString(R.string.cart_add_success))
        }
    }

    /**
     * Sends the per-unit selectedprice along with the quantity, not the total shown in the sheet.
     */
    override fun addProductToCart(description: HashMap<String, String>, optionid: String) {
        storeProductDetails?.let {
            storeProductDetailsViewModel?.addProductToCart(qtyselected, it.selectedprice, description, optionid)
        }
    }

    override fun buyProduct(description: HashMap<String, String>, optionid: String) {
        storeProductDetails?.let {
            storeProductDetailsViewModel?.buyNow(qtyselected, it.selectedprice, description, optionid)
        }
    }

    override fun showLogin() {
        startActivity(Intent(this, SignInActivity::class.java))
    }

    /**
     * Opens the cart with true, where openCart passes false; both go through cartlauncher, so they
     * share the result handling.
     */
    override fun showCartPage() {
        cartlauncher.launch(CartActivity.newIntent(this, true))
    }

    fun storePurchaseSuccess(){
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun resetCounter(){
        qtyselected = 1
        // The listener's row position is fixed at 0, and every count change updates qtyselected
        // and the shown total. The counter starts at 1, matching qtyselected.
        scv_qty?.initialize(object : StoreCustomCounterView.CustomCounterListner(0){
            override fun countValueChanged(rowpos: Int, count: Int) {
                qtyselected = count
                calculatePriceInPopuUp()
            }

            override fun showDetails(rowpos: Int, count: Int) {

            }
        }, 1, true, true)
    }

    /**
     * The badge shows the number of cart entries, not their summed quantity; a null or empty list
     * swaps in the empty-cart icon.
     */
    override fun showCartCount(data: ArrayList<Cart>?) {
        img_cart.setBadgeTextFont(ResourcesCompat.getFont(this, R.font.proxima_nova_bold))
        if(data.isNullOrEmpty()){
            img_cart_empty.visibility = View.VISIBLE
            img_cart.visibility = View.GONE
        }else{
            img_cart_empty.visibility = View.GONE
            img_cart.visibility = View.VISIBLE
            img_cart.setBadgeValue(data.size)
        }
    }

    override fun openCart() {
        cartlauncher.launch(CartActivity.newIntent(this, false))
    }

    /**
     * Cart data is reloaded on every resume, so the badge reflects changes made in the cart or
     * after signing in.
     */
    override fun onResume() {
        super.onResume()
        storeProductDetailsViewModel?.loadCartData()
    }
}
