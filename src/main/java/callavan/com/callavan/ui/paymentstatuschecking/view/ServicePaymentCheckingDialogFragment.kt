/*
 * Shows a full-screen dialog that the user cannot cancel. It reports the outcome of a service
 * booking payment made through either Paytm or Razorpay, and shows promotional content below it.
 * The gateway result arrives as a Parcelable argument and is handed to
 * ServicePaymentCheckingViewModel through its factory. The fragment then observes two LiveData
 * streams: paymentStatus switches between the loading, result and retry views, and adsStatus fills
 * the advertisement banner and the featured product and deal lists. The transactionsuccess flag is
 * set while a result is shown and reaches the host activity when the back button is pressed, while
 * tapping a promotional item notifies the host, opens the target screen and dismisses the dialog.
 */
package callavan.com.callavan.ui.paymentstatuschecking.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zhpan.bannerview.BannerViewPager
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.Deal
import callavan.com.callavan.data.model.FeaturedAdvertisement
import callavan.com.callavan.data.model.FeaturedProduct
import callavan.com.callavan.data.model.PaytmPaymentStatus
import callavan.com.callavan.data.model.RazorPaymentStatus
import callavan.com.callavan.data.model.ServiceBookingPaymentResultPaytm
import callavan.com.callavan.data.model.ServiceBookingPaymentResultRazorPay
import callavan.com.callavan.data.model.api.HomeResponse
import callavan.com.callavan.ui.deal.adapter.FeaturedDealAdapterNew
import callavan.com.callavan.ui.dealdetails.view.DealDetailsActivity
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.ui.home.adapter.AdapterClickListenerWithTwoValues
import callavan.com.callavan.ui.home.adapter.FeaturedAdvertisementAdapter
import callavan.com.callavan.ui.home.adapter.FeaturedProductAdapter
import callavan.com.callavan.ui.paymentstatuschecking.viewmodel.ServicePaymentCheckingViewModel
import callavan.com.callavan.ui.paymentstatuschecking.viewmodel.ServicePaymentCheckingViewModelFactory
import callavan.com.callavan.ui.servicehistorydetails.view.ServiceHistoryDetailActivity
import callavan.com.callavan.ui.storecategory.view.StoreCategoryActivity
import callavan.com.callavan.ui.storeproductdetails.view.StoreProductDetailsActivity
import callavan.com.callavan.ui.unpaidorder.view.UnpaidOrderListActivity
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.ServiceBookingUtils
import callavan.com.callavan.utils.customviews.FontBoldButton
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontButton
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.toast
import kotlinx.coroutines.launch

/**
 * The observer callbacks are the ServicePaymentCheckingDialogView contract methods. Every view
 * lookup goes through requireView(), so these methods may run only while the fragment's view
 * exists.
 */
class ServicePaymentCheckingDialogFragment : DialogFragment(), ServicePaymentCheckingDialogView {

    /**
     * Stays null if the activity or its application is missing in onViewCreated. Every later use
     * goes through ?., so in that case the observers and the retry button do nothing.
     */
    var servicePaymentCheckingViewModel: ServicePaymentCheckingViewModel? = null
    /**
     * Label for the back button. It comes from the BUTTON_TEXT argument and falls back to the
     * go_to_order_details string when blank.
     */
    var buttontext: String = ""
    /**
     * Stays false until a loaded status counts as paid. The back button passes it to the host, so
     * pressing back before any result arrives reports false.
     */
    var transactionsuccess = false
    /**
     * Assigned at the end of onViewCreated. LiveData delivers only once the fragment is at least
     * STARTED, which comes after onViewCreated, so the banner is assigned before adsLoaded or
     * setAds read it.
     */
    lateinit var banneradvertisement: BannerViewPager<FeaturedAdvertisement>


    companion object {
        // Keys for the arguments bundle. Each factory stores exactly one gateway result key plus
        // BUTTON_TEXT, and onViewCreated checks the result keys with containsKey.
        val PAYTM_RESULT = "paytm result"
        val RAZORPAY_RESULT = "razor pay result"
        val BUTTON_TEXT = "button text"

        // Builds a dialog for a Paytm result. The Razorpay key is left out, so onViewCreated
        // passes null for that gateway to the view model factory.
        fun newInstanceForPaytm(
            serviceBookingPaymentResultPaytm: ServiceBookingPaymentResultPaytm,
            backbuttontext: String
        ): ServicePaymentCheckingDialogFragment {
            val bundle = Bundle()
            bundle.putParcelable(PAYTM_RESULT, serviceBookingPaymentResultPaytm)
            bundle.putString(BUTTON_TEXT, backbuttontext)
            val fragment = ServicePaymentCheckingDialogFragment()
            fragment.arguments = bundle
            return fragment
        }

        // Mirror of newInstanceForPaytm. Only the Razorpay key is stored, so the Paytm result
        // reaches the view model as null.
        fun newInstanceForRazorPay(
            serviceBookingPaymentResultRazorPay: ServiceBookingPaymentResultRazorPay,
            backbuttontext: String
        ): ServicePaymentCheckingDialogFragment {
            val bundle = Bundle()
            bundle.putParcelable(RAZORPAY_RESULT, serviceBookingPaymentResultRazorPay)
            bundle.putString(BUTTON_TEXT, backbuttontext)
            val fragment = ServicePaymentCheckingDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes the dialog title bar. The layout is inflated without a parent, so its root size
        // is not applied, and setViewConstraints sizes the window instead.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_payment_checking, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close the dialog. It leaves through the back
        // button or a promotional item tap, and each of these calls dismiss.
        isCancelable = false
        // A missing key gives null instead of a failed lookup. The nullable cast keeps that null,
        // so exactly one of these two values is normally non-null.
        val serviceBookingPaymentResultRazorPay =
            if (arguments?.containsKey(RAZORPAY_RESULT) == true)
                arguments?.getParcelable(RAZORPAY_RESULT) as ServiceBookingPaymentResultRazorPay?
            else
                null
        val serviceBookingPaymentResultPaytm =
            if (arguments?.containsKey(PAYTM_RESULT) == true)
                arguments?.getParcelable(PAYTM_RESULT) as ServiceBookingPaymentResultPaytm?
            else
                null
        // An absent argument and a blank one, e.g. "  ", both end up with the default
        // go_to_order_details label.
        buttontext = arguments?.getString(BUTTON_TEXT) ?: ""
        if (buttontext.isBlank()) {
            buttontext = getString(R.string.go_to_order_details)
        }
        // The factory receives both results, one of them null, so the view model can tell which
        // gateway to query. ViewModelProvider scoped to this fragment returns the same instance
        // across configuration changes.
        activity?.application?.let { application ->
            servicePaymentCheckingViewModel =
                ViewModelProvider(
                    this,
                    ServicePaymentCheckingViewModelFactory(
                        application,
                        serviceBookingPaymentResultRazorPay,
                        serviceBookingPaymentResultPaytm
                    )
                )
                    .get(ServicePaymentCheckingViewModel::class.java)

        }
        // Observed with the fragment as owner, not viewLifecycleOwner. Each state decides which of
        // the loading panel, result panel and retry button is visible.
        servicePaymentCheckingViewModel?.paymentStatus?.observe(this) {
            when (it.dataLoadStatusEnum) {
                DataLoadStatusEnum.IDLE -> {
                    pageIdle()
                }
                DataLoadStatusEnum.STARTED -> {
                    startedLoadingPaymentStatus()
                }
                DataLoadStatusEnum.SUCCESS -> {
                    // On SUCCESS the data is a Paytm/Razorpay status pair.
                    paymentStatusLoaded(it.data)
                }
                DataLoadStatusEnum.FAILED -> {
                    paymentStatusLoadFailed(it.error)
                }
            }
        }
        // Every state except SUCCESS hides the whole ads block, so a pending or failed ad fetch
        // shows nothing instead of a spinner or an error.
        servicePaymentCheckingViewModel?.adsStatus?.observe(this) {
            when (it.dataLoadStatusEnum) {
                DataLoadStatusEnum.IDLE -> {
                    adsIdle()
                }
                DataLoadStatusEnum.STARTED -> {
                    adsIdle()
                }
                DataLoadStatusEnum.SUCCESS -> {
                    adsLoaded(it.data)
                }
                DataLoadStatusEnum.FAILED -> {
                    adsIdle()
                }
            }
        }
        (requireView().findViewById(R.id.btn_back) as FontBoldButton).text = buttontext
        banneradvertisement = view.findViewById(R.id.bvp_advertisement)

    }


    private fun adsIdle() {
        (requireView().findViewById(R.id.llyt_ads) as LinearLayout).visibility = View.GONE
    }

    /**
     * Fills the three sections first, since each one sets its own visibility. The outer container
     * is then shown only if at least one section ended up VISIBLE. Example: no ads, no deals and
     * two products gives a visible container holding only the product list.
     */
    private fun adsLoaded(data: HomeResponse?) {
        if (data != null) {
            setAds(data.featuredadvertisement)
            setFeaturedProducts(
                data.featuredproduct,
                data.serverdate
            )
            setFeaturedDeals(data.featureddeals)
            (requireView().findViewById(R.id.llyt_ads) as LinearLayout).visibility =
                if (banneradvertisement.visibility == View.VISIBLE ||
                    (requireView().findViewById(R.id.llyt_featured_products) as LinearLayout).visibility == View.VISIBLE ||
                    (requireView().findViewById(R.id.llyt_featured_deals) as LinearLayout).visibility == View.VISIBLE
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        } else {
            (requireView().findViewById(R.id.llyt_ads) as LinearLayout).visibility =
                View.GONE
        }
    }

    /**
     * The banner is shown only for a non-empty list. Auto play turns the page every 2000 ms with a
     * 500 ms scroll animation and loops. The banner receives the fragment's lifecycle, and
     * create(ads) runs last, after all settings and the adapter are in place.
     */
    private fun setAds(ads: ArrayList<FeaturedAdvertisement>?) {
        if (ads.isNullOrEmpty()) {
            banneradvertisement.visibility = View.GONE
        } else {
            banneradvertisement.visibility = View.VISIBLE
            banneradvertisement.apply {
                setAutoPlay(true)
                setInterval(2000)
                setScrollDuration(500)
                setCanLoop(true)
                setLifecycleRegistry(lifecycle)
                setAdapter(FeaturedAdvertisementAdapter(ads, object :
                    AdapterClickListener<FeaturedAdvertisement> {
                    override fun clickedInItem(
                        position: Int,
                        data: FeaturedAdvertisement?,
                        adapteractionenum: AdapterActionEnum
                    ) {
                        // The flags are checked in the order service, deal, store. An item flagged
                        // as more than one opens only the first match, and an item with no flag
                        // set does nothing.
                        if (data != null) {
                            if (data.isService) {
                                openServiceDetails(
                                    data.id,
                                    data.servicename
                                        ?: "",
                                    data.isCategoryPricingEnabled
                                )
                            } else if (data.isDeal) {
                                // Deal details take a string id, so the numeric advertisement id
                                // is converted here.
                                showDealDetails(data.id.toString())
                            } else if (data.isStore) {
                                showStoreCategoryDetails(
                                    data.id.toString(),
                                    data.categoryname ?: ""
                                )
                            }
                        }
                    }
                }))
            }.create(ads)
        }
    }

    private fun setFeaturedProducts(
        featuredproducts: List<FeaturedProduct>?,
        serverdate: String
    ) {
        // A null or empty list hides the products section. Otherwise the section is shown and gets
        // a fresh adapter with the server date.
        if (featuredproducts.isNullOrEmpty()) {
            (requireView().findViewById(R.id.llyt_featured_products) as LinearLayout).visibility =
                View.GONE
        } else {
            (requireView().findViewById(R.id.llyt_featured_products) as LinearLayout).visibility =
                View.VISIBLE
            (requireView().findViewById(R.id.rcv_featured_products) as RecyclerView).adapter =
                FeaturedProductAdapter(
                    featuredproducts,
                    object : AdapterClickListenerWithTwoValues<FeaturedProduct> {
                        override fun clickedInItem(
                            position: Int,
                            data: FeaturedProduct?,
                            value: Int,
                            adapteractionenum: AdapterActionEnum
                        ) {
                            if (data != null) {
                                // Only OPEN_ITEM actions navigate. Any other action the adapter
                                // reports is ignored here.
                                if (adapteractionenum == AdapterActionEnum.OPEN_ITEM) {
                                    openStoreProductDetails(data.id, data.name)
                                }
                            }
                        }
                    },
                    serverdate,
                    false
                )
            // Auto-scroll starts only with three or more products, so two products stay still. The
            // coroutine runs in lifecycleScope and is cancelled when the fragment is destroyed.
            if (featuredproducts.size > 2) {
                lifecycleScope.launch {
                    CommonUtils.autoScrollFeaturesListWithVisibleLastItem(
                        (requireView().findViewById(R.id.rcv_featured_products) as RecyclerView),
                        featuredproducts.size
                    )
                }
            }
        }
    }

    private fun setFeaturedDeals(featureddeals: ArrayList<Deal>?) {
        if (featureddeals.isNullOrEmpty()) {
            (requireView().findViewById(R.id.llyt_featured_deals) as LinearLayout).visibility =
                View.GONE
        } else {
            (requireView().findViewById(R.id.llyt_featured_deals) as LinearLayout).visibility =
                View.VISIBLE
            (requireView().findViewById(R.id.rcv_featured_deals) as RecyclerView).adapter =
                FeaturedDealAdapterNew(featureddeals, object : AdapterClickListener<Deal> {
                    override fun clickedInItem(
                        position: Int,
                        data: Deal?,
                        adapteractionenum: AdapterActionEnum
                    ) {
                        if (data != null) {
                            showDealDetails(
                                data.id
                            )
                        }
                    }
                })
            // Deals auto-scroll from two items upward, while products need more than two. With two
            // items each, the deals list scrolls and the products list does not.
            if (featureddeals.size >= 2) {
                lifecycleScope.launch {
                    CommonUtils.autoScrollFeaturesList(
                        (requireView().findViewById(R.id.rcv_featured_deals) as RecyclerView),
                        featureddeals.size
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Window sizing is applied again on every resume, so the dialog fills the screen each time
        // it returns to the foreground.
        setViewConstraints()
    }

    /**
     * Blank state: the loading panel, the result panel and the retry button are all hidden.
     */
    override fun pageIdle() {
        (requireView().findViewById(R.id.llyt_payment_status_loading) as LinearLayout).visibility =
            View.GONE
        (requireView().findViewById(R.id.llyt_payment_status) as NestedScrollView).visibility =
            View.GONE
        (requireView().findViewById(R.id.btn_retry) as FontButton).visibility = View.GONE
    }

    override fun startedLoadingPaymentStatus() {
        (requireView().findViewById(R.id.llyt_payment_status_loading) as LinearLayout).visibility =
            View.VISIBLE
        (requireView().findViewById(R.id.llyt_payment_status) as NestedScrollView).visibility =
            View.GONE
        (requireView().findViewById(R.id.btn_retry) as FontButton).visibility = View.GONE
    }

    /**
     * A null error or a blank message, e.g. " ", falls back to the generic
     * something_went_wrong_msg toast. The retry button is then the only status control left
     * visible.
     */
    override fun paymentStatusLoadFailed(error: DataLoadError?) {
        val message = error?.message ?: ""
        if (message.isBlank()) {
            activity?.let { toast(it, getString(R.string.something_went_wrong_msg)) }
        } else {
            activity?.let { toast(it, message) }
        }
        (requireView().findViewById(R.id.llyt_payment_status_loading) as LinearLayout).visibility =
            View.GONE
        (requireView().findViewById(R.id.llyt_payment_status) as NestedScrollView).visibility =
            View.GONE
        (requireView().findViewById(R.id.btn_retry) as FontButton).visibility = View.VISIBLE
    }

    /**
     * Either side of the pair may be null, and each non-null side is rendered. If both are
     * present, the Razorpay side runs second, so its transactionsuccess value and text fields
     * replace the Paytm ones.
     */
    override fun paymentStatusLoaded(paymentstatus: Pair<PaytmPaymentStatus?, RazorPaymentStatus?>?) {
        paymentstatus?.let {
            it.first?.let { it1 ->
                paymentStatusLoadedPaytm(it1)
            }
            it.second?.let { it1 ->
                paymentStatusLoadedRazorPay(it1)
            }
        }
    }

    /**
     * The view switches to the result panel even when the status is null. The text views then keep
     * whatever they already showed.
     */
    override fun paymentStatusLoadedPaytm(paytmpaymentstatus: PaytmPaymentStatus?) {
        (requireView().findViewById(R.id.llyt_payment_status_loading) as LinearLayout).visibility =
            View.GONE
        (requireView().findViewById(R.id.llyt_payment_status) as NestedScrollView).visibility =
            View.VISIBLE
        (requireView().findViewById(R.id.btn_retry) as FontButton).visibility = View.GONE
        // Success means the status equals PAYTM_TRANSACTION_SUCCESS exactly, with case counted.
        // The same comparison picks the headline text and its colour, and decides whether the
        // gateway message is shown, which happens only on failure.
        paytmpaymentstatus?.let { paymentstatus ->
            transactionsuccess =
                paymentstatus.status == Constants.PAYTM_TRANSACTION_SUCCESS
            val statustext =
                if (paymentstatus.status == Constants.PAYTM_TRANSACTION_SUCCESS) {
                    getString(R.string.transaction_status_msg_success)
                } else {
                    getString(R.string.transaction_status_msg_fail)
                }
            // The colour is applied only while a context is attached, and the text updates below
            // run either way. The amount is formatted from the currency and the stringified
            // txnAmount.
            context?.let { context ->
                (requireView().findViewById(R.id.txt_payment_status) as FontBoldTextView).setTextColor(
                    if (paymentstatus.status == Constants.PAYTM_TRANSACTION_SUCCESS) {
                        ContextCompat.getColor(context, R.color.payment_success_green)
                    } else {
                        ContextCompat.getColor(context, R.color.red)
                    }
                )
            }
            (requireView().findViewById(R.id.txt_payment_status) as FontBoldTextView).text =
                statustext
            (requireView().findViewById(R.id.txt_payment_status_msg) as FontTextView).text =
                paymentstatus.message
            (requireView().findViewById(R.id.txt_payment_status_msg) as FontTextView).visibility =
                if (paymentstatus.status != Constants.PAYTM_TRANSACTION_SUCCESS) View.VISIBLE
                else View.GONE
            (requireView().findViewById(R.id.txt_order_id) as FontBoldTextView).text =
                paymentstatus.order_id
            (requireView().findViewById(R.id.txt_txn_id) as FontBoldTextView).text =
                paymentstatus.txnId
            (requireView().findViewById(R.id.txt_txn_amount) as FontBoldTextView).text =
                CommonUtils.getPriceAsStringWithCurrencyPoints(
                    paymentstatus.currency,
                    paymentstatus.txnAmount.toString()
                )
        }
    }

    /**
     * Shows the same result panel as the Paytm path, but reads the Razorpay field names respmsg,
     * orderid, txnid and txnamount.
     */
    override fun paymentStatusLoadedRazorPay(razorpaymentstatus: RazorPaymentStatus?) {
        (requireView().findViewById(R.id.llyt_payment_status_loading) as LinearLayout).visibility =
            View.GONE
        (requireView().findViewById(R.id.llyt_payment_status) as NestedScrollView).visibility =
            View.VISIBLE
        (requireView().findViewById(R.id.btn_retry) as FontButton).visibility = View.GONE
        // Unlike the Paytm check, this one ignores case and accepts two statuses, RAZOR_PAY_PAID
        // or RAZOR_PAY_CAPTURED. Any other status counts as failure.
        razorpaymentstatus?.let { paymentstatus ->
            transactionsuccess =
                paymentstatus.status.equals(
                    Constants.RAZOR_PAY_PAID,
                    ignoreCase = true
                ) || paymentstatus.status.equals(
                    Constants.RAZOR_PAY_CAPTURED,
                    ignoreCase = true
                )
            // The computed flag is reused for the headline, its colour and the message visibility,
            // so all three agree.
            val statustext =
                if (transactionsuccess)
                    getString(R.string.transaction_status_msg_success)
                else
                    getString(R.string.transaction_status_msg_fail)
            context?.let { context ->
                (requireView().findViewById(R.id.txt_payment_status) as FontBoldTextView).setTextColor(
                    if (transactionsuccess)
                        ContextCompat.getColor(context, R.color.payment_success_green)
                    else
                        ContextCompat.getColor(context, R.color.red)
                )
            }
            (requireView().findViewById(R.id.txt_payment_status) as FontBoldTextView).text =
                statustext
            (requireView().findViewById(R.id.txt_payment_status_msg) as FontTextView).text =
                paymentstatus.respmsg
            (requireView().findViewById(R.id.txt_payment_status_msg) as FontTextView).visibility =
                if (!transactionsuccess)
                    View.VISIBLE
                else
                    View.GONE
            (requireView().findViewById(R.id.txt_order_id) as FontBoldTextView).text =
                paymentstatus.orderid
            (requireView().findViewById(R.id.txt_txn_id) as FontBoldTextView).text =
                paymentstatus.txnid
            (requireView().findViewById(R.id.txt_txn_amount) as FontBoldTextView).text =
                CommonUtils.getPriceAsStringWithCurrencyPoints(
                    paymentstatus.currency,
                    paymentstatus.txnamount
                )
        }
    }

    /**
     * The window attributes are read, edited and assigned back, because changes take effect only
     * when assigned. The transparent background lets the layout's own shape show instead of the
     * default dialog frame.
     */
    private fun setViewConstraints() {
        dialog?.window?.let {
            val params = it.attributes
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = params
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /**
     * The listeners are attached in onStart, which can run more than once. Each run replaces the
     * previous listeners instead of adding new ones.
     */
    override fun onStart() {
        super.onStart()
        (requireView().findViewById(R.id.btn_retry) as FontButton).setOnClickListener {
            // Retry goes to the view model, and the new state comes back through the paymentStatus
            // observer.
            servicePaymentCheckingViewModel?.reloadPaymentStatus()
        }
        (requireView().findViewById(R.id.btn_back) as FontBoldButton).setOnClickListener {
            (activity as? ServiceHistoryDetailActivity)?.refreshServiceHistoryDetails(
                transactionsuccess
            )
            (activity as? UnpaidOrderListActivity)?.refreshUnpaidOrders(transactionsuccess)
            // Before closing, the host receives transactionsuccess, but only if it is
            // ServiceHistoryDetailActivity or UnpaidOrderListActivity. Any other host gets no
            // callback.
            dismiss()
        }
    }

    /**
     * This is the pattern for all four navigation helpers: call the host's refresh method without
     * a result flag, open the target screen, then dismiss. The two trailing booleans are passed
     * unchanged to ServiceBookingUtils.showServiceBookingPage.
     */
    private fun openServiceDetails(
        serviceid: Int,
        name: String,
        hascategorypricing: Boolean
    ) {
        (activity as? ServiceHistoryDetailActivity)?.refreshServiceHistoryDetails()
        (activity as? UnpaidOrderListActivity)?.refreshUnpaidOrders()
        // With no context attached, the booking page is not opened, but the dialog is still
        // dismissed.
        context?.let {
            ServiceBookingUtils.showServiceBookingPage(
                it,
                serviceid,
                name,
                hascategorypricing,
                false,
                true
            )
        }
        dismiss()
    }

    private fun showDealDetails(dealid: String) {
        (activity as? ServiceHistoryDetailActivity)?.refreshServiceHistoryDetails()
        (activity as? UnpaidOrderListActivity)?.refreshUnpaidOrders()
        context?.let {
            // Any exception from building or starting the deal screen is swallowed, so the dialog
            // still dismisses.
            try {
                startActivity(
                    DealDetailsActivity.newInstance(
                        it,
                        dealid
                    )
                )
            } catch (e: Exception) {
                //Do Nothing
            }
        }
        dismiss()
    }

    private fun showStoreCategoryDetails(categoryid: String, storecategoryname: String) {
        (activity as? ServiceHistoryDetailActivity)?.refreshServiceHistoryDetails()
        (activity as? UnpaidOrderListActivity)?.refreshUnpaidOrders()
        // The intent is built from the activity rather than the context. With no activity the
        // screen is not opened, but the dialog still closes.
        activity?.let {
            startActivity(
                StoreCategoryActivity.newIntent(
                    it,
                    categoryid,
                    storecategoryname
                )
            )
        }
        dismiss()
    }

    private fun openStoreProductDetails(
        productid: String,
        name: String
    ) {
        (activity as? ServiceHistoryDetailActivity)?.refreshServiceHistoryDetails()
        (activity as? UnpaidOrderListActivity)?.refreshUnpaidOrders()
        // The product id and name go straight into the intent, and dismiss follows whether or not
        // a context was present.
        context?.let {
            startActivity(StoreProductDetailsActivity.newIntent(it, productid, name))
        }
        dismiss()
    }
}
