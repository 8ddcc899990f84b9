/*
 * Shows the confirmation screen after a service booking. It reads the booked UserService from the
 * launch intent, writes a success message for the current text direction, and wires buttons that
 * close the screen, open the booking's details or share a referral. It also observes a ViewModel
 * LiveData whose successful result carries featured products, deals and a server date, and uses it
 * to fill two RecyclerViews that auto-scroll. The two lists share their scroll listeners: when one
 * list finishes a scroll, it starts again only if the other list's listener is null or marked
 * completed, so the lists take turns.
 */
package callavan.com.callavan.ui.servicebookingsuccess.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.Deal
import callavan.com.callavan.data.model.FeaturedProduct
import callavan.com.callavan.data.model.UserService
import callavan.com.callavan.ui.deal.adapter.FeaturedDealAdapterNew
import callavan.com.callavan.ui.dealdetails.view.DealDetailsActivity
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.ui.home.adapter.AdapterClickListenerWithTwoValues
import callavan.com.callavan.ui.home.adapter.FeaturedProductAdapter
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.servicebookingsuccess.viewmodel.ServiceBookingSuccessViewModelFactory
import callavan.com.callavan.ui.servicebookingsuccess.viewmodel.ServiceBookingSucessViewModel
import callavan.com.callavan.ui.servicehistorydetails.view.ServiceHistoryDetailActivity
import callavan.com.callavan.ui.storeproductdetails.view.StoreProductDetailsActivity
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.DateUtils
import callavan.com.callavan.utils.addWithSpace
import callavan.com.callavan.utils.isRtl
import callavan.com.callavan.utils.rotateWithLocale
import callavan.com.callavan.utils.shareToOthers
import callavan.com.callavan.utils.customviews.FontBoldButton
import kotlinx.android.synthetic.main.activity_service_booking_success.*
import kotlinx.coroutines.launch

class ServiceBookingSuccessActivityOld : BaseActivity(), ServiceBookingSuccessView
{
    // Created in onCreate from ServiceBookingSuccessViewModelFactory, which is given the
    // application.
    var serviceBookingSucessViewModel: ServiceBookingSucessViewModel? = null
    // Stays null when the intent carries no bundle or no parcelable under USER_SERVICE; then no
    // message is set and no booking event is logged.
    var userService : UserService? = null
    // Both listener fields are read by both lists: each list's callback checks the other list's
    // iscompleted flag. Null means that list is not auto-scrolling, and the other list then treats
    // it as done.
    var featuredproductscrolllistener: CommonUtils.Companion.AutoScrollCompleteListener? = null
    var featureddealscrolllistener: CommonUtils.Companion.AutoScrollCompleteListener? = null
    companion object
    {
        // Key used by newInstance to store the parcelable and by onCreate to read it back.
        val USER_SERVICE = "user service"
        // The service is put inside a nested Bundle under Constants.BUNDLE, so onCreate must read
        // it with getBundleExtra and not directly from the extras.
        fun newInstance(context : Context, userService: UserService) : Intent
        {
            val intent = Intent(context, ServiceBookingSuccessActivityOld::class.java)

            val bundle = Bundle()
            bundle.putParcelable(USER_SERVICE, userService)
            intent.putExtra(Constants.BUNDLE, bundle)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_service_booking_success)

        setSupportActionBar(findViewById(R.id.tb_main))
        supportActionBar?.title = getString(R.string.success_msg)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val bundle = intent.getBundleExtra(Constants.BUNDLE)
        userService = bundle?.getParcelable(USER_SERVICE)

        // ViewModelProvider keeps the ViewModel scoped to this activity, so it survives
        // configuration changes.
        serviceBookingSucessViewModel = ViewModelProvider(this, ServiceBookingSuccessViewModelFactory(application)).get(ServiceBookingSucessViewModel::class.java)
        // Each emission is passed to one of the four page callbacks according to its status; only
        // SUCCESS changes the UI.
        serviceBookingSucessViewModel?.featuredProductAndDealData?.observe(this,
            Observer {
                when(it.dataLoadStatusEnum)
                {
                    DataLoadStatusEnum.IDLE -> pageIdle()
                    DataLoadStatusEnum.STARTED -> pageLoadStarted()
                    DataLoadStatusEnum.SUCCESS -> pageLoadSuccess(it.data)
                    DataLoadStatusEnum.FAILED -> pageLoadFailed(it.error)
                }
            }
        )

        // This runs on every onCreate, so a recreated activity logs the event again.
        userService?.let {
            CommonUtils.logBookingSuccessEvent(this, it.servicename)
        }
        userService?.let { setUserBookedService(it) }

        rotateWithLocale(this, img_arw_refer)
    }

    override fun onStart() {
        super.onStart()

        // setOnClickListener replaces any earlier listener, so reassigning the listeners on each
        // onStart does not stack them.
        listeners()
    }

    private fun listeners()
    {
        findViewById<FontBoldButton>(R.id.btn_explore_callavan).setOnClickListener {
            finish()
        }

        findViewById<FontBoldButton>(R.id.btn_see_order_status).setOnClickListener {
            showServiceBookingDetailsOption()
        }

        // Sharing happens only when both the refer text and the refer link are non-blank. The
        // shared string is the text followed by the link, joined by addWithSpace.
        rlyt_refer.setOnClickListener {
            if( !userService?.referlink.isNullOrBlank() &&
                !userService?.refertext.isNullOrBlank() ) {
                userService?.let {
                    shareToOthers(addWithSpace(it.refertext, it.referlink),
                        this@ServiceBookingSuccessActivityOld
                    )
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        return when (item.itemId) {
            // The Up arrow finishes this screen instead of navigating to a parent activity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    // In RTL the message is split across six text views inside llyt_booking_msg_arabic. Otherwise
    // it is built as three formatted strings joined by single spaces in one text view. In both
    // cases the time slot becomes empty when scheduledtimeslot is null.
    override fun setUserBookedService(userService: UserService)
    {
        // Set Required Msg depending on language
        if(this@ServiceBookingSuccessActivityOld.isRtl())
        {
            txt_service_booking_success_msg.visibility = View.GONE
            llyt_booking_msg_arabic.visibility = View.VISIBLE

            txt_msg1.text = getString(R.string.service_booking_success_arabic_1)
            txt_msg2.text = userService.servicename
            txt_msg3.text = getString(R.string.service_booking_success_arabic_2)
            // The date comes from a Calendar built from the scheduled day, month and year fields
            // and formatted with getDateString5.
            txt_msg4.text = DateUtils.getDateString5(DateUtils.getCalendar(userService.scheduledday, userService.scheduledmonth, userService.scheduledyear), this@ServiceBookingSuccessActivityOld)
            txt_msg5.text = userService.scheduledtimeslot?.getLocaleTimeSlotStringLine(this@ServiceBookingSuccessActivityOld, false) ?: ""
            txt_msg6.text = getString(R.string.service_booking_success_end)
        }
        else
        {
            txt_service_booking_success_msg.visibility = View.VISIBLE
            llyt_booking_msg_arabic.visibility = View.GONE

            val date = DateUtils.getDateString5(DateUtils.getCalendar(userService.scheduledday, userService.scheduledmonth, userService.scheduledyear), this)
            val timeslot = userService?.scheduledtimeslot?.getLocaleTimeSlotStringLine(this@ServiceBookingSuccessActivityOld, false) ?: ""

            txt_service_booking_success_msg.text = getString(R.string.service_booking_success_start, userService?.servicename) + " " +
                                                    getString(R.string.service_booking_success_mid, date, timeslot) + " " +
                                                    getString(R.string.service_booking_success_end)
        }
    }

    // Opens the detail screen for this booking's id and finishes, so Back does not return to the
    // success screen.
    override fun showServiceBookingDetailsOption()
    {
        startActivity(ServiceHistoryDetailActivity.newInstance(this, userService?.serviceid.toString(), true))
        finish()
    }

    // Idle, started and failed states leave the screen unchanged, so any lists already shown stay
    // as they are.
    override fun pageIdle() {

    }

    override fun pageLoadStarted() {

    }

    // In the Triple, first holds the products, second the deals, and third the server date that
    // goes to the product adapter.
    override fun pageLoadSuccess(data: Triple<ArrayList<FeaturedProduct>, ArrayList<Deal>, String>?) {
        data?.let {
            setFeaturedProducts(it.first, it.third)
            setFeaturedDeals(it.second)
        }
    }

    override fun pageLoadFailed(error: DataLoadError?) {

    }

    private fun setFeaturedProducts(featuredproducts: List<FeaturedProduct>?, serverdate: String)
    {
        // Clearing the listener here lets the deals callback's "?: true" treat products as
        // finished, so deals keep scrolling on their own.
        if(featuredproducts.isNullOrEmpty())
        {
            llyt_featured_products.visibility = View.GONE
            featuredproductscrolllistener = null
        }
        else
        {
            llyt_featured_products.visibility = View.VISIBLE

            // The server date and false are passed through to FeaturedProductAdapter. Only
            // OPEN_ITEM clicks with non-null data respond.
            val featuredproductadapter = FeaturedProductAdapter(featuredproducts, object : AdapterClickListenerWithTwoValues<FeaturedProduct> {
                override fun clickedInItem(position: Int, data: FeaturedProduct?, value: Int, adapteractionenum: AdapterActionEnum) {
                    data?.let {
                        when (adapteractionenum)
                        {
                            AdapterActionEnum.OPEN_ITEM -> {
                                startActivity(
                                    StoreProductDetailsActivity.newIntent(
                                        this@ServiceBookingSuccessActivityOld,
                                        it.id,
                                        it.name))
                                // The screen finishes after it opens the product page.
                                finish()
                            }
                            else -> {}
                        }
                    }
                }
            }, serverdate, false)

            rcv_featured_products.adapter = featuredproductadapter

            // Products auto-scroll only when there are more than two; deals need only two. For
            // example, two products do not scroll, while two deals do.
            if(featuredproducts.size > 2)
            {
                // The coroutine first installs the completion listener and then starts the first
                // scroll, so the listener exists before any scroll can complete.
                lifecycleScope.launch {
                    featuredproductscrolllistener = object : CommonUtils.Companion.AutoScrollCompleteListener() {
                        override fun listScrollCcompleted() {
                            // Both flags are reset to false before the next scroll starts. If the
                            // deals callback fires in the meantime, it sees products as not
                            // completed and waits its turn.
                            if (featureddealscrolllistener?.iscompleted ?: true) {
                                lifecycleScope.launch {
                                    featureddealscrolllistener?.iscompleted = false
                                    // This is re-checked inside the coroutine because
                                    // setFeaturedProducts may have set the field to null since the
                                    // outer launch ran.
                                    if (featuredproductscrolllistener != null) {
                                        featuredproductscrolllistener?.iscompleted = false
                                        CommonUtils.autoScrollFeaturesListWithVisibleLastItem(rcv_featured_products, featuredproducts.size)
                                    }
                                }
                            }
                        }
                    }

                    if (featuredproductscrolllistener != null) {
                        CommonUtils.autoScrollFeaturesListWithVisibleLastItem(rcv_featured_products, featuredproducts.size)
                    }
                }
            }
            else
            {
                // With two or fewer products the listener is cleared, so the deals list does not
                // wait on products.
                featuredproductscrolllistener = null
            }
        }
    }

    private fun setFeaturedDeals(featureddeals: ArrayList<Deal>?)
    {
        // Unlike the products path, this branch leaves featureddealscrolllistener as it was.
        if(featureddeals.isNullOrEmpty())
        {
            llyt_featured_deals.visibility = View.GONE
        }
        else
        {
            llyt_featured_deals.visibility = View.VISIBLE

            val featuredDealAdapterWithClick = FeaturedDealAdapterNew(featureddeals, object : AdapterClickListener<Deal> {
                override fun clickedInItem(position: Int, data: Deal?, adapteractionenum: AdapterActionEnum) {
                    data?.let {
                        showDealDetails(it.id)
                    }
                }
            })

            rcv_featured_deals.adapter = featuredDealAdapterWithClick

            // Two or more deals are enough to start auto-scrolling.
            if(featureddeals.size >= 2) {
                lifecycleScope.launch {
                    featureddealscrolllistener = object : CommonUtils.Companion.AutoScrollCompleteListener() {
                        override fun listScrollCcompleted() {
                            // Deals restart only when the products listener is null or marked
                            // completed, then reset both flags, the same way as the products
                            // callback.
                            if (featuredproductscrolllistener?.iscompleted ?: true) {
                                lifecycleScope.launch {
                                    featuredproductscrolllistener?.iscompleted = false
                                    if (featureddealscrolllistener != null) {
                                        featureddealscrolllistener?.iscompleted = false
                                        CommonUtils.autoScrollFeaturesListWithVisibleLastItem(
                                            rcv_featured_deals,
                                            featureddeals.size
                                        )
                                    }
                                }
                            }
                        }
                    }

                    if (featureddealscrolllistener != null) {
                        CommonUtils.autoScrollFeaturesListWithVisibleLastItem(rcv_featured_deals, featureddeals.size)
                    }
                }
            }
            else
            {
                // With a single deal the listener is cleared, so products treat deals as finished.
                featureddealscrolllistener = null
            }
        }
    }

    // Any exception from building the intent or starting the activity is swallowed; on failure the
    // screen stays open and nothing is shown.
    private fun showDealDetails(dealid: String)
    {
        try {
            startActivity(DealDetailsActivity.newInstance(this@ServiceBookingSuccessActivityOld, dealid))
            finish()
        }
        catch (ex:Exception){

        }
    }
}
