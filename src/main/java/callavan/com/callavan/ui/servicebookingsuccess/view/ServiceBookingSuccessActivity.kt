/*
 * Shows the confirmation screen after a service booking, built from a UserService carried in the
 * launch intent's bundle. onCreate reads that service, connects the view model's
 * featuredProductAndDealData to the ServiceBookingSuccessView callbacks, logs a booking event and
 * writes the booking message. onStart then attaches the button listeners. A SUCCESS load fills the
 * featured product list from the Triple's first and third values and the deal list from its
 * second. Leaving by the explore button, the order-status button or a tapped item calls finish()
 * after starting any next screen.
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

import java.util.ArrayList

import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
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

import kotlin.Triple

import kotlinx.android.synthetic.main.activity_service_booking_success.*
import kotlinx.coroutines.launch

class ServiceBookingSuccessActivity : BaseActivity(),ServiceBookingSuccessView {

    /**
     * Created in onCreate through the factory; ViewModelProvider hands back the same instance for
     * this activity across configuration changes.
     */
    var serviceBookingSucessViewModel: ServiceBookingSucessViewModel?=null
    /**
     * Read from the intent bundle in onCreate and stays null when the bundle or parcelable is
     * absent; the event log, the booking message and refer sharing are then all skipped.
     */
    var userService:UserService?=null

    companion object{
        /**
         * Key for the UserService parcelable inside a nested Bundle, which itself is stored on the
         * intent under Constants.BUNDLE.
         */
        val USER_SERVICE="user service"
        /**
         * onCreate reads the service back through the same two keys, Constants.BUNDLE and then
         * USER_SERVICE, so both sides must change together.
         */
        fun newInstance(context: Context, userService: UserService): Intent {
            val intent= Intent(context,ServiceBookingSuccessActivity::class.java)
            val bundle=Bundle()
            bundle.putParcelable(ServiceBookingSuccessActivity.USER_SERVICE,userService)
            intent.putExtra(Constants.BUNDLE,bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_booking_success)
        setSupportActionBar(findViewById(R.id.tb_main))
        supportActionBar?.title=getString(R.string.success_msg)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // The service sits one level down in a nested Bundle, so the outer bundle is fetched first
        // and null-checked.
        val bundle=intent.getBundleExtra(Constants.BUNDLE)
        if(bundle!=null)
        {
            userService=bundle.getParcelable(ServiceBookingSuccessActivity.USER_SERVICE)
        }

        val factory=ServiceBookingSuccessViewModelFactory(application)
        serviceBookingSucessViewModel=ViewModelProvider(this,factory).get(ServiceBookingSucessViewModel::class.java)
        // Routes each load status to its view callback. SUCCESS casts data to the Triple without a
        // check, so the producer must emit products, deals and a server date string in that order.
        serviceBookingSucessViewModel?.featuredProductAndDealData?.observe(this, Observer<DataLoadStatus<*>> {
            when(it.dataLoadStatusEnum)
            {
                DataLoadStatusEnum.IDLE->pageIdle()
                DataLoadStatusEnum.STARTED->pageLoadStarted()
                DataLoadStatusEnum.SUCCESS->pageLoadSuccess(it.data as Triple<ArrayList<FeaturedProduct>, ArrayList<Deal>, String>?)
                DataLoadStatusEnum.FAILED->pageLoadFailed(it.error)
                else->{}
            }
        })

        // Logs the event with the service name, only when a service was passed in.
        userService?.let{
            CommonUtils.logBookingSuccessEvent(this,it.servicename)
        }


        userService?.let{
            setUserBookedService(it)
        }

        // Hands the refer arrow image to rotateWithLocale together with this activity.
        rotateWithLocale(this,img_arw_refer)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // android.R.id.home is the up arrow enabled in onCreate; it finishes this screen instead
        // of navigating to a parent.
        if(item.itemId==android.R.id.home)
        {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. setOnClickListener replaces any earlier listener, so repeated
        // starts leave one listener per view.
        listeners()
    }



    private fun listeners() {

        btn_explore_callavan.setOnClickListener {
            finish()
        }

        btn_see_order_status.setOnClickListener {
            showServiceBookingDetailsOption()
        }

        rlyt_refer.setOnClickListener {
            // Shares only when both referlink and refertext are non-blank; otherwise the tap does
            // nothing. The message is refertext followed by referlink, joined by addWithSpace.
            this@ServiceBookingSuccessActivity.userService?.run {
                if(!referlink.isNullOrBlank() && !refertext.isNullOrBlank()) {
                    val msg=addWithSpace(this.refertext,this.referlink)
                    shareToOthers(msg,this@ServiceBookingSuccessActivity)
                }
            }
        }
        
    }


    override fun pageLoadStarted() {

    }

    /**
     * A null Triple changes nothing on screen. first plus the third string go to the product list,
     * and second goes to the deal list.
     */
    override fun pageLoadSuccess(data: Triple<ArrayList<FeaturedProduct>, ArrayList<Deal>, String>?) {
        data?.run {
            setFeaturedProducts(this.first,this.third)
            setFeaturedDeals(this.second)
        }
    }

    override fun pageLoadFailed(error: DataLoadError?) {

    }

    override fun pageIdle() {

    }

    /**
     * RTL locales hide the single text view and spread the message over six views: intro, service
     * name, middle text, date, time slot, closing. Other locales build one string of start, middle
     * and end joined by spaces. In both cases the date comes from the scheduled day, month and
     * year, and a null time slot becomes an empty string.
     */
    override fun setUserBookedService(userService: UserService) {
        val context: Context = this
        context.run {
            // RTL locales show the message split across separate views
            if(isRtl(this))
            {
                txt_service_booking_success_msg.visibility=View.GONE
                llyt_booking_msg_arabic.visibility=View.VISIBLE

                txt_msg1.text=getString(R.string.service_booking_success_arabic_1)
                txt_msg2.text=userService.servicename
                txt_msg3.text=getString(R.string.service_booking_success_arabic_2)
                txt_msg4.text=DateUtils.getDateString5(DateUtils.getCalendar(userService.scheduledday,userService.scheduledmonth,userService.scheduledyear),this)
                txt_msg5.text=userService.scheduledtimeslot?.getLocaleTimeSlotStringLine(this,false) ?: ""
                txt_msg6.text=getString(R.string.service_booking_success_end)
            }
            else{
                txt_service_booking_success_msg.visibility=View.VISIBLE
                llyt_booking_msg_arabic.visibility=View.GONE
                val date=DateUtils.getDateString5(DateUtils.getCalendar(userService.scheduledday,userService.scheduledmonth,userService.scheduledyear),this)
                val time=userService.scheduledtimeslot?.getLocaleTimeSlotStringLine(this,false) ?: ""

                val msg=getString(R.string.service_booking_success_start,userService.servicename)+" "+
                        getString(R.string.service_booking_success_mid,date,time)+" "+
                        getString(R.string.service_booking_success_end)
                txt_service_booking_success_msg.text=msg
            }
        }

    }

    override fun showServiceBookingDetailsOption() {
        // Opens the history detail for serviceid converted to a string, passing true, and closes
        // this screen.
        startActivity(ServiceHistoryDetailActivity.newInstance(this, userService?.serviceid.toString(),true))
        finish()
    }


    /**
     * A null or empty list hides the whole section. Only OPEN_ITEM taps open product details and
     * finish; every other action is ignored. serverdate is passed straight to the adapter.
     */
    private fun setFeaturedProducts(featuredproducts:List<FeaturedProduct>?, serverdate:String) {
        if(featuredproducts.isNullOrEmpty())
        {
            llyt_featured_products.visibility=View.GONE
        }
        else {
            llyt_featured_products.visibility=View.VISIBLE
            rcv_featured_products.adapter = FeaturedProductAdapter(featuredproducts,
                object : AdapterClickListenerWithTwoValues<FeaturedProduct> {
                    override fun clickedInItem(
                        pos: Int,
                        data: FeaturedProduct?,
                        data2: Int,
                        action:  AdapterActionEnum
                    ) {
                        data?.run {
                            when (action) {

                                AdapterActionEnum.OPEN_ITEM -> {
                                    startActivity(
                                        StoreProductDetailsActivity.newIntent(
                                            this@ServiceBookingSuccessActivity,
                                            data.id,
                                            data.name
                                        )
                                    )
                                    finish()
                                }
                                else -> {}
                            }
                        }
                    }

                },
                serverdate,
                false
            )

            // Auto-scroll starts only above two items: three products scroll, two do not. It runs
            // in lifecycleScope, so it is cancelled when the activity is destroyed.
            if(featuredproducts.size>2)
            {
                lifecycleScope.launch {
                    CommonUtils.autoScrollFeaturesListWithVisibleLastItem(rcv_featured_products,featuredproducts.size)
                }
            }
        }
    }

    /**
     * A null or empty list hides the section. Any tap with non-null data opens that deal's
     * details, whatever the action value.
     */
    private fun setFeaturedDeals(featureddeals:ArrayList<Deal>?) {
        if(featureddeals.isNullOrEmpty())
        {
            llyt_featured_deals.visibility=View.GONE
        }
        else {
            llyt_featured_deals.visibility=View.VISIBLE

            rcv_featured_deals.adapter = FeaturedDealAdapterNew(
                featureddeals,
                object : AdapterClickListener<Deal> {
                    override fun clickedInItem(pos: Int, data: Deal?, action: AdapterActionEnum) {
                        data?.run {
                            showDealDetails(data.id)
                        }
                    }
                }
            )

            // Deals scroll from two items upward, one item fewer than the product list needs.
            if(featureddeals.size>=2)
            {
                lifecycleScope.launch {
                    CommonUtils.autoScrollFeaturesList(rcv_featured_deals,featureddeals.size)
                }
            }
        }
    }

    /**
     * finish() runs only if startActivity returns normally; if it throws, the exception is
     * swallowed and this screen stays open.
     */
    private fun showDealDetails(dealid:String) {

        try {
            startActivity(DealDetailsActivity.newInstance(this, dealid))
            finish()
        }catch (e:Exception)
        {

        }

    }

}
