/*
 * Shows a summary of a service booking passed in through an intent bundle and lets the user choose
 * a payment type, apply a promo code or redeem points, then place the order. onCreate reads the
 * extras, builds the view model from the booking data and offline flag, and subscribes to its
 * LiveData streams. Each stream drives one part of the screen: the redeem-point load state, the
 * payment options, the promo label, the redeem card or the order-save progress. onStart attaches
 * click and check listeners that call back into the view model, and refreshUserBookingState
 * re-runs its validation to style the continue button. A successful save opens the success screen,
 * returns RESULT_OK and closes this one.
 */
package callavan.com.callavan.ui.servicebookingoverview.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadErrorEnum
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.PromoCode
import callavan.com.callavan.data.model.RedeemPoint
import callavan.com.callavan.data.model.ServiceBookingData
import callavan.com.callavan.data.model.ServiceBookingValidationEnum
import callavan.com.callavan.data.model.UserService
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.promocodes.view.PromoCodeActivity
import callavan.com.callavan.ui.servicebooking.view.ServiceBookingActivity
import callavan.com.callavan.ui.servicebookingoverview.viewmodel.ServiceBookingOverviewViewModel
import callavan.com.callavan.ui.servicebookingoverview.viewmodel.ServiceBookingOverviewViewModelFactory
import callavan.com.callavan.ui.servicebookingsuccess.view.ServiceBookingSuccessActivity
import callavan.com.callavan.ui.signin.view.SignInActivity
import callavan.com.callavan.ui.termsandconditions.enums.TermsPolicyType
import callavan.com.callavan.ui.termsandconditions.view.TermsAndConditonsActivity
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.DateUtils
import callavan.com.callavan.utils.rotateWithLocale
import callavan.com.callavan.utils.toast

import kotlinx.android.synthetic.main.activity_service_booking_overview.*

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ServiceBookingOverviewActivity : BaseActivity() {

    /**
     * Starts as the intent extra and is replaced each time serviceBookingDataLiveData emits; the
     * promo-code row reads serviceid from it.
     */
    var serviceBookingData: ServiceBookingData? = null
    /**
     * Set by setServiceBookingOverviewData from the loaded redeem data. The redeem listeners pass
     * it to the view model only when it is non-null, so a tap before loading shows the toast but
     * applies nothing.
     */
    var redeempoint:RedeemPoint? = null

    /**
     * Both strings stay empty unless the matching extra was supplied, and are handed unchanged to
     * addNewOrder.
     */
    var serviceoptionselected = ""
    var serviceoptionselectedtotal = ""
    /**
     * Read from the extras and passed only to the view model factory.
     */
    var checkofflinedata = false

    /**
     * Assigned in onCreate; the listeners that use it are attached in onStart, which runs after
     * onCreate.
     */
    lateinit var serviceBookingOverviewViewModel:ServiceBookingOverviewViewModel

    companion object{
        val SERVICE_BOOKING_OVERVIEW = "service booking overview"
        val CHECK_OFFLINE_DATA = "check offline data"


        /**
         * Everything goes into a nested Bundle under Constants.BUNDLE rather than top-level
         * extras, so onCreate must read it with getBundleExtra. The option strings are written
         * only when non-null, so onCreate's containsKey checks leave the fields empty for a null
         * argument.
         */
        fun newInstance(context: Context, serviceBookingData: ServiceBookingData,
                        optionsselected:String?=null,
                        optionsselectedtotal:String?=null,
                        checkofflinedata:Boolean): Intent {
            val intent = Intent(context, ServiceBookingOverviewActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(SERVICE_BOOKING_OVERVIEW, serviceBookingData)

            optionsselected?.let {
                bundle.putString(ServiceBookingActivity.SERVICE_OPTION,optionsselected)
            }
            optionsselectedtotal?.let {
                bundle.putString(ServiceBookingActivity.SERVICE_OPTION_TOTAL,optionsselectedtotal)
            }
            // The offline flag is always written, so the false default in onCreate applies only to
            // intents not built here.
            bundle.putBoolean(CHECK_OFFLINE_DATA,checkofflinedata)


            intent.putExtra(Constants.BUNDLE, bundle)
            return intent

        }


        /**
         * Request code matched in onActivityResult to pick up the selected promo code.
         */
        val RC_PROMO_CODE = 367

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_booking_overview)
        setSupportActionBar(tb_main)
        supportActionBar?.title = getString(R.string.service)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // With no bundle, serviceBookingData stays null and the success branch of the redeem-point
        // observer shows the empty message instead of the summary.
        val extras = intent.getBundleExtra(Constants.BUNDLE)
        serviceBookingData = extras?.getParcelable(SERVICE_BOOKING_OVERVIEW)
        if (extras != null){
            if (extras.containsKey(ServiceBookingActivity.SERVICE_OPTION)){
                // The "" default keeps the field non-null even if the key is present but maps to
                // null.
                serviceoptionselected = extras.getString(ServiceBookingActivity.SERVICE_OPTION,"")
            }
            if (extras.containsKey(ServiceBookingActivity.SERVICE_OPTION_TOTAL)){
                serviceoptionselectedtotal = extras.getString(ServiceBookingActivity.SERVICE_OPTION_TOTAL,"")
            }
            if (extras.containsKey(CHECK_OFFLINE_DATA)){
               checkofflinedata = extras.getBoolean(CHECK_OFFLINE_DATA,false)

            }
        }




        // ViewModelProvider returns the existing view model after a configuration change, so these
        // factory arguments take effect only when the view model is first created.
        serviceBookingOverviewViewModel = ViewModelProvider(this,ServiceBookingOverviewViewModelFactory(application,serviceBookingData,checkofflinedata)).get(ServiceBookingOverviewViewModel::class.java)

        serviceBookingOverviewViewModel.serviceBookingDataLiveData.observe(this@ServiceBookingOverviewActivity){
            serviceBookingData = it
        }

        // Only a false value acts: it opens sign-in and closes this screen, and true leaves the
        // screen as it is.
        serviceBookingOverviewViewModel.userLoginStatus.observe(this@ServiceBookingOverviewActivity){
            if (!it){
                showLoginPage()
               finish()
            }
        }

        // Any value other than the two known types clears both radio buttons. Setting isChecked
        // here also fires the check listeners from onStart, which react only when a button becomes
        // checked.
        serviceBookingOverviewViewModel.paymentTypeSelectedLiveData.observe(this@ServiceBookingOverviewActivity){
            when(it){
                Constants.PAYMENT_TYPE_COD ->{
                    rb_cash_on_delivery.isChecked = true
                    rb_online_payment.isChecked = false
                }
                Constants.PAYMENT_TYPE_ONLINE_PAYMENT ->{
                    rb_cash_on_delivery.isChecked = false
                    rb_online_payment.isChecked = true
                }
                else ->{
                    rb_cash_on_delivery.isChecked = false
                    rb_online_payment.isChecked = false
                }
            }
        }



        // The SUCCESS payload is the new order's id. The success screen is built from the view
        // model's userService, not from this id.
        serviceBookingOverviewViewModel.saveOrderStatus.observe(this@ServiceBookingOverviewActivity){
            when(it.dataLoadStatusEnum){
                DataLoadStatusEnum.IDLE ->{
                    savingNewOrderIdle()
                }
                DataLoadStatusEnum.STARTED ->{
                    savingNewOrderStarted()
                }
                DataLoadStatusEnum.SUCCESS ->{
                    val orderid = it.data

                    savingNewOrderSuccess(orderid)
                }
                DataLoadStatusEnum.FAILED ->{
                    savingNewOrderFailed()
                }
            }
        }

        // The second label is hidden first, so a null promo code leaves only the prompt text. A
        // non-null one shows the applied message plus the code wrapped by string_brackets.
        serviceBookingOverviewViewModel.promoCodeApplied.observe(this@ServiceBookingOverviewActivity){
            txt_apply_promo_code_2.visibility = View.GONE
            if (it == null){
                txt_apply_promo_code_1.text = getString(R.string.apply_promocode)
                txt_apply_promo_code_1.setTextColor(ContextCompat.getColor(this@ServiceBookingOverviewActivity,R.color.text_dark_blue))
            }
            else{
                txt_apply_promo_code_1.text = getString(R.string.applied_promo_code_msg)
                txt_apply_promo_code_1.setTextColor(ContextCompat.getColor(this@ServiceBookingOverviewActivity,R.color.text_dark_blue))


                txt_apply_promo_code_2.setTextColor(ContextCompat.getColor(this@ServiceBookingOverviewActivity,R.color.text_dark_blue))
                txt_apply_promo_code_2.text = getString(R.string.string_brackets,it.promo_code)
                txt_apply_promo_code_2.visibility = View.VISIBLE
            }
        }

        // Maps the payment-option load state to its handlers; only SUCCESS and FAILED change the
        // views.
        serviceBookingOverviewViewModel.availablePaymentOptions.observe(this@ServiceBookingOverviewActivity){
            when(it.dataLoadStatusEnum){
                DataLoadStatusEnum.IDLE ->{
                    paymentTypeLoadIdle()
                }
                DataLoadStatusEnum.STARTED ->{
                    paymentTypeLoadStarted()
                }
                DataLoadStatusEnum.SUCCESS ->{
                    val paymentoptions = it.data
                    paymentTypeLoadSuccess(paymentoptions)
                }
                DataLoadStatusEnum.FAILED ->{
                    paymentTypeLoadFailed(it.error)
                }
            }
        }

        // Each state first hides every top-level section, so at most one of the progress bar,
        // retry button or content is visible at a time.
        serviceBookingOverviewViewModel.getServiceredeempoint().observe(this@ServiceBookingOverviewActivity){
            when(it.dataLoadStatusEnum){
                DataLoadStatusEnum.IDLE ->{
                    supportActionBar?.title = getString(R.string.service)
                    txt_empty.visibility = View.GONE
                    sv_main.visibility = View.GONE
                    pb_main.visibility = View.GONE
                    btn_retry.visibility = View.GONE
                    btn_continue_booking.visibility = View.GONE

                }
                DataLoadStatusEnum.STARTED ->{
                    txt_empty.visibility = View.GONE
                    sv_main.visibility = View.GONE
                    pb_main.visibility = View.VISIBLE
                    btn_retry.visibility = View.GONE
                    btn_continue_booking.visibility = View.GONE
                }
                DataLoadStatusEnum.SUCCESS ->{
                    txt_empty.visibility = View.GONE
                    sv_main.visibility = View.GONE
                    pb_main.visibility = View.GONE
                    btn_retry.visibility = View.GONE
                    btn_continue_booking.visibility = View.GONE
                    // This passes the field, not the intent extra, so the overview shows whatever
                    // serviceBookingDataLiveData last emitted. Every section is hidden first;
                    // setServiceBookingOverviewData shows the scroll view and continue button
                    // again only when booking data is present.
                    setServiceBookingOverviewData(serviceBookingData,it.data)

                    // Re-checks booking validity once the summary is drawn, so the continue button
                    // starts with the right style.
                    refreshUserBookingState()

                }
                DataLoadStatusEnum.FAILED ->{
                    txt_empty.visibility = View.GONE
                    sv_main.visibility = View.GONE
                    pb_main.visibility = View.GONE
                    btn_retry.visibility = View.VISIBLE
                    btn_continue_booking.visibility = View.GONE
                    // A null or blank message falls back to the generic error; for example a
                    // message of "  " toasts something_went_wrong_msg.
                    var msg = it.message ?: ""
                    msg = msg.ifBlank { getString(R.string.something_went_wrong_msg) }
                    toast(msg)
                }
            }
        }

        // The checkbox shows checked whenever an applied redeem point exists. The listener is
        // removed before isChecked is set so that this programmatic change does not call
        // redeempointApplied or clearSelection again and toast; it is reattached afterwards.
        serviceBookingOverviewViewModel.redeempointapplied.observe(this@ServiceBookingOverviewActivity){

            chbx_redeem.setOnCheckedChangeListener(null)
            chbx_redeem.isChecked = it != null

            // Checked uses the blue card with white text, and unchecked uses the default card with
            // dark grey text.
            val backgroundresid = if (chbx_redeem.isChecked)R.drawable.card_bg_blue else R.drawable.card_bg
            llyt_redeem_background.setBackgroundResource(backgroundresid)

            val color = ContextCompat.getColor(this,if (chbx_redeem.isChecked)R.color.white else R.color.text_dark_grey)
            txt_redeem_coin.setTextColor(color)
            txt_coin_string.setTextColor(color)
            txt_redeem_discount.setTextColor(color)

            chbx_redeem.setOnCheckedChangeListener{
                gt,checked ->
                if (checked){
                    redeempoint?.let {
                        serviceBookingOverviewViewModel.redeempointApplied(redeemPoint = it)
                    }
                    toast(getString(R.string.redeem_point_applied))
                }
                else{
                    serviceBookingOverviewViewModel.clearSelection()
                    toast(getString(R.string.removed_redeem_points))
                }
            }

        }

        rotateWithLocale(this, *arrayOf(img_arw_promocode,
            img_arw_paymentmode,img_arw_cash,img_arw_pay
        ))


    }


    private fun paymentTypeLoadIdle(){

    }

    private fun paymentTypeLoadStarted(){

    }

    /**
     * The payment section is hidden on any failure. Both error kinds toast and close the screen,
     * and a null error leaves the screen open without a message.
     */
    private fun paymentTypeLoadFailed(error: DataLoadError?){
        llyt_payment.visibility = View.GONE
        error?.let {
            when(it.dataLoadErrorEnum){
                DataLoadErrorEnum.USER_NOT_SELECTED_COUNTRY->{
                    toast(getString(R.string.select_country_msg))
                    finish()
                }
                else ->{
                    toast(getString(R.string.something_went_wrong_msg))
                    finish()
                }
            }
        }

    }

    /**
     * Both rows are hidden first, then each known code reveals its row, so unknown codes are
     * ignored and duplicates are harmless. For example [PAYMENT_TYPE_COD] shows only the cash row,
     * and null or empty hides the whole payment section.
     */
    private fun paymentTypeLoadSuccess(paymentoptions: ArrayList<Int>?){
        llyt_payment.visibility = View.VISIBLE
        llyt_cash_on_delivery.visibility = View.GONE
        llyt_online_payment.visibility = View.GONE
        if (paymentoptions.isNullOrEmpty()){
            llyt_payment.visibility = View.GONE
            llyt_cash_on_delivery.visibility = View.GONE
            llyt_online_payment.visibility = View.GONE

        }
        else{
            paymentoptions.forEach {
                when(it){
                    Constants.PAYMENT_TYPE_COD -> {
                        llyt_cash_on_delivery.visibility = View.VISIBLE
                    }
                    Constants.PAYMENT_TYPE_ONLINE_PAYMENT -> {
                        llyt_online_payment.visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    /**
     * INVISIBLE rather than GONE keeps the progress row's space in the layout, so the button area
     * does not jump between states.
     */
    private fun savingNewOrderIdle(){
        btn_continue_booking.visibility = View.VISIBLE
        llyt_service_booking_progress.visibility = View.INVISIBLE
    }

    private fun savingNewOrderStarted(){
        btn_continue_booking.visibility = View.INVISIBLE
        llyt_service_booking_progress.visibility = View.VISIBLE
    }

    private fun savingNewOrderSuccess(orderid:Int?){
        btn_continue_booking.visibility = View.VISIBLE
        llyt_service_booking_progress.visibility = View.INVISIBLE

        // The order id is not needed here; the success screen gets the view model's userService.
        showBookingSuccessPage(serviceBookingOverviewViewModel.userService)

    }

    /**
     * The success screen opens only when userService is non-null, but RESULT_OK is set and this
     * screen closes in either case.
     */
    private fun showBookingSuccessPage(userService: UserService?){
        userService?.let { startActivity(ServiceBookingSuccessActivity.newInstance(this,it)) }
        setResult(Activity.RESULT_OK)
        finish()
    }






    /**
     * The button comes back so the user can retry after the error toast.
     */
    private fun savingNewOrderFailed(){
        btn_continue_booking.visibility = View.VISIBLE
        llyt_service_booking_progress.visibility = View.INVISIBLE

        toast(getString(R.string.something_went_wrong_msg))
    }

    private fun showLoginPage(){
        startActivity(Intent(this@ServiceBookingOverviewActivity, SignInActivity::class.java))
    }

    /**
     * The redeem point is stored even when the booking data is null, so the redeem listeners can
     * still see it.
     */
    private fun setServiceBookingOverviewData(serviceBookingData: ServiceBookingData?,redeempoint: RedeemPoint?){
        this.redeempoint = redeempoint

        serviceBookingData?.let {
            val serviceName = it.servicename
            supportActionBar?.title = serviceName
            txt_empty.visibility = View.GONE
            txt_service_name.text = it.servicename

            // The calendar is built from the separate day, month and year fields, then formatted
            // for the current locale.
            val calendar = DateUtils.getCalendar(it.scheduledday,it.scheduledmonth,it.scheduledyear)
            txt_scheduled_date.text = DateUtils.getDateString5(calendar,this@ServiceBookingOverviewActivity)

            // A null time slot leaves the text null. The row's visibility depends on the
            // scheduledtime string, not on the slot object.
            val timeslot = it.scheduledtimeslot?.getLocaleTimeSlotStringLine(this@ServiceBookingOverviewActivity,false)
            txt_scheduled_time.text = timeslot

            llyt_scheduled_time.visibility = if (it.scheduledtime.isNotEmpty())View.VISIBLE else View.GONE
            llyt_scheduled_time_seperation.visibility = if (it.scheduledtime.isNotEmpty())View.VISIBLE else View.GONE

            // The service information list is flattened to text, and its row and separator are
            // shown only when that text is non-empty.
            val serviceinformation = CommonUtils.serviceInformationListToText(it.serviceinformation)
            txt_service_information.text = serviceinformation
            llyt_servie_information.visibility = if (serviceinformation.isNotEmpty())View.VISIBLE else View.GONE
            llyt_servie_information_seperation.visibility = if (serviceinformation.isNotEmpty())View.VISIBLE else View.GONE

            // Each address card is hidden by default and shown only when its flag asks for it and
            // the address is non-null. Delivery compares with Constants.ADDRESS_NEEDED, while
            // pickup compares with the literal 1.
            cv_delivery_address.visibility = View.GONE
            if (it.deliveryaddressrequired == Constants.ADDRESS_NEEDED){
                val address = it.deliveryaddress

                if (address != null){
                    cv_delivery_address.visibility = View.VISIBLE
                    txt_address_fav_name.text = address.fav_name

                    // The favourite name is hidden when it is null or blank.
                    txt_address_fav_name.visibility = if (address.fav_name?.isNotBlank() == true)View.VISIBLE else View.GONE

                    txt_address.text = address.address
                    txt_google_address.text = address.google_address
                    txt_address_phone.text = address.delivery_mob
                }
            }


            cv_pickup_address.visibility = View.GONE
            if (it.pickupaddressneeded == 1){
                val address = it.pickupAddress
                if (address != null){
                    cv_pickup_address.visibility = View.VISIBLE

                    txt_pick_up_address_fav_name.text = address.fav_name

                    txt_pick_up_address_fav_name.visibility = if(address.fav_name?.isNotBlank() == true) View.VISIBLE else View.GONE

                    txt_pick_up_address.text = address.address
                    txt_pick_up_google_address.text = address.google_address
                    txt_pick_up_address_phone.text = address.delivery_mob
                }
            }





          // These two views were hidden by the redeem-point observer before this call, and are
          // shown again only on this non-null path.
          sv_main.visibility = View.VISIBLE

            btn_continue_booking.visibility = View.VISIBLE



            // The redeem card and its "or" divider appear only when redeemPoint parses to a
            // non-zero integer. For example "", "abc" and "0" hide them, and "50" shows them.
            if (redeempoint == null) {
                llyt_redeem_point.visibility = View.GONE
                llyt_or.visibility = View.GONE
            }
            else{
                if (redeempoint.redeemPoint.isBlank()){
                    llyt_redeem_point.visibility = View.GONE
                    llyt_or.visibility = View.GONE
                }
                else if (redeempoint.redeemPoint.toIntOrNull() == null){
                    llyt_redeem_point.visibility = View.GONE
                    llyt_or.visibility = View.GONE
                }
                else if (redeempoint.redeemPoint.toInt() == 0){

                    llyt_redeem_point.visibility = View.GONE
                    llyt_or.visibility = View.GONE
                }
                else{
                    llyt_redeem_point.visibility = View.VISIBLE
                    llyt_or.visibility = View.VISIBLE
                    txt_total_point.text = redeempoint.totalPoint
                    txt_redeem_coin.text = redeempoint.redeemPoint
                    // The parsed point count picks the plural form of the coin label; for example
                    // 1 and 50 can take different forms.
                    txt_coin_string.text = resources.getQuantityString(R.plurals.coin_string,redeempoint.redeemPoint.toIntOrNull()?:0)
                    txt_redeem_discount.text = getString(R.string.redeem_amount,redeempoint.redeemprice)

                }


            }
        }?:run{

            // Without booking data the screen shows only the empty message, with the default title
            // and no continue button.
            supportActionBar?.title = getString(R.string.service)
            txt_empty.visibility = View.VISIBLE
            sv_main.visibility = View.GONE
            btn_continue_booking.visibility = View.GONE

        }

        // The clickable span and the colour span both cover only the appended part, from the
        // prefix length to the full length. For example, a 20-character prefix plus an
        // 18-character link makes characters 20 to 38 tappable.
        val serviceTermsAndConditions = getString(R.string.signup_policies_start)
        val termsServiceClickable = getString(R.string.terms_and_conditions_small)
        val completeString = serviceTermsAndConditions + termsServiceClickable

        val wordToSpan: Spannable = SpannableStringBuilder(completeString)
        wordToSpan.setSpan(object : ClickableSpan() {
                override fun onClick(p0: View) {
                showTermsAndConditions()
            }
        }, serviceTermsAndConditions.length, completeString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        wordToSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@ServiceBookingOverviewActivity,
            R.color.text_dark_grey)), serviceTermsAndConditions.length, completeString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)



        txt_service_terms_and_conditions.text = wordToSpan
        // ClickableSpan receives taps only when the TextView has LinkMovementMethod, and the
        // transparent highlight hides the tap highlight on the link.
        txt_service_terms_and_conditions.movementMethod = LinkMovementMethod.getInstance()
        txt_service_terms_and_conditions.highlightColor = Color.TRANSPARENT


    }

    private fun showTermsAndConditions(){
        val intent = Intent(this,TermsAndConditonsActivity::class.java)
        // The extra selects the terms document rather than another policy type.
        intent.putExtra(TermsAndConditonsActivity.TERMS_TYPE, TermsPolicyType.TERMS)
        startActivity(intent)

    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            // The inner return true exits the function directly, so up-navigation closes the
            // screen without reaching the superclass.
            android.R.id.home ->{
                finish()
                return true
            }
            else ->{
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Listeners are attached on every start; each setter replaces the previous listener, so
        // repeated starts do not stack handlers.
        listeners()
        rotateImages()


    }

    private fun listeners(){
        btn_continue_booking.setOnClickListener {


            // dataValid returns a pair: first is whether the order can be placed, and second is
            // the reason it cannot. Only missing service details and a missing payment type give
            // feedback; other reasons do nothing.
            val datavalid = serviceBookingOverviewViewModel.dataValid()
            if (datavalid.first){
                serviceBookingOverviewViewModel.addNewOrder(serviceoptionselected,serviceoptionselectedtotal)
            }
            else{
                when(datavalid.second){

                    ServiceBookingValidationEnum.SERVICE_DETAILS_NOT_LOADED->{
                        toast(getString(R.string.service_booking_data_not_found_msg))
                    }

                    ServiceBookingValidationEnum.PAYMENT_NOT_SELECTED ->{
                        toast(getString(R.string.payment_not_selected_msg))
                    }
                    else ->{

                    }
                }
            }

        }

        llyt_promo_code.setOnClickListener {
            // The promo screen is opened with this service's id, and its chosen code comes back
            // through onActivityResult.
            startActivityForResult(PromoCodeActivity.newInstance(this,serviceBookingData!!.serviceid),
                RC_PROMO_CODE
            )
        }

        // Only a transition to checked acts, so the radio button that gets unchecked when the
        // other is selected causes no extra call.
        rb_cash_on_delivery.setOnCheckedChangeListener{
           btn,checked->
            if (checked){
                serviceBookingOverviewViewModel.setPayamentType(Constants.PAYMENT_TYPE_COD)

                refreshUserBookingState()
            }
        }

        rb_online_payment.setOnCheckedChangeListener {
                btn, checked ->
            if (checked){
                serviceBookingOverviewViewModel.setPayamentType(Constants.PAYMENT_TYPE_ONLINE_PAYMENT)
                refreshUserBookingState()
            }
        }

        btn_retry.setOnClickListener {
            // Reloads redeem points and payment options; the redeem-point observer then walks the
            // screen through its progress, content or retry states.
            serviceBookingOverviewViewModel.loadRedeemPointAndPaymentOptionsAvailable()
        }

        // The row toggles against the checkbox's current state but does not change the checkbox
        // itself; the checkbox follows when the redeempointapplied observer runs.
        llyt_redeem.setOnClickListener {
            val checked = !chbx_redeem.isChecked

            if (checked){
                redeempoint?.let {
                    serviceBookingOverviewViewModel.redeempointApplied(redeemPoint = it)
                }

                toast(getString(R.string.redeem_point_applied))
            }
            else{
                serviceBookingOverviewViewModel.clearSelection()
                toast(getString(R.string.removed_redeem_points))
            }
        }

        // Same handling as the row click. The redeempointapplied observer detaches and reattaches
        // an equivalent listener around its own updates.
        chbx_redeem.setOnCheckedChangeListener{
                gt,checked ->
            if (checked){
                redeempoint?.let {
                    serviceBookingOverviewViewModel.redeempointApplied(redeemPoint = it)
                }

                toast(getString(R.string.redeem_point_applied))
            }
            else{
                serviceBookingOverviewViewModel.clearSelection()
                toast(getString(R.string.removed_redeem_points))
            }
        }

    }

    private fun rotateImages(){
          }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the promo request is handled; a result without a PromoCode extra
        // is ignored.
        if (resultCode == Activity.RESULT_OK){
            when(requestCode){
                RC_PROMO_CODE ->{
                    data?.getParcelableExtra<PromoCode>(PromoCodeActivity.PROMO_CODE_SELECTED)?.let {
                        serviceBookingOverviewViewModel.promoCodeAppliced(it)
                    }
                }
            }
        }
    }


    // Updates the continue button's selected state and text color after a short delay
    fun refreshUserBookingState(){

            // Runs on the main dispatcher, so the view reads and writes after the delay happen on
            // the UI thread.
            CoroutineScope(Dispatchers.Main).launch {
                delay(350)
                val datavalid = serviceBookingOverviewViewModel.dataValid()
                // The selected state follows validity, and the text colour list switches between
                // white_to_dark_blue when valid and white_to_grey when not.
                btn_continue_booking.isSelected = datavalid.first

                btn_continue_booking.setTextColor(ContextCompat.getColorStateList(this@ServiceBookingOverviewActivity,
                    if (datavalid.first)R.color.white_to_dark_blue else R.color.white_to_grey
                ))
            }

    }
}
