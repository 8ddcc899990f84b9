/*
 * Shows a non-cancelable, full-screen dialog with the outcome of one payment, found by its
 * transaction id, and below it promotional banners, featured products and featured deals.
 * newInstance puts the transaction id and the back-button label into the arguments. onViewCreated
 * builds a view model keyed by that id and observes two streams: payment status and ads. Each
 * state in those streams only toggles which sections are visible and fills them in. The success
 * flag set from the status is handed back to the host activity when the back button is pressed.
 * Tapping any promoted item refreshes the host, opens another screen and dismisses the dialog.
 */
package callavan.com.callavan.ui.pashabankpaymentstatus.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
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
import callavan.com.callavan.data.model.PashaBankPaymentStatus
import callavan.com.callavan.data.model.api.HomeResponse
import callavan.com.callavan.ui.deal.adapter.FeaturedDealAdapterNew
import callavan.com.callavan.ui.dealdetails.view.DealDetailsActivity
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.ui.home.adapter.AdapterClickListenerWithTwoValues
import callavan.com.callavan.ui.home.adapter.FeaturedAdvertisementAdapter
import callavan.com.callavan.ui.home.adapter.FeaturedProductAdapter
import callavan.com.callavan.ui.pashabankpaymentstatus.viewmodel.ServicePashaBankPaymentCheckingViewModelFactory
import callavan.com.callavan.ui.pashabankpaymentstatus.viewmodel.ServicePashaBankPaymentStatusCheckingViewModel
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

class ServicePashaBankPaymentStatusDialogFragment : DialogFragment() {


    /**
     * Assigned only when both the application and a transaction id exist; onViewCreated checks
     * isInitialized to choose between observing it and dismissing.
     */
    lateinit var servicePashaBankPaymentStatusCheckingViewModel: ServicePashaBankPaymentStatusCheckingViewModel
    /**
     * Assigned after the observers are registered, but LiveData delivers only once the fragment is
     * started, so the banner is set before adsLoaded reads it.
     */
    lateinit var banneradvertisement: BannerViewPager<FeaturedAdvertisement>
    /**
     * Stays false until a loaded status carries paymentstatus equal to
     * Constants.PASHABANK_PAYMENT_SUCCESS; the back button passes it to the host.
     */
    var transactionsuccess = false
    var transid: String? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title bar must be removed before the content is inflated; the window size is set
        // later in setViewConstraints.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_pashabank_checking, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With this set, neither the system back press nor a touch outside closes the dialog; only
        // btn_back or a tap on a promoted item dismisses it.
        isCancelable = false

        transid = arguments?.getString(TRANS_ID)
        var backbuttontext = arguments?.getString(BUTTON_TEXT)
        // A missing or blank label, such as null or "  ", falls back to the go_to_order_details
        // string.
        if (backbuttontext.isNullOrBlank())
            backbuttontext = getString(R.string.go_to_order_details)

        // The factory passes the transaction id to the view model, and ViewModelProvider scopes
        // the instance to this fragment.
        activity?.application?.let { application ->
            transid?.let { transactionid ->
                servicePashaBankPaymentStatusCheckingViewModel = ViewModelProvider(
                        this, ServicePashaBankPaymentCheckingViewModelFactory(application, transactionid)
                ).get(ServicePashaBankPaymentStatusCheckingViewModel::class.java)
            }
        }
        if (::servicePashaBankPaymentStatusCheckingViewModel.isInitialized) {

            //observe payment status
            servicePashaBankPaymentStatusCheckingViewModel.paymentStatus.observe(this) { datastatus ->

                when (datastatus.dataLoadStatusEnum) {
                    // Shows only the loading block while the status request is running.
                    DataLoadStatusEnum.STARTED -> startedLoadingPaymentStatus()
                    // The loaded data may be null; paymentStatusLoaded then shows the empty result
                    // section.
                    DataLoadStatusEnum.SUCCESS -> paymentStatusLoaded(datastatus.data)
                    // Hides the status sections and offers a retry.
                    DataLoadStatusEnum.FAILED -> paymentStatusLoadFailed(datastatus.error)
                    // Hides loading, result and retry together.
                    DataLoadStatusEnum.IDLE -> pageIdle()
                }
            }

            //observe ads
            servicePashaBankPaymentStatusCheckingViewModel.adsStatus.observe(this) { datastatus ->
                when (datastatus.dataLoadStatusEnum) {
                    // The ad container is hidden in every state except SUCCESS, including while
                    // the ads are still loading.
                    DataLoadStatusEnum.STARTED -> adsIdle()
                    DataLoadStatusEnum.SUCCESS -> adsLoaded(datastatus.data)
                    DataLoadStatusEnum.FAILED -> adsIdle()
                    DataLoadStatusEnum.IDLE -> adsIdle()
                }
            }

        } else {
            // Without a transaction id or a hosting activity there is nothing to check, so the
            // dialog closes at once.
            dismiss()
        }

        banneradvertisement = view.findViewById(R.id.bvp_advertisement)

        requireView().findViewById<FontBoldButton>(R.id.btn_back).text = backbuttontext
    }

    /**
     * A null or blank error message falls back to the generic something_went_wrong_msg toast. Then
     * loading and result are hidden and only btn_retry is left visible.
     */
    private fun paymentStatusLoadFailed(error: DataLoadError?) {
        val errormsg = error?.message ?: ""
        if (errormsg.isBlank()) {
            activity?.let {
                it.toast(getString(R.string.something_went_wrong_msg))
            }
        } else {
            activity?.let {
                it.toast(errormsg)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.llyt_payment_status_loading).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.llyt_payment_status).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.VISIBLE
    }

    private fun adsIdle() {
        requireView().findViewById<LinearLayout>(R.id.llyt_ads).visibility = View.GONE
    }

    /**
     * The three setters must run before the container check, because the check reads the
     * visibility they set.
     */
    private fun adsLoaded(data: HomeResponse?) {
        if (data != null) {
            setAds(data.featuredadvertisement)
            setFeaturedProducts(data.featuredproduct, data.serverdate)
            setFeaturedDeals(data.featureddeals)
            // The ad container is shown if at least one section is visible. For example, no
            // banners, no products and two deals still shows it because of the deals.
            requireView().findViewById<LinearLayout>(R.id.llyt_ads).visibility = if (banneradvertisement.visibility == View.VISIBLE || requireView().findViewById<LinearLayout>(R.id.llyt_featured_products).visibility == View.VISIBLE || requireView().findViewById<LinearLayout>(R.id.llyt_featured_deals).visibility == View.VISIBLE)
                View.VISIBLE
            else View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llyt_ads).visibility = View.GONE
        }
    }

    /**
     * A null or empty list hides the banner and leaves it unconfigured.
     */
    private fun setAds(ads: ArrayList<FeaturedAdvertisement>?) {
        if (ads.isNullOrEmpty()) {
            banneradvertisement.visibility = View.GONE
        } else {

            banneradvertisement.visibility = View.VISIBLE

            // Auto-plays every 2000 ms with a 500 ms slide and loops; the fragment lifecycle is
            // handed to the banner.
            banneradvertisement
                    .setAutoPlay(true)
                    .setInterval(2000)
                    .setScrollDuration(500)
                    .setCanLoop(true)
                    .setLifecycleRegistry(lifecycle)
                    .setAdapter(
                            FeaturedAdvertisementAdapter(ads, object : AdapterClickListener<FeaturedAdvertisement> {
                                // The flags are checked in order: service, then deal, then store.
                                // An item with none of them set does nothing when tapped.
                                override fun clickedInItem(position: Int, featuredadvertisement: FeaturedAdvertisement?, adapteractionenum: AdapterActionEnum) {
                                    featuredadvertisement?.let {
                                        if (it.isService) {
                                            openServiceDetails(it.id, it.servicename ?: "", it.isCategoryPricingEnabled)
                                        } else if (it.isDeal) {
                                            showDealDetails(it.id.toString())
                                        } else if (it.isStore) {
                                            showStoreCategoryDetails(it.id.toString(), it.categoryname ?: "")
                                        }
                                    }
                                }
                            })
                    )
                    .create(ads)
        }
    }

    /**
     * serverdate is passed straight to the product adapter.
     */
    private fun setFeaturedProducts(featuredproducts: List<FeaturedProduct>?, serverdate: String) {
        if (featuredproducts.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llyt_featured_products).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llyt_featured_products).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rcv_featured_products)
                    .adapter = FeaturedProductAdapter(featuredproducts, object : AdapterClickListenerWithTwoValues<FeaturedProduct> {
                override fun clickedInItem(position: Int, product: FeaturedProduct?, value: Int, adapteractionenum: AdapterActionEnum) {
                    product?.let {
                        // Only OPEN_ITEM actions open the product page; other actions are ignored.
                        if (adapteractionenum == AdapterActionEnum.OPEN_ITEM)
                            openStoreProductDetails(product.id, product.name)
                    }
                }
            }, serverdate, false)

            // Auto-scroll starts only from three products up, while deals start at two. For
            // example, two products stay still but two deals scroll.
            if (featuredproducts.size > 2) {
                // lifecycleScope cancels the scrolling coroutine when the fragment is destroyed.
                lifecycleScope.launch {
                    CommonUtils.autoScrollFeaturesListWithVisibleLastItem(
                            requireView().findViewById(R.id.rcv_featured_products), featuredproducts.size)
                }
            }
        }
    }

    private fun setFeaturedDeals(featureddeals: ArrayList<Deal>?) {
        if (featureddeals.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llyt_featured_deals).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llyt_featured_deals).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rcv_featured_deals)
                    .adapter = FeaturedDealAdapterNew(featureddeals, object : AdapterClickListener<Deal> {
                // Deal ids are passed on as they are, while banner deals convert an Int id with
                // toString.
                override fun clickedInItem(position: Int, product: Deal?, adapteractionenum: AdapterActionEnum) {
                    product?.let {
                        showDealDetails(it.id)
                    }
                }
            })

            // Two or more deals start auto-scrolling in a coroutine tied to the fragment
            // lifecycle.
            if (featureddeals.size >= 2) {
                lifecycleScope.launch {
                    CommonUtils.autoScrollFeaturesList(
                            requireView().findViewById(R.id.rcv_featured_deals), featureddeals.size)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, when the dialog window exists, so the full-screen size is applied
        // again each time.
        setViewConstraints()
    }

    /**
     * The result section is shown even when the status is null; in that case the texts and the
     * success flag keep their earlier values.
     */
    private fun paymentStatusLoaded(pashaBankPaymentStatus: PashaBankPaymentStatus?) {
        requireView().findViewById<LinearLayout>(R.id.llyt_payment_status_loading).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.llyt_payment_status).visibility = View.VISIBLE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE

        pashaBankPaymentStatus?.let {
            requireView().findViewById<FontBoldTextView>(R.id.txt_payment_status).text = it.result
            // Each text line is hidden when its value is null or blank, so empty fields leave no
            // gap.
            requireView().findViewById<FontBoldTextView>(R.id.txt_payment_status).visibility = if (it.result.isNullOrBlank()) View.GONE else View.VISIBLE

            requireView().findViewById<FontTextView>(R.id.txt_payment_status_msg).text = it.reason
            requireView().findViewById<FontTextView>(R.id.txt_payment_status_msg).visibility = if (it.reason.isNullOrBlank()) View.GONE else View.VISIBLE

            requireView().findViewById<FontBoldTextView>(R.id.txt_amount).text = it.tXNAMOUNT
            requireView().findViewById<LinearLayout>(R.id.llyt_amount).visibility = if (it.tXNAMOUNT.isNullOrBlank()) View.GONE else View.VISIBLE

            // A status that is not a success resets the flag to false, so a later reload can turn
            // a success into a failure.
            transactionsuccess = it.paymentstatus == Constants.PASHABANK_PAYMENT_SUCCESS
        }
    }

    /**
     * Loading, result and retry are mutually exclusive here and in the other status handlers.
     */
    private fun startedLoadingPaymentStatus() {
        requireView().findViewById<LinearLayout>(R.id.llyt_payment_status_loading).visibility = View.VISIBLE
        requireView().findViewById<NestedScrollView>(R.id.llyt_payment_status).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
    }

    private fun pageIdle() {
        requireView().findViewById<LinearLayout>(R.id.llyt_payment_status_loading).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.llyt_payment_status).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
    }

    private fun setViewConstraints() {
        // Stretches the dialog window to the full screen in both directions and clears its
        // background, so only the layout's own drawing shows.
        dialog?.window?.let {
            val params = it.attributes
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = params as WindowManager.LayoutParams
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onStart() {
        super.onStart()
        // Listeners are set in onStart, which runs after onViewCreated. Each start sets them
        // again, replacing the earlier ones.
        requireView().findViewById<FontButton>(R.id.btn_retry).setOnClickListener {
            // The reload result comes back through the paymentStatus observer, which first shows
            // loading again.
            servicePashaBankPaymentStatusCheckingViewModel.reloadPaymentStatus()
        }
        // Only a ServiceHistoryDetailActivity or an UnpaidOrderListActivity host receives the
        // success flag; any other host just sees the dialog close.
        requireView().findViewById<FontBoldButton>(R.id.btn_back).setOnClickListener {
            (activity as? ServiceHistoryDetailActivity)?.refreshServiceHistoryDetails(transactionsuccess)
            (activity as? UnpaidOrderListActivity)?.refreshUnpaidOrders(transactionsuccess)
            dismiss()
        }
    }
    /**
     * Refreshes the host without passing the success flag, opens the service booking page when a
     * context exists, and then closes the dialog.
     */
    private fun openServiceDetails(serviceid: Int, name: String, hascategorypricing: Boolean) {
        (activity as? ServiceHistoryDetailActivity)?.refreshServiceHistoryDetails()
        (activity as? UnpaidOrderListActivity)?.refreshUnpaidOrders()
        context?.let {
            ServiceBookingUtils.showServiceBookingPage(it, serviceid, name, hascategorypricing, false, true)
        }
        dismiss()
    }

    private fun showDealDetails(dealid: String) {
        (activity as? ServiceHistoryDetailActivity)?.refreshServiceHistoryDetails()
        (activity as? UnpaidOrderListActivity)?.refreshUnpaidOrders()
        context?.let {
            // Any exception while building or starting the deal screen is dropped, and the dialog
            // still dismisses below.
            try {
                startActivity(
                        DealDetailsActivity.newInstance(
                                it, dealid
                        )
                )
            } catch (ex: Exception) {
            }
        }
        dismiss()
    }

    private fun showStoreCategoryDetails(storecategoryid: String, storecategoryname: String) {
        (activity as? ServiceHistoryDetailActivity)?.refreshServiceHistoryDetails()
        (activity as? UnpaidOrderListActivity)?.refreshUnpaidOrders()
        // Builds the intent from the activity rather than the context, and is skipped when the
        // fragment is detached.
        activity?.let {
            startActivity(StoreCategoryActivity.newIntent(it, storecategoryid, storecategoryname))
        }
        dismiss()
    }

    /**
     * Product ids arrive as strings from FeaturedProduct and go straight into the store product
     * intent.
     */
    private fun openStoreProductDetails(productid: String, name: String) {
        (activity as? ServiceHistoryDetailActivity)?.refreshServiceHistoryDetails()
        (activity as? UnpaidOrderListActivity)?.refreshUnpaidOrders()
        context?.let {
            startActivity(StoreProductDetailsActivity.newIntent(it, productid, name))
        }
        dismiss()
    }

    companion object {

        /**
         * Argument keys shared by newInstance, which writes them, and onViewCreated, which reads
         * them.
         */
        val TRANS_ID = "transid"
        val BUTTON_TEXT = "button text"

        /**
         * Both values travel in the arguments bundle, so the fragment can be rebuilt with them
         * after recreation.
         */
        fun newInstance(transid: String, backbuttontext: String): ServicePashaBankPaymentStatusDialogFragment {

            return ServicePashaBankPaymentStatusDialogFragment().apply {
                val args = Bundle()
                args.putString(TRANS_ID, transid)
                args.putString(BUTTON_TEXT, backbuttontext)
                arguments = args
            }
        }
    }
}
