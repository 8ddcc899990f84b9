/*
 * Shows the outcome of a store purchase. The activity unpacks the payment results, order id, flags
 * and ad list carried by the launching Intent and hands them to StoreBookingSuccessViewModel
 * through its factory. It then renders each state of the ViewModel's load status. When the loaded
 * flag is true, it shows the success message, marks the booking successful and records the payment
 * key with UserRepository; onCreate checks that key to close the screen when the same payment
 * arrives again. Featured ads from the loaded data fill an auto-looping banner, and closing
 * through goBack or the back button reports RESULT_OK only after a successful booking.
 */
package callavan.com.callavan.ui.storebookingsuccess.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zhpan.bannerview.BannerViewPager
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.CustomerProfile
import callavan.com.callavan.data.model.FeaturedAdvertisement
import callavan.com.callavan.data.model.StorePurchasePaymentResultPashaBank
import callavan.com.callavan.data.model.StorePurchasePaymentResultPaytm
import callavan.com.callavan.data.model.StorePurchasePaymentResultRazorPay
import callavan.com.callavan.data.model.StorePurchasePaymentResultStripe
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.dealdetails.view.DealDetailsActivity
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.ui.home.adapter.FeaturedAdvertisementAdapter
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.storebookingsuccess.viewmodel.StoreBookingSuccessViewModel
import callavan.com.callavan.ui.storebookingsuccess.viewmodel.StoreBookingSuccessViewModelFactory
import callavan.com.callavan.ui.storecategory.view.StoreCategoryActivity
import callavan.com.callavan.ui.storehistorydetails.view.StoreHistoryDetailActivity
import callavan.com.callavan.utils.ServiceBookingUtils
import callavan.com.callavan.utils.addWithSpace
import callavan.com.callavan.utils.customviews.FontBoldButton
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontButton
import callavan.com.callavan.utils.rotateWithLocale
import callavan.com.callavan.utils.shareToOthers
import callavan.com.callavan.utils.toast
import kotlinx.android.synthetic.main.activity_store_booking_success.*

class StoreBookingSuccessActivity : BaseActivity(), StoreBookingSuccessView {

    // Created in onCreate. The retry button calls it again, so it stays the same instance for the
    // life of the activity.
    var storeBookingSuccessViewModel: StoreBookingSuccessViewModel? = null
    // Filled only by the success handler from the loaded data; referToOthers reads it and does
    // nothing while it is null.
    var customerProfile: CustomerProfile? = null

    // This field and the ones below hold the Intent extras read in onCreate; they are passed
    // unchanged to the ViewModel factory and to the payment-key calls on UserRepository.
    var isonlinepayment = false
    var neworderid = ""
    var storePurchasePaymentResultPaytm: StorePurchasePaymentResultPaytm? = null
    var storePurchasePaymentResultRazorPay: StorePurchasePaymentResultRazorPay? = null
    var storePurchasePaymentResultPashaBank: StorePurchasePaymentResultPashaBank? = null
    var storePurchasePaymentResultStripe: StorePurchasePaymentResultStripe? = null
    var isbuynow = false
    // Stays null when the extra is missing or unreadable. The banner shows the list that comes
    // back in the loaded data, not this field.
    var featuredadvertisements:ArrayList<FeaturedAdvertisement>?=null
    // Assigned in onCreate before the observer is registered, so the success handler can use it
    // without an uninitialized-property error.
    lateinit var banneradvertisement:BannerViewPager<FeaturedAdvertisement>
    // Becomes true only when the success handler receives a true first flag; the failure handler
    // sets it back to false. goBack and onBackPressed read it to choose the result code.
    var isbookingsuccess=false

    // Extra keys shared by newIntent and onCreate; a key changed on one side alone makes onCreate
    // fall back to its defaults.
    companion object {
        val RAZORPAY_RESULT = "razor pay result"
        val PAYTM_RESULT = "paytm result"
        val PASHA_BANK_RESULT = "pasha bank result"
        val STRIPE_RESULT = "stripe result"
        const val IS_ONLINE_PAYMENT = "is online payment"
        const val NEW_ORDER_ID = "new order id"
        const val IS_BUYNOW = "is buy now"
        const val FEATURED_ADVERTISEMENTS = "featured advertisements"

        /**
         * Booleans are always written, while each nullable argument is written only when it is
         * non-null. A missing extra reads back in onCreate as null, or as "" for the order id.
         */
        fun newIntent(
            context: Context, isonlinepayment: Boolean, neworderid: String?,
            storePurchasePaymentResultRazorPay: StorePurchasePaymentResultRazorPay?,
            storePurchasePaymentResultPaytm: StorePurchasePaymentResultPaytm?,
            storePurchasePaymentResultPashaBank: StorePurchasePaymentResultPashaBank?,
            storePurchasePaymentResultStripe: StorePurchasePaymentResultStripe?,
            isbuynow: Boolean,
            featuredadvertisements:ArrayList<FeaturedAdvertisement>?
        ): Intent {
            val i = Intent(context, StoreBookingSuccessActivity::class.java)
            i.putExtra(IS_ONLINE_PAYMENT, isonlinepayment)
            if (neworderid != null)
                i.putExtra(NEW_ORDER_ID, neworderid)
            if (storePurchasePaymentResultRazorPay != null)
                i.putExtra(RAZORPAY_RESULT, storePurchasePaymentResultRazorPay)
            if (storePurchasePaymentResultPaytm != null)
                i.putExtra(PAYTM_RESULT, storePurchasePaymentResultPaytm)
            if (storePurchasePaymentResultPashaBank != null)
                i.putExtra(PASHA_BANK_RESULT, storePurchasePaymentResultPashaBank)
            if (storePurchasePaymentResultStripe != null)
                i.putExtra(STRIPE_RESULT, storePurchasePaymentResultStripe)
            i.putExtra(IS_BUYNOW, isbuynow)
            if(featuredadvertisements != null)
                i.putExtra(FEATURED_ADVERTISEMENTS,featuredadvertisements)
            return i

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_booking_success)

        // Both boolean flags default to false when the caller did not use newIntent.
        isonlinepayment = intent.getBooleanExtra(IS_ONLINE_PAYMENT, false)
        neworderid = intent.getStringExtra(NEW_ORDER_ID) ?: ""
        storePurchasePaymentResultRazorPay =
            intent.getParcelableExtra(RAZORPAY_RESULT)
        storePurchasePaymentResultPaytm =
            intent.getParcelableExtra(PAYTM_RESULT)
        storePurchasePaymentResultPashaBank =
            intent.getParcelableExtra(PASHA_BANK_RESULT)
        storePurchasePaymentResultStripe =
            intent.getParcelableExtra(STRIPE_RESULT)
        isbuynow = intent.getBooleanExtra(IS_BUYNOW, false)
        try {
            // Any exception while reading the list leaves featuredadvertisements null, and the
            // factory then receives null.
            featuredadvertisements =
                intent.getParcelableArrayListExtra(FEATURED_ADVERTISEMENTS)
        }catch(ex:Exception) {

        }

        banneradvertisement=findViewById(R.id.bvp_advertisement)

        // A payment result that was already handled closes this screen
        val userRepository=UserRepository()
        // finish() does not return from onCreate, so the ViewModel and observer below are still
        // created for this instance.
        if(userRepository.isPaymentKeySameForStore(this@StoreBookingSuccessActivity,storePurchasePaymentResultRazorPay,storePurchasePaymentResultPaytm,storePurchasePaymentResultPashaBank,storePurchasePaymentResultStripe))
            finish()

        // ViewModelProvider keeps the ViewModel across configuration changes, so the factory
        // arguments are used only when it is first created.
        storeBookingSuccessViewModel = ViewModelProvider(
            this,
            StoreBookingSuccessViewModelFactory(
                application,
                isonlinepayment,
                neworderid,
                storePurchasePaymentResultRazorPay,
                storePurchasePaymentResultPaytm,
                storePurchasePaymentResultPashaBank,
                storePurchasePaymentResultStripe,
                isbuynow,
                featuredadvertisements
            )
        ).get(StoreBookingSuccessViewModel::class.java)

        // Bound to this activity's lifecycle, so the handlers run only while the screen is at
        // least started.
        storeBookingSuccessViewModel?.paymentStatusAndProfileData?.observe(
            this,
            Observer<DataLoadStatus<Triple<Boolean, String, Pair<ArrayList<FeaturedAdvertisement>?, CustomerProfile?>>>> {
                // Routes each load state to one handler; all four handlers set the progress bar,
                // retry button and content pane, so each state fully decides what is visible.
                when (it.dataLoadStatusEnum) {
                    DataLoadStatusEnum.IDLE -> paymentStatusAndCustomerProfileLoadIdle()
                    DataLoadStatusEnum.STARTED -> paymentStatusAndCustomerProfileLoadStarted()
                    // The loaded data is a Triple of the success flag, a string and a Pair of the
                    // ad list and the customer profile.
                    DataLoadStatusEnum.SUCCESS -> paymentStatusAndCustomerProfileLoadSuccess(it.data)
                    DataLoadStatusEnum.FAILED -> paymentStatusAndCustomerProfileLoadFailed(it.error)
                }
            })

        rotateWithLocale(this, findViewById(R.id.img_arw_refer))


    }

    // Shares only when the profile exists and both its link and its text are non-blank, for
    // example after a successful load; otherwise the tap does nothing.
    private fun referToOthers() {
        if (customerProfile != null) {
            val refer_link_ = customerProfile?.referlink
            if (!refer_link_.isNullOrBlank()) {
                val refer_text_ = customerProfile?.refertext
                if (!refer_text_.isNullOrBlank()) {
                    shareToOthers(addWithSpace(refer_text_,refer_link_), this@StoreBookingSuccessActivity)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The listeners are set on every onStart, and each call replaces the previous one on the
        // same view.
        findViewById<CardView>(R.id.cv_refer).setOnClickListener {
            referToOthers()
        }
        // The retry button becomes visible only in the FAILED handler.
        findViewById<FontButton>(R.id.btn_retry).setOnClickListener {
            storeBookingSuccessViewModel?.checkPaymentStatusAndCreateOrderAndLoadUserDetails()
        }

    }

    override fun paymentStatusAndCustomerProfileLoadIdle() {
        pb_main.visibility = View.GONE
        btn_retry.visibility = View.GONE
        nsv_main.visibility = View.GONE
    }

    override fun paymentStatusAndCustomerProfileLoadStarted() {
        pb_main.visibility = View.VISIBLE
        btn_retry.visibility = View.GONE
        nsv_main.visibility = View.GONE
    }

    // Everything is hidden first, so a SUCCESS with null data leaves the screen blank with no
    // retry button.
    override fun paymentStatusAndCustomerProfileLoadSuccess(data: Triple<Boolean, String, Pair<ArrayList<FeaturedAdvertisement>?,CustomerProfile?>>?) {
        pb_main.visibility = View.GONE
        btn_retry.visibility = View.GONE
        nsv_main.visibility = View.GONE

        if (data != null) {
            customerProfile = data.third.second
            nsv_main.visibility = View.VISIBLE
            // The first value of the Triple picks the success or failure branch; both branches
            // make the continue button call goBack.
            if (data.first) {
                isbookingsuccess=true

                txt_status_msg.text=getString(R.string.store_booking_success)


                val imgpaymentstatus = findViewById<ImageView>(R.id.img_payment_status)
                imgpaymentstatus.setImageResource(R.drawable.success_store)
                btn_continue_shopping.setOnClickListener { goBack() }

                // Remember this payment so it is not handled a second time
                val userRepository=UserRepository()
                userRepository.setPaymentSuccessKeyForStore(this,userRepository.getPaymentKeyForStore(storePurchasePaymentResultRazorPay,storePurchasePaymentResultPaytm,storePurchasePaymentResultPashaBank,storePurchasePaymentResultStripe))
            }
            else {
                isbookingsuccess=false
                findViewById<FontBoldTextView>(R.id.txt_status_msg).setText(
                    getString(R.string.transaction_status_msg_fail)
                )
                val imgpaymentstatus = findViewById<ImageView>(R.id.img_payment_status)
                imgpaymentstatus.setImageResource(R.drawable.faild_store)
                findViewById<FontBoldButton>(R.id.btn_continue_shopping).setOnClickListener { goBack() }
            }
            // A null or empty ad list hides the banner, so the !! on the adapter line below runs
            // only for a non-empty list.
            if(data.third.first.isNullOrEmpty()){
                banneradvertisement.visibility=View.GONE
            }else{
                banneradvertisement.visibility=View.VISIBLE
                // The interval and scroll duration are in milliseconds: the banner moves to the
                // next ad about every 2 s with a 0.5 s slide and wraps from the last ad back to
                // the first. Passing the lifecycle lets the library pause and resume autoplay with
                // the activity.
                banneradvertisement.setAutoPlay(true)
                    .setInterval(2000)
                    .setScrollDuration(500)
                    .setCanLoop(true)
                    .setLifecycleRegistry(lifecycle)
                    .setAdapter(FeaturedAdvertisementAdapter(data.third.first!!,object : AdapterClickListener<FeaturedAdvertisement> {
                        // The checks are tried in order, so an ad flagged as both service and deal
                        // opens the service page. An ad with none of the three flags, or a null
                        // item, does nothing and leaves this screen open.
                        override fun clickedInItem(
                            position: Int,
                            data: FeaturedAdvertisement?,
                            adapteractionenum: AdapterActionEnum
                        ) {
                            if(data!=null){
                                when {
                                    data.isService -> {
                                        // Each branch starts the target screen and then closes
                                        // this one through goBack, so the success result is still
                                        // reported. A null service or category name becomes "".
                                        openServiceDetails(data.id,data.servicename?:"",data.isCategoryPricingEnabled)
                                        goBack()
                                    }
                                    data.isDeal -> {
                                        showDealDetails(data.id.toString())
                                        goBack()
                                    }
                                    data.isStore -> {
                                        showStoreCategoryDetails(data.id.toString(),data.categoryname?:"")
                                        goBack()
                                    }
                                }
                            }
                        }
                    }))
                // The banner is given the same non-empty list as the adapter.
                banneradvertisement.create(data.third.first)
            }



        }
    }
    // With no setResult call, the caller receives Android's default RESULT_CANCELED, which covers
    // failed payments, failed loads and a missing profile alike.
    fun goBack(){
        if(isbookingsuccess)
            setResult(Activity.RESULT_OK)
        finish()
    }

    // Applies the same result rule as goBack when the user presses the system back button.
    override fun onBackPressed() {
        if(isbookingsuccess)
            setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }
    // Clears the success flag so a later back press reports no success, then shows only the retry
    // button and a toast built from the error.
    override fun paymentStatusAndCustomerProfileLoadFailed(error: DataLoadError?) {
        isbookingsuccess=false
        pb_main.visibility = View.GONE
        btn_retry.visibility = View.VISIBLE
        nsv_main.visibility = View.GONE
        toast(this@StoreBookingSuccessActivity, error)
    }

    private fun openServiceDetails(
        serviceid: Int,
        name: String,
        hascategorypricing: Boolean
    ) {
        // Passes the service id, its name and the category-pricing flag on to ServiceBookingUtils
        // along with two fixed flags.
        ServiceBookingUtils.showServiceBookingPage(
            this@StoreBookingSuccessActivity,
            serviceid,
            name,
            hascategorypricing,
            false,
            true
        )
    }
    private fun showDealDetails(
        dealid: String
    ) {
        // If building or starting the deal screen throws, no deal page opens, but the caller still
        // runs goBack and this screen closes.
        try{
            startActivity(DealDetailsActivity.newInstance(this@StoreBookingSuccessActivity,dealid))
        }catch(ex:Exception){

        }

    }
    private fun showStoreCategoryDetails(
        serviceid: String,
        name: String
    ) {
        startActivity(
            StoreCategoryActivity.newIntent(
                this@StoreBookingSuccessActivity,
                serviceid,
                name
            )
        )
    }
    // Opens the order-history detail screen for the given order id.
    private fun showStoreBookingDetails(
        orderid: String

    ) {
        startActivity(
            StoreHistoryDetailActivity.newIntent(
                    this,
                    orderid
                )

        )
    }

}
