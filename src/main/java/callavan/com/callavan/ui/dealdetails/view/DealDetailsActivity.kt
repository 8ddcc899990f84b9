/*
 * Shows one deal's details and drives its booking flow. The deal ID comes from the launching
 * intent, and a view model loads the deal. Each load status arrives through one observer and is
 * drawn by one of four view methods. The register button then runs a chain of activity-result
 * launchers: date/time selection, ticket selection, optional visitor details and booking
 * confirmation. Choices are stored in the view model at each step. The loaded deal, the computed
 * option flags and the map are shared fields, and the map and the data may become ready in either
 * order.
 */
package callavan.com.callavan.ui.dealdetails.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson

import java.util.Calendar

import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.Availability
import callavan.com.callavan.data.model.DealDetails
import callavan.com.callavan.data.model.DealInfo
import callavan.com.callavan.data.model.DealSelectedDateTime
import callavan.com.callavan.data.model.DealTicket
import callavan.com.callavan.data.model.DealTicketSelected
import callavan.com.callavan.data.model.DealVisitorDataAdded
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.dealbookingconfirmation.view.DealBookingConfirmActivity
import callavan.com.callavan.ui.dealdatetimeselection.view.DealDateTimeSelectionActivity
import callavan.com.callavan.ui.dealdetails.adapter.DealAmenitiesAdapter
import callavan.com.callavan.ui.dealdetails.adapter.DealFeatureAdapter
import callavan.com.callavan.ui.dealdetails.viewmodel.DealDetailViewModelFactory
import callavan.com.callavan.ui.dealdetails.viewmodel.DealDetailsViewModel
import callavan.com.callavan.ui.dealvisitordetails.view.DealVisitorDetailsActivity
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.ticketselection.view.DealTicketSelectionActivity
import callavan.com.callavan.utils.*
import callavan.com.callavan.utils.customviews.FontBoldButton
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontButton
import callavan.com.callavan.utils.customviews.FontTextView

import kotlinx.coroutines.launch

/**
 * Implements DealDetailsView. The load observer maps each DataLoadStatusEnum value onto one of its
 * four page-state methods.
 */
class DealDetailsActivity : BaseActivity(),DealDetailsView {
    /**
     * Read once in onCreate. A missing extra becomes an empty string, and a blank value closes the
     * screen.
     */
    private var dealid = ""
    lateinit var dealdetailviewmodel: DealDetailsViewModel
    /**
     * Set only by populateDealDetails. It stays null until a successful, non-null load, so each
     * click handler, launcher and map helper checks it and does nothing while it is null.
     */
    var dealdetails:DealDetails? = null
    /**
     * Assigned in the getMapAsync callback. That callback may run before or after the deal data
     * arrives.
     */
    var googleMap:GoogleMap? = null
    /**
     * first = deal is closed, second = a date/time choice is needed, third = visitor details are
     * required. Recomputed on each successful load before the page is populated.
     */
    var optionselection: Triple<Boolean,Boolean,Boolean> = Triple(false,false,false)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deal_details)
        rotateWithLocale(this, findViewById<ImageView>(R.id.img_back))
        // The return skips the view model and observer setup. That setup needs a real ID, because
        // the factory passes it to the view model.
        dealid = intent.getStringExtra(DEAL_ID)?:""
        if (dealid.isBlank()) {
            finish()
            return
        }
        // The factory hands dealid to the view model. The view model provider keeps one instance
        // per activity scope and reuses it.
        val factory = DealDetailViewModelFactory(application, dealid)
        dealdetailviewmodel = ViewModelProvider(this, factory).get(DealDetailsViewModel::class.java)
        // Lifecycle-bound observer. Each emitted status resets the screen through exactly one of
        // the four methods below.
        dealdetailviewmodel.dealDetails.observe(this, { dealDetailsDataLoadStatus ->
            when (dealDetailsDataLoadStatus.dataLoadStatusEnum) {
                DataLoadStatusEnum.IDLE -> detailPageIdle()
                DataLoadStatusEnum.STARTED -> detailPageLoadStarted()
                DataLoadStatusEnum.SUCCESS -> detailPageLoadSuccess(dealDetailsDataLoadStatus.data)
                DataLoadStatusEnum.FAILED -> detailPageLoadFailed(error = dealDetailsDataLoadStatus.error)
            }
        })
        (supportFragmentManager.findFragmentById(R.id.fgmnt_map) as SupportMapFragment?)?.getMapAsync {
            googleMap = it
            showLocationInMap()
        }
    }

    /**
     * Hides the content, retry, empty text, register button and progress bar alike.
     */
    override fun detailPageIdle() {
        findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        findViewById<FontBoldTextView>(R.id.txt_empty).visibility = View.GONE
        findViewById<FontBoldButton>(R.id.btn_register).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
    }

    /**
     * Same as idle, but the progress bar is shown.
     */
    override fun detailPageLoadStarted() {
        findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        findViewById<FontBoldTextView>(R.id.txt_empty).visibility = View.GONE
        findViewById<FontBoldButton>(R.id.btn_register).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.VISIBLE
    }

    /**
     * The option flags must be computed before populateDealDetails, because populate reads
     * optionselection.first to style the register button.
     */
    override fun detailPageLoadSuccess(data: DealDetails?) {
        data?.let {
            calculateOptionSelection(data)
        }
        // Resets every state view first, so only the branch below decides what is visible. With
        // null data, only the empty text shows and the register button stays hidden.
        findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        findViewById<FontBoldTextView>(R.id.txt_empty).visibility = View.GONE
        findViewById<FontBoldButton>(R.id.btn_register).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        if(data == null){
            findViewById<FontBoldTextView>(R.id.txt_empty).visibility = View.VISIBLE
        }
        else{
            findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.VISIBLE
            populateDealDetails(data)
        }
    }

    /**
     * Merges the closed and date/time flags from the availability check with the deal's own
     * visitor-details flag into one Triple.
     */
    private fun calculateOptionSelection(dealdetails: DealDetails){
        val closestatusoptionselection = isDealCloseAndDateTimeSelectioinNeeded(dealdetails)
        val visitordetailsselection = dealdetails.isVisitorDetailsRequired
        optionselection = Triple(
            closestatusoptionselection.first,
            closestatusoptionselection.second,
            visitordetailsselection
        )
    }

    /**
     * Stores the deal for later clicks and launchers, then fills each section. Optional sections
     * are hidden when their data is empty or invalid.
     */
    override fun populateDealDetails(data: DealDetails) {
        dealdetails = data
        val context = this
        CommonUtils.loadImage(context,data.offerImage,null,findViewById(R.id.img_deal))
        findViewById<FontBoldTextView>(R.id.txt_deal_name).text = data.name
        findViewById<FontTextView>(R.id.txt_category).text = data.category
        //show share button
        findViewById<LinearLayout>(R.id.llyt_share).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.pb_share).visibility = View.INVISIBLE
        //show the Price or free
        if(CommonUtils.hasamount(data.paymentAmount)){
            val priceamount = showPriceWithFreeText(data.paymentAmount, context)
            findViewById<FontTextView>(R.id.txt_price_text).text = getString(R.string.starts_from)
            findViewById<FontTextView>(R.id.txt_price_amt).text = priceamount
            findViewById<FontTextView>(R.id.txt_price_amt).visibility = View.VISIBLE
        }
        else{
            findViewById<FontTextView>(R.id.txt_price_text).text = getString(R.string.free)
            findViewById<FontTextView>(R.id.txt_price_amt).visibility = View.GONE
        }
        findViewById<FontTextView>(R.id.txt_merchant_name).text = data.merchantName
        findViewById<FontTextView>(R.id.txt_date).text = data.displayeventdate
        //show features
        if(data.features.isNullOrEmpty()){
            findViewById<LinearLayout>(R.id.llyt_features).visibility = View.GONE
        }
        else{
            findViewById<LinearLayout>(R.id.llyt_features).visibility = View.VISIBLE
            // An invalid label falls back to the default string resource. The amenities section
            // below does the same.
            val featuretitle = if(data.featuresLabel.isValidString()){
                data.featuresLabel
            } else{
                getString(R.string.facilities)
            }
            findViewById<FontBoldTextView>(R.id.txt_features_title).text = featuretitle
            findViewById<RecyclerView>(R.id.rcv_features).adapter = DealFeatureAdapter(data.features)
        }
        //show amenities
        if(data.amenities.isNullOrEmpty()){
            findViewById<LinearLayout>(R.id.llyt_amenities).visibility = View.GONE
        }
        else{
            findViewById<LinearLayout>(R.id.llyt_amenities).visibility = View.VISIBLE
            val amenitiestitle = if(data.amenitiesLabel.isValidString()){
                data.amenitiesLabel
            } else{
                getString(R.string.amenities)
            }
            findViewById<FontBoldTextView>(R.id.txt_amenities_title).text = amenitiestitle
            findViewById<RecyclerView>(R.id.rcv_amenities).adapter = DealAmenitiesAdapter(data.amenities)
        }
        //show about
        findViewById<FontTextView>(R.id.txt_about).text = data.introduction.fromHtml()
        //show details
        if(data.details.isValidString()){
            findViewById<LinearLayout>(R.id.llyt_details).visibility = View.VISIBLE
            findViewById<FontTextView>(R.id.txt_details).text = data.details.fromHtml()
        }
        else{
            findViewById<LinearLayout>(R.id.llyt_details).visibility = View.GONE
        }
        //show terms and conditions
        if(data.terms.isValidString()){
            findViewById<LinearLayout>(R.id.llyt_terms).visibility = View.VISIBLE
            findViewById<FontTextView>(R.id.txt_terms_and_conditions).text = data.terms.fromHtml()
        }
        else{
            findViewById<LinearLayout>(R.id.llyt_terms).visibility = View.GONE
        }
        // Online events hide the whole location block. Any other event type shows the address and
        // places the marker if the map is already ready.
        if(data.eventType.equals(Constants.EVENT_TYPE_ONLINE)){
            findViewById<LinearLayout>(R.id.llyt_offline_data).visibility = View.GONE
        }
        //show offline related details show location
        else{
            findViewById<LinearLayout>(R.id.llyt_offline_data).visibility = View.VISIBLE
            findViewById<FontTextView>(R.id.txt_location).text = data.googleaddress
            googleMap?.apply {
                showLocationInMap()
            }
        }
        //bottom function
        if(optionselection.first){
            findViewById<FontBoldButton>(R.id.btn_register).visibility = View.VISIBLE
            findViewById<FontBoldButton>(R.id.btn_register).text = getString(R.string.deal_closed)
            findViewById<FontBoldButton>(R.id.btn_register).setOnClickListener {
                toast(this@DealDetailsActivity, getString(R.string.deal_closed))
            }
            findViewById<FontBoldButton>(R.id.btn_register).setBackgroundResource(R.drawable.grey_8_crnr)
        }
        else{
            findViewById<FontBoldButton>(R.id.btn_register).visibility = View.VISIBLE
            findViewById<FontBoldButton>(R.id.btn_register).text = getString(R.string.register_caps)
            findViewById<FontBoldButton>(R.id.btn_register).setBackgroundResource(R.drawable.black_8_crnr)
            // The branches are checked in order at click time against the current optionselection:
            // closed, date/time choice needed, multi-date deal, and finally a single known date.
            findViewById<FontBoldButton>(R.id.btn_register).setOnClickListener {
            dealdetails?.let { dealdetails ->
                //closed
                if (optionselection.first) {
                    toast(
                        this@DealDetailsActivity,
                        getString(R.string.deal_closed)
                    )
                }
                //date time selection required
                else if (optionselection.second) {
                    showDateTimeSelectionPage()
                }
                //continuous
                else if(dealdetails.isMultipleDatesRequired){
                    showDateTimeSelectionPage()
                }
                //single
                else{
                    // Single-date path. If eventStartDate cannot be turned into a Calendar, the
                    // click does nothing. Calendar.MONTH counts from 0, so a March start gives
                    // month 2.
                    getCalendar2(dealdetails.eventStartDate)?.let { calendar->
                        val selyear = calendar.get(Calendar.YEAR)
                        val selmonth = calendar.get(Calendar.MONTH)
                        val seldate = calendar.get(Calendar.DATE)
                        // The date is taken as already known, with no time slot. The deal's
                        // display date becomes the date/time text shown later.
                        dealdetailviewmodel.setDateTimeSelected(
                            year = selyear,
                            month = selmonth,
                            day = seldate,
                            starttime = "",
                            endtime = "",
                            isdatedetailsalreadyknown = true,
                            datetimeinfo = dealdetails.displayeventdate
                        )
                        // The selected date/time string is built on one line and passed on as the
                        // ticket page's date text.
                        showDealTicketSelectionPage(dealdetailviewmodel.getSelectedDateTimeAsString(addnewline = false))
                    }
                }
            }
        }
        } //Non closed
    }

    /**
     * Needs both the map and the deal. Coordinates that cannot be parsed become 0.0, and the
     * camera moves to the marker at zoom 10.
     */
    private fun showLocationInMap(){
        dealdetails?.let { dealdetails ->
            googleMap?.apply {
                val latlong = LatLng(
                    dealdetails.googleaddresslatitude.toDoubleOrZero(),
                     dealdetails.googleaddresslongitude.toDoubleOrZero()
                )
                addMarker(
                    MarkerOptions().position(latlong).draggable(false).title(dealdetails.googleshortaddress)
                )
                moveCamera(CameraUpdateFactory.newLatLngZoom(latlong, 10f))
            }
        }
    }

    /**
     * Only the retry button stays visible. A null or blank error message falls back to the generic
     * error string.
     */
    override fun detailPageLoadFailed(error: DataLoadError?) {
        findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.VISIBLE
        findViewById<FontBoldTextView>(R.id.txt_empty).visibility = View.GONE
        findViewById<FontBoldButton>(R.id.btn_register).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        val errormsg = error?.message?:""
        // Example: a null error gives an empty errormsg, so the toast shows the
        // something-went-wrong message.
        toast(this,errormsg.ifBlank { getString(R.string.something_went_wrong_msg) })
    }

    /**
     * The listeners are set on each start. Setting a click listener replaces the previous one, so
     * repeated starts do not stack handlers.
     */
    override fun onStart() {
        super.onStart()
        findViewById<FontButton>(R.id.btn_retry).setOnClickListener {
            // Asks the view model to load again. The outcome comes back through the observer
            // registered in onCreate.
            dealdetailviewmodel.loadDealDetails()
        }
        findViewById<LinearLayout>(R.id.llyt_details_header).setOnClickListener{
            try {
                // Animates the details body sliding in or out. The arrow image tracks the new
                // state: up when open, down when closed.
                TransitionManager.beginDelayedTransition(findViewById(R.id.llyt_details), Slide(Gravity.BOTTOM))
                if(findViewById<FontTextView>(R.id.txt_details).visibility == View.VISIBLE){
                    findViewById<FontTextView>(R.id.txt_details).visibility = View.GONE
                    findViewById<ImageView>(R.id.img_details_arrow).setImageResource(R.drawable.arrow_down)
                }
                else{
                    findViewById<FontTextView>(R.id.txt_details).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.img_details_arrow).setImageResource(R.drawable.arrow_up)
                }
            }
            catch (ex:Exception){

            }
        }
        findViewById<LinearLayout>(R.id.llyt_terms_header).setOnClickListener{
            try {
                // Same toggle as the details header, applied to the terms body and its arrow.
                TransitionManager.beginDelayedTransition(findViewById(R.id.llyt_terms), Slide(Gravity.BOTTOM))
                if(findViewById<FontTextView>(R.id.txt_terms_and_conditions).visibility == View.VISIBLE){
                    findViewById<FontTextView>(R.id.txt_terms_and_conditions).visibility = View.GONE
                    findViewById<ImageView>(R.id.img_terms_arrow).setImageResource(R.drawable.arrow_down)
                }
                else{
                    findViewById<FontTextView>(R.id.txt_terms_and_conditions).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.img_terms_arrow).setImageResource(R.drawable.arrow_up)
                }
            }
            catch (ex:Exception){
            }
        }
        findViewById<FontButton>(R.id.btn_open_map).setOnClickListener {
            openMap()
        }
        findViewById<ImageView>(R.id.img_back).setOnClickListener {
            onBackPressed()
        }
        //share
        findViewById<LinearLayout>(R.id.llyt_share).setOnClickListener {
            // Runs in lifecycleScope, so the suspended link request is cancelled when the activity
            // is destroyed.
            lifecycleScope.launch {
                dealdetails?.let { dealdetails ->
                    try {
                        // An invisible share button takes no clicks, so it cannot be tapped again
                        // while the spinner runs.
                        findViewById<LinearLayout>(R.id.llyt_share).visibility = View.INVISIBLE
                        findViewById<ProgressBar>(R.id.pb_share).visibility = View.VISIBLE
                        //fetching link started
                        val dynamiclinkgeneartionresponse = UserRepository().createDynamicLinkForDeal(this@DealDetailsActivity,dealdetails.seoUrl,dealdetails.id)
                        //fetching link completed
                        findViewById<LinearLayout>(R.id.llyt_share).visibility = View.VISIBLE
                        // Restores the button after the request. The link is shared only when it
                        // is a valid string, and an exception path restores the button the same
                        // way.
                        findViewById<ProgressBar>(R.id.pb_share).visibility = View.INVISIBLE
                        if(dynamiclinkgeneartionresponse.shortLink.isValidString()){
                            dynamiclinkgeneartionresponse.shortLink?.let { shortlink ->
                                shareToOthers(shortlink,this@DealDetailsActivity)
                            }
                        }
                    }
                    catch (ex:Exception){
                        findViewById<LinearLayout>(R.id.llyt_share).visibility = View.VISIBLE
                        findViewById<ProgressBar>(R.id.pb_share).visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * Builds a navigation URI from the raw latitude/longitude strings and limits the intent to the
     * Google Maps app package.
     */
    override fun openMap() {
        dealdetails?.let { dealdetails ->
            val navigation = "google.navigation:q=${dealdetails.googleaddresslatitude},${dealdetails.googleaddresslongitude}"
            val gmmIntentUri = Uri.parse(navigation)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            // If no activity can handle the intent, nothing happens.
            if (mapIntent.resolveActivity(packageManager) != null) {
                startActivity(mapIntent)
            }
        }

    }

    /**
     * Registered as a property initializer, so registration happens before the activity is
     * started, as the Activity Result API requires. Only an OK result with a date/time extra moves
     * on to ticket selection.
     */
    val dealdatetimeselectionlauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getParcelableExtra<DealSelectedDateTime>(DealDateTimeSelectionActivity.SELECTED_DEAL_DATE_TIME)?.let { deal_selecteddatetime ->
                dealdetailviewmodel.setDateTimeSelected(deal_selecteddatetime)
                //now process with tickets
                showDealTicketSelectionPage(dealdetailviewmodel.getSelectedDateTimeAsString(addnewline = false))
            }
        }
    }

    /**
     * Passes the deal's raw availability string and time-slot settings to the date/time page,
     * which makes the actual choice.
     */
    private fun showDateTimeSelectionPage(){
        dealdetails?.let { dealdetails ->
            val ismultiplebuyallowed = dealdetails.isMultipleDatesRequired
            val isvaryingtimeslotrequired = dealdetails.isVaryingTimeSlot
            dealdatetimeselectionlauncher.launch(
                DealDateTimeSelectionActivity.newInstance(
                    this@DealDetailsActivity,
                    dealdetails.eventStartDate,
                    dealdetails.eventEndDate,
                    dealdetails.currenttime,
                    ismultiplebuyallowed,
                    dealdetails.availability,
                    isvaryingtimeslotrequired,
                    dealdetails.slots,
                    dealdetails.offerEndDate
                )
            )
        }

    }

    /**
     * Returns (closed, needs date/time selection). A closed deal returns (true, false), a single
     * day with no slots returns (false, false), and anything else returns (false, true).
     */
    private fun isDealCloseAndDateTimeSelectioinNeeded(dealdetails:DealDetails): Pair<Boolean,Boolean> {
        //current week and for each week days and slots
        var availability:Availability? = null
        try {
            // Availability JSON that fails to parse leaves availability null, and that null is
            // passed on to DateUtils.
            availability = Gson().fromJson(dealdetails.availability, Availability::class.java)
        }
        catch (ex:Exception){}
        val ismultiplebuyallowed = dealdetails.isMultipleDatesRequired
        val isvaryingtimeslotrequired = dealdetails.isVaryingTimeSlot
        var closestatus = false
        var datetimeselectionneeded = false
        // The first element pairs two dates, and the second is a list of days with their slot
        // lists.
        val dealdayandtimeslotsresponse = DateUtils.getDealDaysAndSlots(dealdetails.eventStartDate,
            dealdetails.eventEndDate,dealdetails.currenttime,
            availability,ismultiplebuyallowed,
            isvaryingtimeslotrequired,dealdetails.slots,dealdetails.offerEndDate)!!
        //deal close
        if(dealdayandtimeslotsresponse.first.second == null || dealdayandtimeslotsresponse.second.isEmpty()){ //deal closed
            // Closed when the second date of the first pair is null or when no days are returned.
            closestatus = true
        }
        else{
            //Already only one date available and no time slot no need to show date time selection page
            if(dealdayandtimeslotsresponse.first.first.isSameDay(dealdayandtimeslotsresponse.first.second!!) &&
                dealdayandtimeslotsresponse.second[0].second.isNullOrEmpty()){ //no time slot there
                //already only one day there just move to next
                return Pair(closestatus,datetimeselectionneeded)
            }
            //select the day and slot
            else{ //multiple date or time slots available for selection
                // Example: two different dates, or one day whose first entry has slots, gives
                // (false, true).
                datetimeselectionneeded = true
            }
        }
        return Pair(closestatus,datetimeselectionneeded)
    }

    /**
     * Builds the header info and ticket list for the ticket selection page. Currency falls back to
     * an empty string when no user country is stored.
     */
    fun showDealTicketSelectionPage(datetimestring:String) {
        dealdetails?.let { dealdetails ->
        val venue = if (dealdetails.eventType.equals(Constants.EVENT_TYPE_ONLINE)) {
            getString(R.string.online)
        } else {
            dealdetails.googleshortaddress
        }
        val currency =
            UserRepository().getUserCountry(this@DealDetailsActivity)?.currency ?: ""
        val dealinfo = DealInfo(
            this@DealDetailsActivity.dealdetails?.name ?: "",
            datetimestring,
            venue,
            currency
        )
        //dealtickets
        val dealtickets = arrayListOf<DealTicket>()
        // A deal without multiple rates becomes one ticket under the common ticket ID. A free deal
        // uses the free payment constant for both the pay amount and the original amount.
        if (!dealdetails.isMultipleRates) {
            val payableamount =
                if (dealdetails.isFreeDeal) Constants.FREE_DEAL_PAYMENT else dealdetails.paymentAmount
            dealtickets.add(
                DealTicket(
                    ticketid = Constants.COMMON_TICKET_ID,
                    ticketname = dealdetails.name,
                    ticketdescription = "",
                    ticketpayamount = payableamount,
                    noofticketsleft = dealdetails.couponsAvailable.toIntOrZero(),
                    noofticketstobuy = dealdetails.ticketCount.toIntOrZero(),
                    originalpayamount = payableamount
                )
            )
        } else {
            // One ticket per rate. The payable amount is worked out against the deal's server-side
            // currenttime, and the original price is kept beside it.
            dealdetails.rates.forEach { rate ->
                dealtickets.add(
                    DealTicket(
                        ticketid = rate.id,
                        ticketname = rate.name,
                        ticketdescription = rate.description,
                        ticketpayamount = rate.getPayableAmount(
                            (this@DealDetailsActivity.dealdetails?.currenttime ?: "")
                        ),
                        noofticketsleft = rate.availability.toIntOrZero(),
                        noofticketstobuy = rate.ticketCount.toIntOrZero(),
                        originalpayamount = rate.getOriginalPrice()
                    )
                )

            }
        }
        // maxBuyoption is passed as the purchase cap, with 0 when it cannot be parsed.
        dealticketselectionlauncher.launch(
            DealTicketSelectionActivity.newInstance(
                this@DealDetailsActivity,
                dealinfo,
                dealdetails.maxBuyoption.toIntOrZero(),
                dealtickets
            )
        )
    }

    }

    /**
     * Stores the chosen tickets. If visitor details are required (optionselection.third), the
     * visitor count is the sum of each ticket's currentcount. Otherwise booking goes straight to
     * confirmation.
     */
    val dealticketselectionlauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getParcelableArrayListExtra<DealTicketSelected>(DealTicketSelectionActivity.SELECTED_TICKETS)?.let { deal_selectedtickets ->
                dealdetailviewmodel.setTicketsSelected(deal_selectedtickets)
                //multiple visitor details
                if(optionselection.third){
                    var noofvisitors = 0
                    deal_selectedtickets.forEach {
                        // Example: tickets with counts 2 and 1 give 3 visitor forms.
                        noofvisitors += it.currentcount
                    }
                    showVisitorDetailsForm(noofvisitors)
                }
                else{
                    //proceed with booking
                    confirmBooking()
                }
            }
        }
    }

    /**
     * With zero visitors nothing is launched, so the flow stops at this point.
     */
    private fun showVisitorDetailsForm(noofvisitors:Int){
        dealdetails?.let { data ->
            if(noofvisitors > 0){
                dealvisitordetailscapturelauncher.launch(
                    DealVisitorDetailsActivity.newInstance(
                        this,
                        noofvisitors,
                        data.dealvisitorattributeoption)
                )
            }
        }
    }

    /**
     * Only an OK result carrying visitor data stores it in the view model and continues to
     * confirmation.
     */
    val dealvisitordetailscapturelauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getParcelableArrayListExtra<DealVisitorDataAdded>(DealVisitorDetailsActivity.ADDED_VISITOR_DATA)?.let { data ->
                dealdetailviewmodel.setAddedVisitors(data)
                confirmBooking()
            }
        }
    }

    private fun confirmBooking() {
        showBookingConfirmPage()
    }

    /**
     * The view model builds the booking data with the online string as the venue. The confirmation
     * page opens only when that data is non-null, and it receives only the context.
     */
    override fun showBookingConfirmPage() {
        dealdetails?.let { dealdetails->
            val venuetobook=getString(R.string.online)
            dealdetailviewmodel.createBookingData(venuetobook)?.let { bookingdealdata ->
                //Booking confirmation page
                dealconfirmbookinglauncher.launch(
                    DealBookingConfirmActivity.newInstance(this@DealDetailsActivity))
            }
        }
    }

    /**
     * A confirmed booking (RESULT_OK) also closes this details screen.
     */
    val dealconfirmbookinglauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result->
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    companion object{
        /**
         * Intent extra key shared by newInstance and onCreate.
         */
        val DEAL_ID = "deal id"
        /**
         * Builds the intent that onCreate reads the deal ID back from.
         */
        fun newInstance(context: Context,dealid:String): Intent {
            val intent = Intent(context, DealDetailsActivity::class.java)
            intent.putExtra(DEAL_ID, dealid)
            return intent
        }
    }

}
