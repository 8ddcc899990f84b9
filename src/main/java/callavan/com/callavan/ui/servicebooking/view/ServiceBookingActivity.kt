/*
 * Shows one service's details and collects what is needed to book it, then passes a validated
 * booking on to the overview screen. Intent extras supply the service id and options. A view model
 * loads the details and holds the chosen delivery address, pick-up address and date-time slot, and
 * the observers in setViewModel turn its load states into view visibility. Picker screens return
 * their choices through onActivityResult, which writes them into the view model and re-checks
 * whether the continue button should look enabled. Tapping continue validates the booking, then
 * asks the view model for unpaid orders, and only an empty result opens the overview page.
 */
package callavan.com.callavan.ui.servicebooking.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.RateChart
import callavan.com.callavan.data.model.ServiceBookingData
import callavan.com.callavan.data.model.ServiceBookingValidationEnum
import callavan.com.callavan.data.model.ServiceDateTimeSlot
import callavan.com.callavan.data.model.ServiceDetails
import callavan.com.callavan.data.model.ServiceRateVariation
import callavan.com.callavan.data.model.ServiceReview
import callavan.com.callavan.data.model.ServiceType
import callavan.com.callavan.data.model.UnPaidOrder
import callavan.com.callavan.data.model.UserAddress
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.datetimepicker.view.DateTimePickerActivityWithRates
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.selectaddress.view.SelectAddressActivity
import callavan.com.callavan.ui.servicebooking.adapter.ServiceDescriptionAdapter
import callavan.com.callavan.ui.servicebooking.adapter.ServiceDescriptionInfoAdapter
import callavan.com.callavan.ui.servicebooking.adapter.ServiceRateChartsAdapter
import callavan.com.callavan.ui.servicebooking.adapter.ServiceReviewAdapter
import callavan.com.callavan.ui.servicebooking.viewmodel.ServiceDetailViewModel
import callavan.com.callavan.ui.servicebooking.viewmodel.ServiceDetailViewModelFactory
import callavan.com.callavan.ui.servicebookingoverview.view.ServiceBookingOverviewActivity
import callavan.com.callavan.ui.unpaidorder.view.UnpaidOrderListActivity
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.DateUtils
import callavan.com.callavan.utils.ServiceBookingUtils
import callavan.com.callavan.utils.fromHtml
import callavan.com.callavan.utils.isValidString
import callavan.com.callavan.utils.shareToOthers
import callavan.com.callavan.utils.toast
import callavan.com.callavan.utils.customviews.FontBoldButton
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontButton
import callavan.com.callavan.utils.customviews.FontTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ServiceBookingActivity : BaseActivity(),ServiceBookingView {
    /**
     * Set from the intent. When it is true and the loaded service has category pricing enabled,
     * this page reopens the booking page through ServiceBookingUtils and closes itself.
     */
    var checkcategorypricing=false
    /**
     * Passed unchanged to the view model factory; it stays false unless the intent carries
     * CHECK_OFFLINE_DATA.
     */
    var checkofflinedata=false
    /**
     * Built in setViewModel only when serviceid is not 0. Any access before that throws, and the
     * try blocks around the click handlers catch that.
     */
    lateinit var serviceDetailViewModel: ServiceDetailViewModel
    /**
     * Read from the intent with getInt, so a missing extra gives 0, which stops setViewModel. A
     * successful load replaces it with the id from the loaded details.
     */
    var serviceid:Int?=null
    var servicename:String?=null
    /**
     * Request codes for the picker screens. onActivityResult tells results apart by these codes,
     * so they must differ from each other and from RC_BOOKING_SUCCESS.
     */
    val RC_SELECT_ADDRESS=600
    val RC_SELECT_PICK_UP_ADDRESS=601
    val RC_SELECT_DATE_TIME=602


   /**
    * Left empty. The loading state comes from the load-status observer, which calls
    * startLoadingServiceDetails.
    */
   override fun pageIntialState() {
    }

    /**
     * Assigned only when details load successfully. shareService checks isInitialized first, while
     * the address and date handlers rely on their try blocks when it is not set yet.
     */
    lateinit var servicedetails: ServiceDetails

    /**
     * The booking returned by a successful validation. It is kept until the unpaid-order check
     * finishes, so it can then be handed to the overview page.
     */
    var servicebookingdata: ServiceBookingData? = null

    // True only while an unpaid order check started from this page has not yet been handled.
    private var unpaidcheckrequested=false

    /**
     * Left empty. The activity starts a load itself only from the retry button, which calls the
     * view model's loadServiceDetails.
     */
    override fun loadServiceDetails() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_booking)
        // Restoring this flag lets a check begun before recreation still lead on to the next page
        // when its result arrives. A result seen after the flag was cleared is ignored.
        unpaidcheckrequested= savedInstanceState?.getBoolean(UNPAID_CHECK_REQUESTED)?:false
        setSupportActionBar(findViewById(R.id.tb_main))
        intent.extras?.let {

            serviceid=it.getInt(SERVICE_SELECTED)

            servicename= it.getString(SERVICE_NAME)
            // The containsKey guards keep the field defaults (empty strings, false) when newIntent
            // left an optional extra out.
            if (it.containsKey(SERVICE_OPTION)) {
                serviceoptionselected= it.getString(SERVICE_OPTION,"")
            }
            if (it.containsKey(SERVICE_OPTION_TOTAL)) {
                serviceoptionselectedtotal= it.getString(SERVICE_OPTION_TOTAL,"")
            }
            if (it.containsKey(CHECK_CATEGORY_PRICING)) {
               checkcategorypricing= it.getBoolean(CHECK_CATEGORY_PRICING,false)
            }
            if (it.containsKey(CHECK_OFFLINE_DATA)) {
                checkofflinedata= it.getBoolean(CHECK_OFFLINE_DATA,false)
            }
        }
        // A blank or missing name falls back to the generic service string, which is used for both
        // the toolbar and the logged event.
        val toolbartitle= if (servicename.isNullOrBlank())
            getString(R.string.service) else servicename
        supportActionBar?.title= toolbartitle
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbartitle?.let { CommonUtils.logServiceDetailEvent(this,it) }
        // Must run after the extras are read, because the factory receives serviceid and
        // checkofflinedata.
        setViewModel()
    }

    private fun setViewModel() {
        // An id of 0, which getInt returns when SERVICE_SELECTED is absent, leaves the page with
        // no view model and no observers. The views then keep their initial layout state.
        if(serviceid==0)
            return

        // ViewModelProvider scoped to this activity returns the same view model after recreation,
        // so loaded details and selections survive a rotation. The factory arguments only matter
        // when it is first created.
        serviceDetailViewModel= ViewModelProvider(this,
            ServiceDetailViewModelFactory(application, serviceid.toString(),getString(R.string.something_went_wrong_msg)
                ,checkofflinedata)).get(ServiceDetailViewModel::class.java)
        // LiveData delivers the latest value again to each new observer, so after recreation the
        // current load state is re-applied to the fresh views.
        serviceDetailViewModel.getServicedetailsloadstatus().observe(this){
            when(it.dataLoadStatusEnum){
                DataLoadStatusEnum.STARTED->{
                    //Loading Service DEtails

                    startLoadingServiceDetails()
                }
                DataLoadStatusEnum.SUCCESS->{
                    //Service Details Loaded successfully
                    serviceDetailsLoadSuccess(it.data)

                }
                DataLoadStatusEnum.FAILED->{
                    // Error while loading service details
                    serviceDetailsLoadFailed(it.error?.message)
                }
                else->{}
            }
        }
        // Null means no address is chosen yet, so the select button shows instead of the address
        // card. Otherwise the card is filled, and the name line hides when fav_name is blank.
        serviceDetailViewModel.getUserSelectedDeliveryAddress().observe(this){
            if(it==null){
                findViewById<LinearLayout>(R.id.llyt_user_selected_address).visibility= View.GONE
                findViewById<FontButton>(R.id.btn_select_address).visibility= View.VISIBLE
            }else{
                findViewById<LinearLayout>(R.id.llyt_user_selected_address).visibility= View.VISIBLE
                findViewById<FontButton>(R.id.btn_select_address).visibility= View.GONE

                findViewById<FontBoldTextView>(R.id.txt_fav_name).setText(it.fav_name)
                findViewById<FontBoldTextView>(R.id.txt_fav_name).visibility=
                    if(it.fav_name.isNullOrBlank()) View.GONE else View.VISIBLE
                findViewById<FontTextView>(R.id.txt_address).setText(it.address)
                findViewById<FontTextView>(R.id.txt_google_address).setText(it.google_address)
                findViewById<FontBoldTextView>(R.id.txt_mobile).setText(it.delivery_mob)
            }
        }
        // Mirrors the delivery-address observer for the pick-up address, using the pick-up views.
        serviceDetailViewModel.getUserSelectedPickUpAddress().observe(this){
            if(it==null){
                findViewById<LinearLayout>(R.id.llyt_user_pick_up_selected_address).visibility= View.GONE
                findViewById<FontButton>(R.id.btn_select_pick_up_address).visibility= View.VISIBLE
            }else{
                findViewById<LinearLayout>(R.id.llyt_user_pick_up_selected_address).visibility= View.VISIBLE
                findViewById<FontButton>(R.id.btn_select_pick_up_address).visibility= View.GONE

                findViewById<FontBoldTextView>(R.id.txt_pickup_fav_name).setText(it.fav_name)
                findViewById<FontBoldTextView>(R.id.txt_pickup_fav_name).visibility=
                    if(it.fav_name.isNullOrBlank()) View.GONE else View.VISIBLE
                findViewById<FontTextView>(R.id.txt_pickup_address).setText(it.address)
                findViewById<FontTextView>(R.id.txt_pickup_google_address).setText(it.google_address)
                findViewById<FontBoldTextView>(R.id.txt_pickup_address_mobile).setText(it.delivery_mob)
            }
        }
        // With no slot, the select button shows and the date text is INVISIBLE, so it keeps its
        // space. Once a slot is set, DateUtils formats it into the text, and tapping that text
        // opens the picker again.
        serviceDetailViewModel.getSelectedDateTimeSlot().observe(this){
            if(it==null){
                findViewById<FontButton>(R.id.btn_select_date).visibility= View.VISIBLE
                findViewById<FontBoldTextView>(R.id.txt_selected_date).visibility= View.INVISIBLE
            } else{
                findViewById<FontBoldTextView>(R.id.txt_selected_date).setText(DateUtils.convertToString(this, it))

                findViewById<FontButton>(R.id.btn_select_date).visibility= View.INVISIBLE
                findViewById<FontBoldTextView>(R.id.txt_selected_date).visibility= View.VISIBLE
            }
        }
        // Only the first value of the pair is read: true hides the whole date-time row, false
        // shows it.
        serviceDetailViewModel.getBookingIsUrgent().observe(this){
            findViewById<LinearLayout>(R.id.llyt_date_time).visibility=
                if(it.first) View.GONE else View.VISIBLE
        }
        // Drives the continue button and the progress row during the unpaid-order check. Only a
        // SUCCESS value can move the user on.
        serviceDetailViewModel.getUnpaidOrderLoadStatus().observe(this){
            when(it.dataLoadStatusEnum){
                DataLoadStatusEnum.STARTED->{
                    unpaidListLoadStarted()
                }
                DataLoadStatusEnum.SUCCESS->{
                    unPaidServiceLoaded(it.data)
                }
                DataLoadStatusEnum.FAILED->{
                    // Error while loading unpaid list
                    unPaidServiceLoadFailed(it.error)
                }
                DataLoadStatusEnum.IDLE->{
                    unpaidListLoadIdle()
                }
            }
        }

    }

    /**
     * Acts only when an error object is present. It brings the continue button back, hides the
     * progress row, and shows the error message or a generic one when the message is blank.
     */
    private fun unPaidServiceLoadFailed(error: DataLoadError?) {
        error?.let {
            findViewById<FontBoldButton>(R.id.btn_continue_service_booking).visibility= View.VISIBLE
            findViewById<LinearLayout>(R.id.llyt_service_details_progress).visibility= View.INVISIBLE
            toast(this,if(it.message.isNullOrBlank()) getString(R.string.something_went_wrong_msg) else it.message)
        }

    }

    /**
     * IDLE simply puts the continue button back and hides the progress row.
     */
    private fun unpaidListLoadIdle() {
        findViewById<FontBoldButton>(R.id.btn_continue_service_booking).visibility= View.VISIBLE
        findViewById<LinearLayout>(R.id.llyt_service_details_progress).visibility= View.INVISIBLE
    }

    /**
     * While the check runs, the button is INVISIBLE, so it cannot be tapped again, and the
     * progress row takes its place.
     */
    private fun unpaidListLoadStarted() {
        findViewById<FontBoldButton>(R.id.btn_continue_service_booking).visibility= View.INVISIBLE
        findViewById<LinearLayout>(R.id.llyt_service_details_progress).visibility= View.VISIBLE
    }

    /**
     * The views are reset on every SUCCESS, but navigation happens only when this page asked for
     * the check. Example: continue is tapped, the list comes back empty and the overview opens;
     * after a rotation the same SUCCESS is delivered again, finds the flag false and returns.
     */
    private fun unPaidServiceLoaded(data: ArrayList<UnPaidOrder>?) {
        findViewById<FontBoldButton>(R.id.btn_continue_service_booking).visibility= View.VISIBLE
        findViewById<LinearLayout>(R.id.llyt_service_details_progress).visibility= View.INVISIBLE
        if(!unpaidcheckrequested) return
        // The flag is cleared before navigating, so a redelivered result cannot open a second
        // screen. A null list does nothing further.
        unpaidcheckrequested=false
        data?.let {
            // An empty list means nothing is owed, so the stored booking goes to the overview. Any
            // unpaid order sends the user to the unpaid list instead, and this booking is not
            // continued.
            if(it.isEmpty()){
                servicebookingdata?.let {
                    continueToNextPage(it)
                }

            }else{
                showUnPaidOrder(it)
            }
        }

    }

    private fun showUnPaidOrder(it: ArrayList<UnPaidOrder>) {
        startActivity(UnpaidOrderListActivity.newinstance(this,it))
    }

    /**
     * Inflates the share action. The home arrow handled below comes from setDisplayHomeAsUpEnabled
     * in onCreate.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_service_booking_page,menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        if (item.itemId == R.id.mi_share) {
            shareService()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs in lifecycleScope, so the coroutine is cancelled if the activity is destroyed. It quits
     * while details are not loaded, asks UserRepository for a link built from the service id, and
     * shares the short link only when it is a valid string. Any exception is just logged.
     */
    private fun shareService() {
        lifecycleScope.launch {
            if (!this@ServiceBookingActivity::servicedetails.isInitialized
                || !isValidString("https://app.example/services/kochi/electrician-in-kochi")) {
                return@launch
            }

            try {
                val dataLoadStatus = UserRepository().createDynamicLinkForService(
                    this@ServiceBookingActivity,
                    "https://app.example/services/kochi/electrician-in-kochi",
                    servicedetails.details?.id.toString()
                )
                if (isValidString(dataLoadStatus.shortLink)) {
                    shareToOthers(dataLoadStatus.shortLink!!,this@ServiceBookingActivity)
                }

            } catch (e: Exception) {
                Log.d("Exception", "Occured")
            }
        }
    }

    /**
     * listeners runs on every start. setOnClickListener replaces the previous listener on each
     * view, so handlers do not pile up.
     */
    override fun onStart() {
        super.onStart()
        listeners()
    }

    /**
     * Saves the pending-check flag so onCreate can restore it after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(UNPAID_CHECK_REQUESTED,unpaidcheckrequested)
    }

    private fun listeners() {
        // Each section header toggles its body between VISIBLE and GONE, and
        // beginDelayedTransition on the section container animates the resize. Terms,
        // how-it-works, FAQ and reviews below follow the same pattern.
        findViewById<LinearLayout>(R.id.llyt_rate_chart).setOnClickListener {
            try {
                TransitionManager.beginDelayedTransition(
                    findViewById<LinearLayout>(R.id.llyt_rate_main) as ViewGroup
                )
                if (findViewById<RecyclerView>(R.id.rcv_rate_charts).visibility==View.VISIBLE) {
                    findViewById<RecyclerView>(R.id.rcv_rate_charts).visibility= View.GONE
                }
                else {
                    findViewById<RecyclerView>(R.id.rcv_rate_charts).visibility=
                        View.VISIBLE
                }
            }catch (ex:Exception){}
        }
        findViewById<LinearLayout>(R.id.llyt_terms).setOnClickListener {
            try {

                TransitionManager.beginDelayedTransition(
                    findViewById<LinearLayout>(R.id.llyt_terms_main) as ViewGroup
                )
                if (findViewById<FontTextView>(R.id.txt_terms_and_conditions).visibility==View.VISIBLE) {
                    findViewById<FontTextView>(R.id.txt_terms_and_conditions).visibility= View.GONE
                }
                else {
                    findViewById<FontTextView>(R.id.txt_terms_and_conditions).visibility=
                        View.VISIBLE
                }
            }catch (ex:Exception){}
        }
        findViewById<LinearLayout>(R.id.llyt_how_it_works).setOnClickListener {
            try {
                TransitionManager.beginDelayedTransition(
                    findViewById<LinearLayout>(R.id.llyt_how_it_works_main) as ViewGroup
                )
                if (findViewById<FontTextView>(R.id.txt_how_it_works).visibility==View.VISIBLE) {
                    findViewById<FontTextView>(R.id.txt_how_it_works).visibility= View.GONE
                }
                else {
                    findViewById<FontTextView>(R.id.txt_how_it_works).visibility=
                        View.VISIBLE
                }
            }catch (ex:Exception){}
        }
        findViewById<LinearLayout>(R.id.llyt_faq).setOnClickListener {
            try {
                TransitionManager.beginDelayedTransition(
                    findViewById<LinearLayout>(R.id.llyt_faq_main) as ViewGroup
                )
                if (findViewById<FontTextView>(R.id.txt_faq).visibility==View.VISIBLE) {
                    findViewById<FontTextView>(R.id.txt_faq).visibility= View.GONE
                }
                else {
                    findViewById<FontTextView>(R.id.txt_faq).visibility=
                        View.VISIBLE
                }
            }catch (ex:Exception){}
        }
        findViewById<LinearLayout>(R.id.llyt_reviews).setOnClickListener {
            try {
                TransitionManager.beginDelayedTransition(
                    findViewById<LinearLayout>(R.id.llyt_reviews_main) as ViewGroup
                )
                if (findViewById<RecyclerView>(R.id.rcv_reviews).visibility==View.VISIBLE) {
                    findViewById<RecyclerView>(R.id.rcv_reviews).visibility= View.GONE
                }
                else {
                    findViewById<RecyclerView>(R.id.rcv_reviews).visibility=
                        View.VISIBLE
                }
            }catch (ex:Exception){}
        }
        // The view model returns validation as a pair. The first value names what is missing and
        // picks the matching toast; only SERVICE_DETAILS_VALID_CONTINUE carries the booking in the
        // second value.
        findViewById<FontBoldButton>(R.id.btn_continue_service_booking).setOnClickListener {
            try{
                var servicebookingdatavalidation= serviceDetailViewModel.serviceBookingDataValid()
                when(servicebookingdatavalidation.first){
                    ServiceBookingValidationEnum.SERVICE_DETAILS_NOT_LOADED->{
                        toast(this,getString(R.string.service_details_not_loaded_msg))
                    }
                    ServiceBookingValidationEnum.DELIVERY_ADDRESS_NOT_ADDED->{
                        toast(this,getString(R.string.delivery_address_not_selected_msg))
                    }
                    ServiceBookingValidationEnum.PICKUP_ADDRESS_NOT_ADDED->{
                        toast(this,getString(R.string.pick_up_address_not_selected_msg))
                    }
                    ServiceBookingValidationEnum.SERVICE_BOOKING_DATE_NOT_ADDED->{
                        toast(this,getString(R.string.select_date_msg))
                    }
                    ServiceBookingValidationEnum.SERVICE_BOOKING_DATE_AND_TIME_NOT_ADDED->{
                        toast(this,getString(R.string.select_date_and_time_msg))
                    }
                    ServiceBookingValidationEnum.SERVICE_DETAILS_VALID_CONTINUE->{
                        // The booking and the flag are stored before the check starts, because
                        // unPaidServiceLoaded reads both when the result arrives.
                        servicebookingdata=servicebookingdatavalidation.second
                        unpaidcheckrequested=true
                        serviceDetailViewModel.checkForUnpaidOrder()
                    }
                    else->{
                        null
                    }
                }
            }catch (ex:Exception){

            }
        }

        // Opens the address picker for a delivery address with the service's label (empty when
        // missing) and region. The city-limit argument is true only when details exist and
        // citylimit_required differs from CITY_LIMIT_NOT_REQUIRED. Before details load, reading
        // servicedetails throws and the catch makes the tap do nothing.
        findViewById<FontButton>(R.id.btn_select_address).setOnClickListener{
            try {
                   startActivityForResult(SelectAddressActivity.newIntent(this,SelectAddressActivity.DELIVERY_ADDRESS,
                       servicedetails.details?.addresslabel?:"",
                       servicedetails.region,false,
                       servicedetails.details?.let { return@let it.citylimit_required!=Constants.CITY_LIMIT_NOT_REQUIRED  }?:run { false },true)
                   //start select address activity for selecting address
                       ,RC_SELECT_ADDRESS)
            }catch (ex:Exception){
                Log.d("Error","Occured")}

        }

        // Same picker for the pick-up address, using pickupaddresslabel and its own request code,
        // so onActivityResult stores the result as the pick-up choice.
        findViewById<FontButton>(R.id.btn_select_pick_up_address).setOnClickListener{
            try {
                startActivityForResult(SelectAddressActivity.newIntent(this,
                    SelectAddressActivity.PICKUP_ADDRESS,
                    servicedetails.details?.pickupaddresslabel?:""
                    ,servicedetails.region,false,
                    servicedetails.details?.let { return@let it.citylimit_required!= Constants.CITY_LIMIT_NOT_REQUIRED  }?:run { false }
                    ,true
                ),RC_SELECT_PICK_UP_ADDRESS)
            }catch (ex:Exception){}}
        // Tapping a filled address card reopens the matching picker so the user can change the
        // choice.
        findViewById<LinearLayout>(R.id.llyt_user_selected_address).setOnClickListener {
            try {
                startActivityForResult(SelectAddressActivity.newIntent(this,
                    SelectAddressActivity.DELIVERY_ADDRESS,
                    servicedetails.details?.addresslabel?:""
                    ,servicedetails.region,false,
                    servicedetails.details?.let { return@let it.citylimit_required!= Constants.CITY_LIMIT_NOT_REQUIRED  }?:run { false }
                    ,true),RC_SELECT_ADDRESS)

            }catch (ex:Exception){}
        }
        findViewById<LinearLayout>(R.id.llyt_user_pick_up_selected_address).setOnClickListener {
            try {
                startActivityForResult(SelectAddressActivity.newIntent(this,
                    SelectAddressActivity.PICKUP_ADDRESS,
                    servicedetails.details?.pickupaddresslabel?:""
                    ,servicedetails.region,false,
                    servicedetails.details?.let { return@let it.citylimit_required!= Constants.CITY_LIMIT_NOT_REQUIRED  }?:run { false }
                    ,true),RC_SELECT_PICK_UP_ADDRESS)

            }catch (ex:Exception){}
        }
        // Shown only after a failed load. It asks the view model to load again, and the observer
        // then goes through STARTED and then SUCCESS or FAILED.
        findViewById<FontButton>(R.id.btn_retry).setOnClickListener {
            try {
                serviceDetailViewModel.loadServiceDetails()
            }catch (ex:Exception){}

        }


        // The date button and the chosen-date text both open the picker. selectDate reads
        // servicedetails, so before details load the try blocks here catch the resulting
        // exception.
        findViewById<FontButton>(R.id.btn_select_date).setOnClickListener {
            try{
                selectDate()
            }catch (ex:Exception){}

        }

        findViewById<FontBoldTextView>(R.id.txt_selected_date).setOnClickListener {
            try {
                selectDate()
            }catch (ex:Exception){}
        }
    }

    /**
     * Opens the overview for a result, passing the option strings from the intent. A RESULT_OK
     * returned under RC_BOOKING_SUCCESS closes this page too.
     */
    private fun continueToNextPage(it: ServiceBookingData) {
        try{
            startActivityForResult(
                  ServiceBookingOverviewActivity.newInstance(this
                 ,it, serviceoptionselected,serviceoptionselectedtotal,true
             ), RC_BOOKING_SUCCESS)
        }catch (ex:Exception){}

    }

    /**
     * Hides the content, action area, retry button and empty text, leaving only the spinner while
     * details load.
     */
    override fun startLoadingServiceDetails() {
        findViewById<LinearLayout>(R.id.llyt_main).visibility=View.GONE
        findViewById<FrameLayout>(R.id.flyt_action).visibility= View.GONE
        findViewById<ProgressBar>(R.id.pb_main).visibility= View.VISIBLE
        findViewById<FontButton>(R.id.btn_retry).visibility= View.GONE
        findViewById<FontTextView>(R.id.txt_empty).visibility= View.GONE
    }

    /**
     * The pair holds the details and a flag that decides whether the continue area stays. The id
     * and name are replaced by the loaded values. When the intent asked to check category pricing
     * and the service has it enabled, the booking page is opened again through ServiceBookingUtils
     * and this one finishes.
     */
    override fun serviceDetailsLoadSuccess(data:Pair<ServiceDetails, Boolean>?) {
        serviceid=data?.first?.details?.id
        servicename=data?.first?.details?.service_name?:""

        if (checkcategorypricing&&data?.first?.details?.isCategoryPricingEnabled?:false) {
            ServiceBookingUtils.showServiceBookingPage(this,serviceid?:0,servicename,true,true,false)
            this.finish()
        }
        data?.first?.let{
            findViewById<LinearLayout>(R.id.llyt_main).visibility=View.VISIBLE
            findViewById<FrameLayout>(R.id.flyt_action).visibility= View.VISIBLE
            findViewById<ProgressBar>(R.id.pb_main).visibility= View.GONE
            findViewById<FontButton>(R.id.btn_retry).visibility= View.GONE
            findViewById<FontTextView>(R.id.txt_empty).visibility= View.GONE
            // servicedetails must be assigned before setServiceDetailData, because setRateCharts
            // reads its currency symbol.
            this.servicedetails= it
            val toolbartitle= if (servicename.isNullOrBlank())
                getString(R.string.service)
            else servicename
            supportActionBar?.title= toolbartitle
            setServiceDetailData(it)
            // Runs after the sections are filled, so the continue button's look reflects a page
            // that has details.
            refreshUserBookingState()
            setContinueButton(data?.second?:false)
        }


    }

    /**
     * The unavailable text is hidden first. When continuing is not allowed and the action area is
     * showing, the area is hidden and replaced by the unavailable text plus a toast. If the area
     * is already hidden, for example for an unavailable service, nothing more is shown.
     */
    private fun setContinueButton(continebtnavailable: Boolean) {

            findViewById<FontBoldTextView>(R.id.txt_provider_unavailable).visibility= View.GONE
        if(!continebtnavailable && findViewById<FrameLayout>(R.id.flyt_action).visibility== View.VISIBLE){
            findViewById<FrameLayout>(R.id.flyt_action).visibility= View.GONE
            findViewById<FontBoldTextView>(R.id.txt_provider_unavailable).visibility= View.VISIBLE
            toast(this,getString(R.string.provider_not_available))
        }


    }

    /**
     * Null details, null inner details, or an availability equal to SERVICE_NOT_AVAILABLE after
     * trimming all lead to the empty state, with content and action area hidden. Otherwise each
     * section is filled or hidden based on its own data.
     */
    private fun setServiceDetailData(serviceDtls: ServiceDetails?) {
        if(serviceDtls==null){
            findViewById<LinearLayout>(R.id.llyt_main).visibility=View.GONE
            findViewById<FrameLayout>(R.id.flyt_action).visibility= View.GONE
            findViewById<FontTextView>(R.id.txt_empty).visibility= View.VISIBLE
            return
        }
        serviceDtls.details.let {

            if(it==null){
                findViewById<LinearLayout>(R.id.llyt_main).visibility=View.GONE
                findViewById<FrameLayout>(R.id.flyt_action).visibility= View.GONE
                findViewById<FontTextView>(R.id.txt_empty).visibility= View.VISIBLE

            }else{
                supportActionBar?.title= it.service_name

                if(it.service_availability.trim()== Constants.SERVICE_NOT_AVAILABLE){
                    findViewById<LinearLayout>(R.id.llyt_main).visibility=View.GONE
                    findViewById<FrameLayout>(R.id.flyt_action).visibility= View.GONE
                    findViewById<FontTextView>(R.id.txt_empty).visibility= View.VISIBLE
                    return
                }
                findViewById<LinearLayout>(R.id.llyt_main).visibility=View.VISIBLE
                findViewById<FrameLayout>(R.id.flyt_action).visibility= View.VISIBLE

                // The service type picks the three urgency flags and the date button caption.
                // URGENT uses (true, false, true) and keeps the caption; both URGENT_REQUIRE types
                // use (false, true, false); REQUIRE_DATE_TIME and REQUIRE_DATE use all false.
                // Types that mention time get the date-and-time caption, the others the date-only
                // caption. Any other type changes neither.
                if(it.servicetype== ServiceType.URGENT){
                    // only Urgent
                    setUrgency(true,false,true)

                } else{
                if(it.servicetype== ServiceType.URGENT_REQUIRE_DATE_AND_TIME){
                    //Urgent but require date and time
                    setUrgency(false,true,false)
                    findViewById<FontButton>(R.id.btn_select_date).text=
                        getString(R.string.select_date_time_caps)

                }
                else if(it.servicetype== ServiceType.URGENT_REQUIRE_DATE){
                    //Urgent but require date
                    setUrgency(false,true,false)
                    findViewById<FontButton>(R.id.btn_select_date).text=
                        getString(R.string.select_date_caps)
                }
                else if(it.servicetype== ServiceType.REQUIRE_DATE_TIME){

                    setUrgency(false,false,false)

                    findViewById<FontButton>(R.id.btn_select_date).text=
                        getString(R.string.select_date_time_caps)
                }
                else if(it.servicetype== ServiceType.REQUIRE_DATE ){
                    setUrgency(false,false,false)

                    findViewById<FontButton>(R.id.btn_select_date).text=
                        getString(R.string.select_date_caps)
                }
                }



                // The delivery section depends on isAddressRequired. The pick-up section is shown
                // for any value other than PICK_UP_ADDRESS_NOT_NEEDED.
                findViewById<LinearLayout>(R.id.llyt_address).visibility =
                    if(it.isAddressRequired) View.VISIBLE else View.GONE
                findViewById<FontBoldTextView>(R.id.txt_address_text).text= it.addresslabel
                findViewById<LinearLayout>(R.id.llyt_pick_up_address).visibility =
                    if(it.pickup_address == Constants.PICK_UP_ADDRESS_NOT_NEEDED) View.GONE else View.VISIBLE
                findViewById<FontBoldTextView>(R.id.txt_pick_up_address_text).text= it.pickupaddresslabel
                setServiceInformation(serviceDtls)
                // The rate_disc list is shown in its own list view and hidden when null or empty.
                serviceDtls.rate_disc.let {infodesc->
                    if(infodesc.isNullOrEmpty()){
                        findViewById<RecyclerView>(R.id.rcv_info).visibility= View.GONE
                    }else{
                        findViewById<RecyclerView>(R.id.rcv_info).visibility= View.VISIBLE
                        findViewById<RecyclerView>(R.id.rcv_info).adapter=
                            ServiceDescriptionInfoAdapter(serviceDtls.rate_disc)
                    }
                }
                setRateCharts(it.isCategoryPricingEnabled,serviceDtls.rate_chart)
                setTermsAndConditions(it.conditions)
                setHowItWorks(it.how_it_works)
                setFaq(it.faq_lang)
                setReviews(serviceDtls.reviews)

            }

        }

    }

    /**
     * Passes the flags to the view model; the resulting urgency value comes back through the
     * getBookingIsUrgent observer.
     */
    private fun setUrgency(isonlyurgent: Boolean, isurgentlayoutneeded: Boolean, isurgentoptonselected: Boolean) {
        serviceDetailViewModel.setBookingIsUrgent(isonlyurgent,isurgentlayoutneeded,isurgentoptonselected)
    }

    /**
     * Description items are shown only when some are present and the service does not use category
     * pricing.
     */
    private fun setServiceInformation(serviceDtls: ServiceDetails) {
        serviceDtls.description.let {
            if(it.isNullOrEmpty()){
                findViewById<LinearLayout>(R.id.llyt_service_info).visibility=View.GONE
            }else if(serviceDtls.details?.isCategoryPricingEnabled?:false){
                findViewById<LinearLayout>(R.id.llyt_service_info).visibility=View.GONE
            }else{
                findViewById<LinearLayout>(R.id.llyt_service_info).visibility=View.VISIBLE
                findViewById<RecyclerView>(R.id.rcv_service_information).adapter=
                    ServiceDescriptionAdapter(it)
            }
        }
    }

    /**
     * FAQ, terms and how-it-works are HTML strings rendered with fromHtml. A blank value hides the
     * whole section, header included.
     */
    private fun setFaq(faq: String?) {
        if(faq.isNullOrBlank()){
            findViewById<LinearLayout>(R.id.llyt_faq_main).visibility=View.GONE
        }else{
            findViewById<LinearLayout>(R.id.llyt_faq_main).visibility=View.VISIBLE
            findViewById<FontTextView>(R.id.txt_faq).text= fromHtml(faq)
        }
    }

    private fun setTermsAndConditions(conditions: String?) {
        if(conditions.isNullOrBlank()){
            findViewById<LinearLayout>(R.id.llyt_terms_main).visibility=View.GONE
        }else{
            findViewById<LinearLayout>(R.id.llyt_terms_main).visibility=View.VISIBLE
            findViewById<FontTextView>(R.id.txt_terms_and_conditions).text=
                fromHtml(conditions)
        }
    }

    private fun setHowItWorks(howItWorks: String?) {
        if(howItWorks.isNullOrBlank()){
            findViewById<LinearLayout>(R.id.llyt_how_it_works_main).visibility=View.GONE

        }else{
            findViewById<LinearLayout>(R.id.llyt_how_it_works_main).visibility=View.VISIBLE
            findViewById<FontTextView>(R.id.txt_how_it_works).text=
                fromHtml(howItWorks)
        }
    }

    /**
     * Category pricing hides the rate section whatever the data. Otherwise a non-empty chart list
     * gets a vertical list in the service's currency symbol, which needs servicedetails to be
     * assigned already.
     */
    private fun setRateCharts(hascategorypricing: Boolean, ratecharts: ArrayList<RateChart>?) {
        if(hascategorypricing){
            findViewById<LinearLayout>(R.id.llyt_rate_main).visibility=View.GONE
        }
        else{
            if(ratecharts.isNullOrEmpty()){
                findViewById<LinearLayout>(R.id.llyt_rate_main).visibility=View.GONE

            }else{
                findViewById<LinearLayout>(R.id.llyt_rate_main).visibility=View.VISIBLE
                findViewById<RecyclerView>(R.id.rcv_rate_charts).layoutManager =
                    LinearLayoutManager(
                        this
                        ,RecyclerView.VERTICAL
                        ,false
                    )
                findViewById<RecyclerView>(R.id.rcv_rate_charts).adapter=
                    ServiceRateChartsAdapter(ratecharts
                        ,servicedetails.currencysymbol)
            }
        }
    }

    /**
     * Hidden when the list is null or empty; otherwise the reviews fill a vertical list.
     */
    private fun setReviews(reviews: ArrayList<ServiceReview>?) {
        if(reviews.isNullOrEmpty()){
            findViewById<LinearLayout>(R.id.llyt_reviews_main).visibility=View.GONE
        }
        else{
            findViewById<LinearLayout>(R.id.llyt_reviews_main).visibility=View.VISIBLE
            findViewById<RecyclerView>(R.id.rcv_reviews).layoutManager =
                LinearLayoutManager(
                    this
                    ,RecyclerView.VERTICAL
                    ,false
                )
            findViewById<RecyclerView>(R.id.rcv_reviews).adapter=
                ServiceReviewAdapter(reviews)
        }
    }

    /**
     * Shows only the retry button, and toasts the message when there is one.
     */
    override fun serviceDetailsLoadFailed(message: String?) {
        findViewById<ProgressBar>(R.id.pb_main).visibility= View.GONE
        findViewById<LinearLayout>(R.id.llyt_main).visibility=View.GONE
        findViewById<FrameLayout>(R.id.flyt_action).visibility= View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility= View.VISIBLE
        findViewById<FontTextView>(R.id.txt_empty).visibility= View.GONE
        message?.let {
            toast(this,it)
        }

    }

    /**
     * Results other than RESULT_OK, such as backing out of a picker, are ignored, so earlier
     * choices stay. Each accepted choice is written to the view model, whose observers update the
     * views, and then the continue button's look is re-checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode== RESULT_OK){
            if(requestCode==RC_SELECT_ADDRESS){
                var selectedaddress :UserAddress?=null
                data?.getParcelableExtra<UserAddress>(SelectAddressActivity.ADDRESS_SELECTED)?.let {
                    selectedaddress=it
                }
                selectedaddress?.let { address->
                    serviceDetailViewModel.setUserSelectedDeliveryAddress(address)
                    refreshUserBookingState()
                }
            }else if(requestCode==RC_SELECT_PICK_UP_ADDRESS){
                var selectedaddress :UserAddress?=null
                data?.getParcelableExtra<UserAddress>(SelectAddressActivity.ADDRESS_SELECTED)?.let {
                    selectedaddress=it
                }
                selectedaddress?.let { address->
                    serviceDetailViewModel.setUserSelectedPickUpAddress(address)
                    refreshUserBookingState()
                }
            }
            else if (requestCode == RC_SELECT_DATE_TIME) {
                // The slot arrives inside a bundle extra. If the bundle or the slot is missing,
                // the previous slot stays, though the button state is still refreshed.
                var datetimeslot: ServiceDateTimeSlot? = null
                (data?.getBundleExtra(DateTimePickerActivityWithRates.BUNDLE))?.let {
                    datetimeslot =
                        it.getParcelable(DateTimePickerActivityWithRates.SERVICE_DATE_TIME_SLOT_SELECTED)
                }
                if(datetimeslot!=null)
                setDateTimeSelected(datetimeslot!!)
                refreshUserBookingState()
            }
            else if (requestCode == RC_BOOKING_SUCCESS) {
                finish()
            }
        }
    }

    private fun setDateTimeSelected(serviceDateTimeSlot: ServiceDateTimeSlot) {
        serviceDetailViewModel.setUserSelectedDateTimeSlot(serviceDateTimeSlot)


    }

    /**
     * selecting date
     */

    fun selectDate(){
    // Only runs when inner details exist. The picker receives the service type, availability, time
    // slots, minimum time and allowed booking days, the rate chart, and a ServiceRateVariation in
    // which each missing value becomes an empty string. It also receives the night slot, holidays,
    // weekends, currency symbol and the two pricing flags.
    servicedetails.details?.let {
        startActivityForResult(DateTimePickerActivityWithRates.newIntent(this,
            serviceid.toString()
            ,""
            ,it.servicetype
            ,it.availability
            ,servicedetails.time_slots
            ,it.min_time_required
            ,it.getBookingDaysAllowed()
            ,false,
            0,
            0
            ,0,
            servicedetails.rate_chart,
            ServiceRateVariation(it.normalondemandpricevariationtype?:""
            ,it.normalondemandpricevariationamount?:""
            ,it.weekendondemandpricevariationtype?:""
            ,it.weekendondemandpricevariationamount?:""
            ,it.weekendscheduledpricevariationtype?:""
            ,it.weekendscheduledpricevariationamount?:""
            ,it.holidayondemandpricevariationtype?:""
            ,it.holidayondemandpricevariationamount?:""
            ,it.holidayscheduledpricevariationtype?:""
            ,it.holidayscheduledpricevariationamount?:""
            ,it.nightondemandpricevariationtype?:""
            ,it.nightondemandpricevariationamount?:""
            ,it.nightscheduledpricevariationtype?:""
            ,it.nightscheduledpricevariationamount?:"")
            ,servicedetails.nightSlot,
            servicedetails.holidays,
            servicedetails.weekends,
            servicedetails.currencysymbol,
            it.isCategoryPricingEnabled,
            it.hasRateVariation()

        ),RC_SELECT_DATE_TIME)
    }


    }

    /**
     * Waits 350 ms on the main thread in a new coroutine scope, then reads the view model's
     * validation as it stands at that moment. A valid booking selects the continue button and
     * gives it the dark-blue colour list; anything else gets the grey one. The button stays
     * clickable either way, and a tap on an incomplete booking shows the matching toast.
     */
    fun refreshUserBookingState(){
        //using couroutine for delay
        CoroutineScope(Dispatchers.Main).launch {
            delay(350)
            var servicebookingdatavalidation= serviceDetailViewModel.serviceBookingDataValid()
            findViewById<FontBoldButton>(R.id.btn_continue_service_booking).isSelected=
                (servicebookingdatavalidation.first==ServiceBookingValidationEnum.SERVICE_DETAILS_VALID_CONTINUE?:false)
            findViewById<FontBoldButton>(R.id.btn_continue_service_booking).setTextColor(
                ContextCompat.getColorStateList(this@ServiceBookingActivity,
                    if((servicebookingdatavalidation.first==ServiceBookingValidationEnum.SERVICE_DETAILS_VALID_CONTINUE?:false)) R.color.white_to_dark_blue
                    else R.color.white_to_grey)
            )
        }

    }
    /**
     * These extra keys are shared by newIntent and onCreate, so a rename must change both sides.
     */
    companion object {
        val SERVICE_SELECTED="service selected"
        val SERVICE_NAME="service name"
        val SERVICE_OPTION="service option"
        val SERVICE_OPTION_TOTAL="service option total"
        val RC_BOOKING_SUCCESS=556
        val CHECK_CATEGORY_PRICING="check category pricing"
        val CHECK_OFFLINE_DATA="check offline data"
        private val UNPAID_CHECK_REQUESTED="unpaid check requested"

        /**
         * Builds the launch intent. The id, name and both flags are always written, but the two
         * option strings are added only when non-null, so onCreate keeps their empty defaults.
         */
        fun newIntent(context: Context, serviceid:Int,servicename: String?,
                      optionsselected:String?=null,
                      optionsselectedtotal:String?=null,
                      checkcategorypricing:Boolean,
                      checkofflineservicedata:Boolean=false): Intent {
            return Intent(context, ServiceBookingActivity::class.java).apply {
                val bundle=Bundle()
                bundle.putInt(SERVICE_SELECTED,serviceid)
                bundle.putString(SERVICE_NAME,servicename)
                optionsselected?.let {
                    bundle.putString(SERVICE_OPTION,it)
                }
                optionsselectedtotal?.let {
                    bundle.putString(SERVICE_OPTION_TOTAL,it)
                }
                bundle.putBoolean(CHECK_CATEGORY_PRICING,checkcategorypricing)
                bundle.putBoolean(CHECK_OFFLINE_DATA,checkofflineservicedata)
                putExtras(bundle)
            }
        }
    }



    /**
     * Option strings from the intent, empty unless provided, passed unchanged to the overview
     * page.
     */
    var serviceoptionselected=""
    var serviceoptionselectedtotal=""
}
