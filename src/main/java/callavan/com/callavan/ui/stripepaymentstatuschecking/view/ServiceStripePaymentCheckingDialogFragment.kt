/*
 * Shows a full-screen, non-cancellable dialog that reports the outcome of a Stripe service-booking
 * payment and, below it, optional promotional content. The payment result comes in through the
 * fragment arguments and is handed to a view model, whose two LiveData streams drive the view:
 * paymentStatus switches between loading, result and retry states, and adsStatus fills the banner,
 * featured products and featured deals sections. If the arguments hold no payment result, the
 * dialog dismisses itself at once. The back button and every promotional click first ask a hosting
 * ServiceHistoryDetailActivity or UnpaidOrderListActivity to refresh, then dismiss the dialog;
 * promotional clicks also open their target screen.
 */
package callavan.com.callavan.ui.stripepaymentstatuschecking.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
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
import callavan.com.callavan.data.model.ServiceBookingPaymentResultStripe
import callavan.com.callavan.data.model.StripePaymentStatus
import callavan.com.callavan.data.model.StripePaymentStatusEnum
import callavan.com.callavan.data.model.api.HomeResponse
import callavan.com.callavan.ui.deal.adapter.FeaturedDealAdapterNew
import callavan.com.callavan.ui.dealdetails.view.DealDetailsActivity
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.ui.home.adapter.AdapterClickListenerWithTwoValues
import callavan.com.callavan.ui.home.adapter.FeaturedAdvertisementAdapter
import callavan.com.callavan.ui.home.adapter.FeaturedProductAdapter
import callavan.com.callavan.ui.servicehistorydetails.view.ServiceHistoryDetailActivity
import callavan.com.callavan.ui.storecategory.view.StoreCategoryActivity
import callavan.com.callavan.ui.storeproductdetails.view.StoreProductDetailsActivity
import callavan.com.callavan.ui.stripepaymentstatuschecking.viewmodel.ServiceStripePaymentCheckingViewModel
import callavan.com.callavan.ui.stripepaymentstatuschecking.viewmodel.ServiceStripePaymentCheckingViewModelFactory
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

class ServiceStripePaymentCheckingDialogFragment : DialogFragment() {

    /**
     * These two strings are the Bundle keys that newInstance writes and onViewCreated reads back,
     * so both sides must use the same constants.
     */
    companion object {
        val STRIPE_SECRET_DATA = "stripe secret data"
        val BUTTON_TEXT = "button text"
        fun newInstance(
            serviceBookingPaymentResultStripe: ServiceBookingPaymentResultStripe,
            backbuttontext: String
        ): ServiceStripePaymentCheckingDialogFragment {
            // Values go into fragment arguments rather than constructor fields, so the platform
            // can restore them when it recreates the fragment.
            val args = Bundle()
            args.putParcelable(STRIPE_SECRET_DATA, serviceBookingPaymentResultStripe)
            args.putString(BUTTON_TEXT, backbuttontext)
            val fragment = ServiceStripePaymentCheckingDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This is filled from the arguments in onViewCreated. The back button in onStart reads it to
     * decide which success flag the host activity is told about.
     */
    var serviceBookingPaymentResultStripe: ServiceBookingPaymentResultStripe? = null

    /**
     * This is assigned only inside the non-null branch of onViewCreated. The retry button in
     * onStart calls it.
     */
    lateinit var serviceStripePaymentcheckingViewModel: ServiceStripePaymentCheckingViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature is dropped before inflation so the dialog window has no title bar
        // above the custom layout.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_payment_checking, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With this set to false, the back key and outside touches do not close the dialog. It
        // closes only through btn_back or one of the navigation helpers, each of which ends in
        // dismiss().
        isCancelable = false
        serviceBookingPaymentResultStripe = arguments?.getParcelable(STRIPE_SECRET_DATA)
        val backbuttontext = arguments?.getString(BUTTON_TEXT)
        // A null or blank argument falls back to the default label. For example, "" shows
        // go_to_order_details, while "Back" is shown as given.
        val buttontext =
            if (backbuttontext.isNullOrBlank()) {
                getString(R.string.go_to_order_details)
            } else {
                backbuttontext
            }
        requireView().findViewById<FontBoldButton>(R.id.btn_back).text = buttontext
        // This must be assigned before the adsStatus observer is registered, because adsLoaded and
        // setAds read this lateinit field.
        banneradvertisement = view.findViewById<BannerViewPager<FeaturedAdvertisement>>(R.id.bvp_advertisement)

        serviceBookingPaymentResultStripe?.let { serviceBookingPaymentResultStripe->
            activity?.let {
                // ViewModelProvider scoped to this fragment returns the same view model across
                // configuration changes. The factory passes it the application and the payment
                // result it should check.
                serviceStripePaymentcheckingViewModel =
                    ViewModelProvider(
                        this,
                        ServiceStripePaymentCheckingViewModelFactory(it.application, serviceBookingPaymentResultStripe)
                    ).get(ServiceStripePaymentCheckingViewModel::class.java)
            }
            // The fragment itself is the lifecycle owner here, so updates arrive only while the
            // fragment is at least started. Each load state maps to one of four view-switching
            // helpers.
            serviceStripePaymentcheckingViewModel.paymentStatus.observe(this, {
                when(it.dataLoadStatusEnum) {
                    DataLoadStatusEnum.IDLE -> {
                        pageIdle()
                    }
                    DataLoadStatusEnum.STARTED -> {
                        startedLoadingPaymentStatus()
                    }
                    DataLoadStatusEnum.SUCCESS -> {
                        paymentStatusLoaded(it.data)
                    }
                    DataLoadStatusEnum.FAILED -> {
                        paymentStatusLoadFailed(it.error)
                    }
                }
            })
            // adsStatus
            serviceStripePaymentcheckingViewModel.adsStatus.observe(this, {
                when(it.dataLoadStatusEnum) {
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
            })
        } ?: run { // empty or null data
            // Reached when the arguments carry no payment result, so there is nothing to check.
            dismiss()
        }
    }

    /**
     * Hides the entire promotional area, including the banner, products and deals.
     */
    private fun adsIdle() {
        requireView().findViewById<LinearLayout>(R.id.llyt_ads).visibility = View.GONE
    }

    private fun adsLoaded(data: HomeResponse?) {
        // Each setter first sets its own section's visibility, and only then is the outer
        // container decided. Example: no banner ads, one featured product and no deals gives a
        // visible products section, so llyt_ads becomes visible.
        data?.let { data->

            setAds(data.featuredadvertisement)
            setFeaturedProducts(data.featuredproduct, data.serverdate)
            setFeaturedDeals(data.featureddeals)

            requireView().findViewById<LinearLayout>(R.id.llyt_ads).visibility =
                if (banneradvertisement.visibility == View.VISIBLE
                    || requireView().findViewById<LinearLayout>(R.id.llyt_featured_products).visibility == View.VISIBLE
                    || requireView().findViewById<LinearLayout>(R.id.llyt_featured_deals).visibility == View.VISIBLE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        } ?: run {
            requireView().findViewById<LinearLayout>(R.id.llyt_ads).visibility = View.GONE
        }
    }
    /**
     * Cached in onViewCreated so that repeated visibility checks and setup do not need another
     * view lookup.
     */
    lateinit var banneradvertisement: BannerViewPager<FeaturedAdvertisement>

    private fun setAds(featuredadvertisement: ArrayList<FeaturedAdvertisement>?) {
        // A null or empty list hides the banner, which lets adsLoaded treat it as absent.
        featuredadvertisement?.let { featuredadvertisement ->
            if (featuredadvertisement.isNotEmpty()) {
                banneradvertisement.visibility = View.VISIBLE
                // The banner autoplays every 2000 ms with a 500 ms slide animation and loops. It
                // receives the fragment lifecycle and is built from the same list that backs its
                // adapter.
                banneradvertisement
                    .setAutoPlay(true)
                    .setInterval(2000)
                    .setScrollDuration(500)
                    .setCanLoop(true)
                    .setLifecycleRegistry(lifecycle)
                    .setAdapter(
                        FeaturedAdvertisementAdapter(featuredadvertisement,
                        object: AdapterClickListener<FeaturedAdvertisement> {
                                override fun clickedInItem(
                                    position: Int,
                                    data: FeaturedAdvertisement?,
                                    adapterActionEnum: AdapterActionEnum
                                ) {
                                    // Flags are checked in a fixed order, service then deal then
                                    // store, so the first true flag decides the target. An item
                                    // with none of them set does nothing. Null names are passed as
                                    // empty strings.
                                    data?.let { data ->
                                        if (data.isService) {
                                            // service detail
                                            openServiceDetails(
                                                serviceid = data.id,
                                                servicename = data.servicename ?: "",
                                                hascategorypricing = data.isCategoryPricingEnabled
                                            )
                                        } else if (data.isDeal) {
                                            // deal
                                            showDealDetails(dealid = data.id.toString())
                                        } else if (data.isStore) {
                                            // store
                                            showStoreCategoryDetails(storecategoryid = data.id.toString(),
                                                storecategoryname = data.categoryname ?: "")
                                        }
                                    }
                                }
                            }))
                    .create(featuredadvertisement)
            } else {
                banneradvertisement.visibility = View.GONE
            }
        } ?: run {
            banneradvertisement.visibility = View.GONE
        }
    }

    private fun setFeaturedProducts(
        featuredproducts: List<FeaturedProduct>?,
        serverdate: String) {
        // A null or empty list hides the products section. Otherwise the section is shown and
        // given a fresh adapter.
        if (featuredproducts.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llyt_featured_products).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llyt_featured_products).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rcv_featured_products).adapter =
                FeaturedProductAdapter(featuredproducts, object: AdapterClickListenerWithTwoValues<FeaturedProduct> {
                    // Only OPEN_ITEM clicks navigate. The extra int value and other actions are
                    // not used here.
                    override fun clickedInItem(position: Int, data: FeaturedProduct?, value: Int, adapterActionEnum: AdapterActionEnum) {
                        data?.let { data ->
                            if (adapterActionEnum == AdapterActionEnum.OPEN_ITEM) {
                                openStoreProductDetails(productid = data.id, productname = data.name)
                            }
                        }
                    }
                }, serverdate, false)
            // add auto scroll to it
            if (featuredproducts.size > 2) {
                lifecycleScope.launch {
                    CommonUtils.autoScrollFeaturesListWithVisibleLastItem(
                        requireView().findViewById<RecyclerView>(R.id.rcv_featured_products),
                        featuredproducts.size
                    )
                }
            }
        }
    }

    private fun setFeaturedDeals(featureddeals: ArrayList<Deal>?) {
        // This mirrors setFeaturedProducts but uses the deals views and FeaturedDealAdapterNew.
        if (featureddeals.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llyt_featured_deals).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llyt_featured_deals).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rcv_featured_deals).adapter =
                FeaturedDealAdapterNew(featureddeals, object: AdapterClickListener<Deal> {
                    override fun clickedInItem(position: Int, data: Deal?, adapterActionEnum: AdapterActionEnum) {
                        data?.let { data ->
                            showDealDetails(dealid = data.id)
                        }
                    }
                })
            // add auto scroll to it
            if (featureddeals.size >= 2) {
                lifecycleScope.launch {
                    CommonUtils.autoScrollFeaturesList(
                        requireView().findViewById<RecyclerView>(R.id.rcv_featured_deals),
                        featureddeals.size
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The window size is reapplied on every resume, after the dialog window exists, so the
        // dialog keeps filling the screen.
        setViewConstraints()
    }

    /**
     * All three payment areas are hidden before any status load has begun.
     */
    private fun pageIdle() {
        requireView().findViewById<LinearLayout>(R.id.llyt_payment_status_loading).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.llyt_payment_status).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
    }

    /**
     * Only the loading area is visible while the status request is in flight. This also applies
     * when a retry restarts the load.
     */
    private fun startedLoadingPaymentStatus() {
        requireView().findViewById<LinearLayout>(R.id.llyt_payment_status_loading).visibility = View.VISIBLE
        requireView().findViewById<NestedScrollView>(R.id.llyt_payment_status).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
    }

    private fun paymentStatusLoaded(stripePaymentStatus: StripePaymentStatus?) {
        // If a success state arrives with null data, nothing changes, and the loading area stays
        // as it was.
        stripePaymentStatus?.let { stripePaymentStatus->
            requireView().findViewById<LinearLayout>(R.id.llyt_payment_status_loading).visibility = View.GONE
            requireView().findViewById<NestedScrollView>(R.id.llyt_payment_status).visibility = View.VISIBLE
            requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE

            // Only an exact match with the success constant counts as success. Any other status,
            // including null, gets the failure message and red text.
            val isPaymentSuccess: Boolean = stripePaymentStatus.status == Constants.STRIPE_PAYMENT_SUCCESS
            val paymentmessage: String = if (isPaymentSuccess) {
                getString(R.string.transaction_status_msg_success)
            } else {
                getString(R.string.transaction_status_msg_fail)
            }

            // The colour lookup needs a context. Without one the colour is skipped, but the text
            // fields below are still filled.
            if (context != null) {
                if (isPaymentSuccess) {
                    requireView().findViewById<FontBoldTextView>(R.id.txt_payment_status).setTextColor(ContextCompat.getColor(requireContext(), R.color.payment_success_green))
                } else {
                    requireView().findViewById<FontBoldTextView>(R.id.txt_payment_status).setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                }
            }
            requireView().findViewById<FontBoldTextView>(R.id.txt_payment_status).text = paymentmessage
            requireView().findViewById<FontTextView>(R.id.txt_payment_status_msg).text = stripePaymentStatus.message
            // Optional rows are hidden when their value is null or blank. The amount row has no
            // such check and is always shown.
            requireView().findViewById<FontTextView>(R.id.txt_payment_status_msg).isVisible = stripePaymentStatus.message.isNullOrBlank().not()
            requireView().findViewById<FontBoldTextView>(R.id.txt_order_id).text = stripePaymentStatus.orderId
            requireView().findViewById<LinearLayout>(R.id.llyt_order_id).isVisible = stripePaymentStatus.orderId.isNullOrBlank().not()
            requireView().findViewById<FontBoldTextView>(R.id.txt_txn_id).text = stripePaymentStatus.txnId
            requireView().findViewById<LinearLayout>(R.id.llyt_transaction_id).isVisible = stripePaymentStatus.txnId.isNullOrBlank().not()
            // The amount is formatted together with its currency by the shared price helper.
            requireView().findViewById<FontBoldTextView>(R.id.txt_txn_amount).text = CommonUtils.getPriceAsStringWithCurrencyPoints(stripePaymentStatus.currency, stripePaymentStatus.txnAmount)
        }
    }

    private fun paymentStatusLoadFailed(error: DataLoadError?) {

        // show the error message (toast)
        val messsage: String = error?.message ?: ""
        // The elvis operator turns a null error or null message into "", so both cases fall back
        // to the generic message.
        if (messsage.isNullOrBlank()) {
            activity?.let {
                toast(it, getString(R.string.something_went_wrong_msg))
            }
        } else {
            activity?.let {
                toast(it, messsage)
            }
        }

        // After a failure only the retry button remains visible, and tapping it restarts the load
        // through the view model.
        requireView().findViewById<LinearLayout>(R.id.llyt_payment_status_loading).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.llyt_payment_status).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.VISIBLE
    }

    private fun setViewConstraints() {
        // for setting the width and height to max
        dialog?.window?.apply {
            val params = attributes
            params?.height = ViewGroup.LayoutParams.MATCH_PARENT
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onStart() {
        super.onStart()
        // retry button
        requireView().findViewById<FontButton>(R.id.btn_retry).setOnClickListener {
            serviceStripePaymentcheckingViewModel.reloadPaymentStatus()
        }
        requireView().findViewById<FontBoldButton>(R.id.btn_back).setOnClickListener {
            // The success flag comes from the enum passed in the arguments, not from the status
            // loaded from the server. CANCELLED and FAILED both count as not successful.
            serviceBookingPaymentResultStripe?.let { stripeserviceBookingPaymentResultStripe->
                val ispaymentsuccess = when(stripeserviceBookingPaymentResultStripe.stripePaymentStatusEnum) {
                    StripePaymentStatusEnum.CANCELLED -> false
                    StripePaymentStatusEnum.FAILED -> false
                    StripePaymentStatusEnum.SUCCESS -> true
                }
                // refresh the service history page if the currently opened activity is the ServiceHistoryDetailActivity
                val historyactivity = activity
                // Only these two host activity types are told about the outcome. Any other host
                // just sees the dialog dismiss.
                if (historyactivity is ServiceHistoryDetailActivity) {
                    // refresh that page also to update its payment status
                    historyactivity.refreshServiceHistoryDetails(ispaymentsuccess)
                }

                // refresh the upaid order page if that is open
                val unpaidorderactivity = activity
                if (unpaidorderactivity is UnpaidOrderListActivity) {
                    unpaidorderactivity.refreshUnpaidOrders(ispaymentsuccess)
                }

                dismiss()
            }
        }
    }

    /**
     * This navigation helper, like the three that follow, refreshes a matching host activity
     * without a success flag, opens its target and then dismisses. The host is therefore refreshed
     * even though the dialog closes through a promotional click.
     */
    private fun openServiceDetails(serviceid: Int, servicename: String, hascategorypricing:Boolean) {
        // refresh the service history page if the currently opened activity is the ServiceHistoryDetailActivity
        val historyactivity = activity
        if (historyactivity is ServiceHistoryDetailActivity) {
            // refresh that page also
            historyactivity.refreshServiceHistoryDetails()
        }

        // refresh the upaid order page if that is open
        val unpaidorderactivity = activity
        if (unpaidorderactivity is UnpaidOrderListActivity) {
            unpaidorderactivity.refreshUnpaidOrders()
        }

        // Booking is opened through ServiceBookingUtils rather than a direct intent. The two
        // boolean flags are passed as they are.
        context?.let { ctx->
            ServiceBookingUtils.showServiceBookingPage(
                ctx,
                serviceid,
                servicename,
                hascategorypricing,
                false,
                true
            )
        }
        // Dismissal happens even when there is no context and nothing was opened.
        dismiss()
    }

    private fun showDealDetails(dealid: String) {
        // refresh the service history page if the currently opened activity is the ServiceHistoryDetailActivity
        val historyactivity = activity
        if (historyactivity is ServiceHistoryDetailActivity) {
            // refresh that page also
            historyactivity.refreshServiceHistoryDetails()
        }

        // refresh the upaid order page if that is open
        val unpaidorderactivity = activity
        if (unpaidorderactivity is UnpaidOrderListActivity) {
            unpaidorderactivity.refreshUnpaidOrders()
        }
        context?.let {
            // Any exception from building or starting the deal screen is caught with no action, so
            // dismiss() still runs.
            try {
                startActivity(DealDetailsActivity.newInstance(it, dealid))
            } catch (e:Exception) {
            }
        }
        dismiss()
    }

    private fun showStoreCategoryDetails(storecategoryid: String, storecategoryname: String) {
        // refresh the service history page if the currently opened activity is the ServiceHistoryDetailActivity
        val historyactivity = activity
        if (historyactivity is ServiceHistoryDetailActivity) {
            // refresh that page also
            historyactivity.refreshServiceHistoryDetails()
        }

        // refresh the upaid order page if that is open
        val unpaidorderactivity = activity
        if (unpaidorderactivity is UnpaidOrderListActivity) {
            unpaidorderactivity.refreshUnpaidOrders()
        }

        // Unlike the product and deal helpers, this uses the activity rather than the context to
        // build the intent.
        activity?.let {
            startActivity(
                StoreCategoryActivity.newIntent(
                    it,
                    storecategoryid,
                    storecategoryname
                )
            )
        }
        dismiss()
    }

    private fun openStoreProductDetails(productid: String, productname: String) {
        // refresh the service history page if the currently opened activity is the ServiceHistoryDetailActivity
        val historyactivity = activity
        if (historyactivity is ServiceHistoryDetailActivity) {
            // refresh that page also
            historyactivity.refreshServiceHistoryDetails()
        }

        // refresh the upaid order page if that is open
        val unpaidorderactivity = activity
        if (unpaidorderactivity is UnpaidOrderListActivity) {
            unpaidorderactivity.refreshUnpaidOrders()
        }

        // The product screen is opened with its id and display name. The dialog then closes
        // whether or not a context was available.
        context?.let {
            startActivity(
                StoreProductDetailsActivity.newIntent(
                    it,
                    productid,
                    productname
                )
            )
        }
        dismiss()
    }
}
