/*
 * Shows a full-screen dialog that cannot be cancelled and that reports the outcome of a deal
 * booking payment made through Paytm, Razorpay, Pasha Bank or Stripe. A companion factory puts one
 * gateway result and a back-button label into the arguments. onViewCreated reads them back, may
 * close the dialog at once through a UserRepository key check, builds DealPaymentCheckingViewModel
 * with all four results, and observes its payment-status and ads streams. Status updates switch
 * between loading, result and retry views and set transactionsuccess and dealorderid, which the
 * back button and the ad click handlers later pass to a DealBookingConfirmActivity host. Ads data
 * fills a banner, a featured product list and a featured deal list; tapping any of them opens
 * another screen and dismisses the dialog.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zhpan.bannerview.BannerViewPager
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.Deal
import callavan.com.callavan.data.model.DealBookingPaymentResultPashaBank
import callavan.com.callavan.data.model.DealBookingPaymentResultPaytm
import callavan.com.callavan.data.model.DealBookingPaymentResultRazorPay
import callavan.com.callavan.data.model.DealBookingPaymentResultStripe
import callavan.com.callavan.data.model.FeaturedAdvertisement
import callavan.com.callavan.data.model.FeaturedProduct
import callavan.com.callavan.data.model.PashaBankPaymentStatus
import callavan.com.callavan.data.model.PaytmPaymentStatus
import callavan.com.callavan.data.model.RazorPaymentStatus
import callavan.com.callavan.data.model.StripePaymentStatus
import callavan.com.callavan.data.model.api.HomeResponse
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.deal.adapter.FeaturedDealAdapterNew
import callavan.com.callavan.ui.dealbookingconfirmation.view.DealBookingConfirmActivity
import callavan.com.callavan.ui.dealdetails.view.DealDetailsActivity
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.ui.home.adapter.AdapterClickListenerWithTwoValues
import callavan.com.callavan.ui.home.adapter.FeaturedAdvertisementAdapter
import callavan.com.callavan.ui.home.adapter.FeaturedProductAdapter
import callavan.com.callavan.ui.paymentstatuschecking.viewmodel.DealPaymentCheckingViewModel
import callavan.com.callavan.ui.paymentstatuschecking.viewmodel.DealPaymentCheckingViewModelFactory
import callavan.com.callavan.ui.storecategory.view.StoreCategoryActivity
import callavan.com.callavan.ui.storeproductdetails.view.StoreProductDetailsActivity
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.ServiceBookingUtils
import callavan.com.callavan.utils.toast
import callavan.com.callavan.utils.customviews.FontBoldButton
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontButton
import callavan.com.callavan.utils.customviews.FontTextView
import kotlinx.coroutines.launch

/**
 * Fields set in onViewCreated and in the status callbacks are read later by the click listeners
 * set in onStart and inside the adapters, so this object carries the payment outcome between
 * callbacks.
 */
class DealPaymentCheckingDialogFragment : DialogFragment() {
    companion object {
        /**
         * Argument keys. Each factory stores exactly one of the four result keys plus BUTTON_TEXT,
         * and onViewCreated probes all four with containsKey, so whichever key is present decides
         * which result field gets loaded.
         */
        val PAYTM_RESULT = "paytm result"
        val RAZORPAY_RESULT = "razor pay result"
        val PASHA_BANK_RESULT = "pasha bank result"
        val STRIPE_RESULT = "stripe result"
        val BUTTON_TEXT = "button text"
        /**
         * Builds the dialog for a Paytm result. The result sits in arguments rather than in a
         * field, so it survives fragment recreation and is read again in onViewCreated.
         */
        fun newInstanceForPaytm(
            dealBookingPaymentResultPaytm: DealBookingPaymentResultPaytm,
            backbuttontext: String
        ): DealPaymentCheckingDialogFragment {
            val args = Bundle()
            args.putParcelable(PAYTM_RESULT, dealBookingPaymentResultPaytm)
            args.putString(BUTTON_TEXT, backbuttontext)
            val fragment = DealPaymentCheckingDialogFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Same pattern as the Paytm factory, but the result goes under RAZORPAY_RESULT, so only
         * dealBookingPaymentResultRazorPay is non-null after onViewCreated.
         */
        fun newInstanceForRazorPay(
            dealBookingPaymentResultRazorPay: DealBookingPaymentResultRazorPay,
            backbuttontext: String
        ): DealPaymentCheckingDialogFragment {
            val args = Bundle()
            args.putParcelable(RAZORPAY_RESULT, dealBookingPaymentResultRazorPay)
            args.putString(BUTTON_TEXT, backbuttontext)
            val fragment = DealPaymentCheckingDialogFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Same pattern, storing under PASHA_BANK_RESULT so only dealBookingPaymentResultPashaBank
         * gets filled.
         */
        fun newInstanceForPashaBank(
            dealBookingPaymentResultPashaBank: DealBookingPaymentResultPashaBank,
            backbuttontext: String
        ): DealPaymentCheckingDialogFragment {
            val args = Bundle()
            args.putParcelable(PASHA_BANK_RESULT, dealBookingPaymentResultPashaBank)
            args.putString(BUTTON_TEXT, backbuttontext)
            val fragment = DealPaymentCheckingDialogFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Same pattern, storing under STRIPE_RESULT so only dealBookingPaymentResultStripe gets
         * filled.
         */
        fun newInstanceForStripe(
            dealBookingPaymentResultStripe: DealBookingPaymentResultStripe,
            backbuttontext: String
        ): DealPaymentCheckingDialogFragment {
            val args = Bundle()
            args.putParcelable(STRIPE_RESULT, dealBookingPaymentResultStripe)
            args.putString(BUTTON_TEXT, backbuttontext)
            val fragment = DealPaymentCheckingDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * When the dialog is built through the companion factories, at most one of these four is
     * non-null. All four, nulls included, go to the view model factory and to both UserRepository
     * key calls.
     */
    var dealBookingPaymentResultPaytm: DealBookingPaymentResultPaytm? = null
    var dealBookingPaymentResultRazorPay: DealBookingPaymentResultRazorPay? = null
    var dealBookingPaymentResultPashaBank: DealBookingPaymentResultPashaBank? = null
    var dealBookingPaymentResultStripe: DealBookingPaymentResultStripe? = null
    /**
     * Assigned at the end of onViewCreated, after the observers are registered. Those observers
     * use the fragment as owner, and LiveData delivers only once the owner is started, so setAds
     * runs after this assignment.
     */
    lateinit var banneradvertisement: BannerViewPager<FeaturedAdvertisement>
    /**
     * Stays null when the activity or application is unavailable in onViewCreated. In that case no
     * observers are attached and the retry button does nothing.
     */
    var dealpaymentCheckingViewModel : DealPaymentCheckingViewModel? = null
    /**
     * Written only by paymentStatusLoaded, from whichever gateway status is present. It stays
     * false until a status arrives and is not reset by paymentStatusLoadFailed. The back button
     * and every navigation helper report it to the host.
     */
    var transactionsuccess = false
    /**
     * Label the back button keeps on success. It falls back to the go_to_order_details string when
     * the argument is missing or blank.
     */
    var buttontext = ""
    /**
     * Order id taken from the third element of the success payload and cleared on failure. Only
     * the back button passes it to the host; the navigation helpers do not.
     */
    var dealorderid = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature has to be requested before the dialog sets its content view, which
        // happens after onCreateView returns, so this call comes before inflation.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflates without a parent, so root layout params from the XML are not applied. The
        // window size is forced to full screen in setViewConstraints instead.
        return inflater.inflate(R.layout.dialog_payment_checking, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close the dialog. Only the back button, the
        // navigation helpers or the used-key check below dismiss it.
        isCancelable = false
        // Each key is tested on its own instead of with else-if. Arguments holding several results
        // would fill several fields, and paymentStatusLoaded would then process each of them.
        if(arguments?.containsKey(RAZORPAY_RESULT) == true){
            dealBookingPaymentResultRazorPay = arguments?.getParcelable(RAZORPAY_RESULT)
        }
        if(arguments?.containsKey(PAYTM_RESULT) == true){
            dealBookingPaymentResultPaytm = arguments?.getParcelable(PAYTM_RESULT)
        }
        if(arguments?.containsKey(PASHA_BANK_RESULT) == true){
            dealBookingPaymentResultPashaBank = arguments?.getParcelable(PASHA_BANK_RESULT)
        }
        if(arguments?.containsKey(STRIPE_RESULT) == true){
            dealBookingPaymentResultStripe = arguments?.getParcelable(STRIPE_RESULT)
        }
        // Example: a missing BUTTON_TEXT gives "", and ifBlank on the next line replaces that, or
        // a label of only spaces, with the go_to_order_details string.
        buttontext = arguments?.getString(BUTTON_TEXT) ?: ""
        buttontext = buttontext.ifBlank { getString(R.string.go_to_order_details) }

        activity?.let {
            // Asks UserRepository, with the current activity and all four results, whether this
            // payment's key matches one it has stored. In this class that key is written only at
            // the end of paymentStatusLoaded after a successful status.
            val hasPaymentKeyBeenUsed = UserRepository().isPaymentKeySameForDeal(it,
                dealBookingPaymentResultRazorPay,dealBookingPaymentResultPaytm,dealBookingPaymentResultPashaBank,dealBookingPaymentResultStripe)
            // Dismissal happens only on first creation. A dialog restored with saved state stays
            // open and loads its status again. dismiss() does not return from this method, so the
            // rest of the setup below still runs.
            if(hasPaymentKeyBeenUsed && savedInstanceState == null){
                dismiss()
            }
        }

        // The factory receives the application and all four results, in the order Paytm, Razorpay,
        // Pasha Bank, Stripe. ViewModelProvider scoped to this fragment returns the same instance
        // after a configuration change.
        dealpaymentCheckingViewModel = activity?.application?.let {
            ViewModelProvider(this, DealPaymentCheckingViewModelFactory(
                it,
                dealBookingPaymentResultPaytm, dealBookingPaymentResultRazorPay, dealBookingPaymentResultPashaBank, dealBookingPaymentResultStripe,
            ))[DealPaymentCheckingViewModel::class.java]
        }
        // Maps each load state to one of the views' states: idle hides everything, started shows
        // the loader, success renders the result, and failure shows the retry button.
        dealpaymentCheckingViewModel?.getPaymentStatus()?.observe(this, Observer {
            when (it.dataLoadStatusEnum) {
                DataLoadStatusEnum.IDLE -> pageIdle()
                DataLoadStatusEnum.STARTED -> startedLoadingPaymentStatus()
                DataLoadStatusEnum.SUCCESS -> {
                    // The payload is cast without a type check to Triple(Pair(Paytm, Razorpay),
                    // Pair(PashaBank, Stripe), order id). Example: Triple(Pair(null, razor),
                    // Pair(null, null), "ORD1") calls paymentStatusLoaded(null, razor, null, null,
                    // "ORD1"). A payload that is not a Triple throws here.
                    @Suppress("UNCHECKED_CAST")
                    val paymentstatuslist = it.data as Triple<Pair<PaytmPaymentStatus?,RazorPaymentStatus?>,
                            Pair<PashaBankPaymentStatus?,StripePaymentStatus?>,String?>?
                    paymentStatusLoaded(
                        paymentstatuslist?.first?.first,
                        paymentstatuslist?.first?.second,
                        paymentstatuslist?.second?.first,
                        paymentstatuslist?.second?.second,
                        paymentstatuslist?.third
                    )
                }
                // The error may be null; paymentStatusLoadFailed then shows the generic message.
                DataLoadStatusEnum.FAILED -> paymentStatusLoadFailed(it.error)
            }
        })
        // Every state other than SUCCESS, including STARTED and FAILED, hides the whole ads
        // container, so only a successful ads load can show it.
        dealpaymentCheckingViewModel?.gettAdsStatus()?.observe(this, Observer {
            when (it.dataLoadStatusEnum) {
                DataLoadStatusEnum.IDLE -> adsIdle()
                DataLoadStatusEnum.STARTED -> adsIdle()
                DataLoadStatusEnum.SUCCESS -> adsLoaded(it.data)
                DataLoadStatusEnum.FAILED -> adsIdle()
            }
        })

        // Initial label. paymentStatusLoaded replaces it only when the host is
        // DealBookingConfirmActivity.
        requireView().findViewById<FontBoldButton>(R.id.btn_back).text = buttontext
        banneradvertisement = view.findViewById(R.id.bvp_advertisement)
    }

    /**
     * Hides the container that holds the banner, featured products and featured deals together.
     */
    private fun adsIdle() {
        requireView().findViewById<LinearLayout>(R.id.llyt_ads).visibility = View.GONE
    }

    /**
     * The three setters each set their own section's visibility before the container check below
     * reads those visibilities, so this call order must be kept.
     */
    private fun adsLoaded(data: HomeResponse?) {
        if(data != null){
            setAds(data.featuredadvertisement)
            setFeaturedProducts(data.featuredproduct,data.serverdate)
            setFeaturedDeals(data.featureddeals)
            // The ads section stays visible while any of its parts is visible
            val showAds = banneradvertisement.visibility == View.VISIBLE
                    || (requireView().findViewById<LinearLayout>(R.id.llyt_featured_products).visibility == View.VISIBLE)
                    || (requireView().findViewById<LinearLayout>(R.id.llyt_featured_deals).visibility == View.VISIBLE)
            // Example: no ads, no products and two deals give banner GONE, products GONE and deals
            // VISIBLE, so the container is shown.
            requireView().findViewById<LinearLayout>(R.id.llyt_ads).visibility =
                if (showAds) View.VISIBLE else View.GONE
        }else{
            requireView().findViewById<LinearLayout>(R.id.llyt_ads).visibility = View.GONE
        }
    }

    /**
     * A null or empty list hides the deals section and leaves the previous adapter in place.
     */
    private fun setFeaturedDeals(featureddeals: java.util.ArrayList<Deal>?) {
        if (featureddeals.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llyt_featured_deals).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llyt_featured_deals).visibility = View.VISIBLE
            // A tap sends the deal id to showDealDetails, which notifies the host and dismisses
            // this dialog. Taps with null data are ignored.
            requireView().findViewById<RecyclerView>(R.id.rcv_featured_deals).adapter = FeaturedDealAdapterNew(featureddeals,object :
                AdapterClickListener<Deal> {
                override fun clickedInItem(position: Int, data: Deal?, adapteractionenum: AdapterActionEnum) {
                    data?.let{
                        showDealDetails(it.id)
                    }
                }
            })
            // Auto-scroll starts with two or more deals, while products need three or more. The
            // coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
            // fragment is destroyed.
            if(featureddeals.size >= 2) {
                lifecycleScope.launch {
                    CommonUtils.autoScrollFeaturesList(requireView().findViewById<RecyclerView>(R.id.rcv_featured_deals),featureddeals.size)
                }
            }
        }
    }
    /**
     * serverdate and the trailing false are passed to FeaturedProductAdapter unchanged.
     */
    private fun setFeaturedProducts(featuredproducts: List<FeaturedProduct>?, serverdate: String) {
        if (featuredproducts.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llyt_featured_products).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llyt_featured_products).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rcv_featured_products).adapter = FeaturedProductAdapter(featuredproducts,object :
                AdapterClickListenerWithTwoValues<FeaturedProduct> {
                override fun clickedInItem(
                    position: Int,
                    data: FeaturedProduct?,
                    imageposition: Int,
                    adapteractionenum: AdapterActionEnum
                ) {
                    data?.let{
                        // Only OPEN_ITEM navigates. Every other action, and the image position, is
                        // ignored here.
                        when (adapteractionenum) {
                            AdapterActionEnum.OPEN_ITEM -> openStoreProductDetails(it.id,it.name)
                            else -> { /*do nothing*/
                            }
                        }
                    }
                }

            }, serverdate, false)
            // Uses a scroll helper that keeps the last item visible. Example: with exactly two
            // products, no auto-scroll starts.
            if(featuredproducts.size > 2) {
                lifecycleScope.launch {
                    CommonUtils.autoScrollFeaturesListWithVisibleLastItem(requireView().findViewById<RecyclerView>(R.id.rcv_featured_products),featuredproducts.size)
                }
            }
        }
    }

    /**
     * A null or empty list hides only the banner. adsLoaded decides about the whole container
     * afterwards.
     */
    private fun setAds(ads: ArrayList<FeaturedAdvertisement>?) {
        if(ads.isNullOrEmpty()){
            banneradvertisement.visibility = View.GONE
        }else{
            banneradvertisement.visibility = View.VISIBLE
            // Auto-plays every 2000 ms with a 500 ms slide and loops back to the first page. The
            // banner is given the fragment's lifecycle, and create(ads) supplies the pages.
            banneradvertisement
                .setAutoPlay(true)
                .setInterval(2000)
                .setScrollDuration(500)
                .setCanLoop(true)
                .setLifecycleRegistry(lifecycle)
                .setAdapter(FeaturedAdvertisementAdapter(ads,object :
                    AdapterClickListener<FeaturedAdvertisement> {
                    override fun clickedInItem(position: Int, data: FeaturedAdvertisement?, adapteractionenum: AdapterActionEnum) {
                        data?.let{
                            // The flags are checked in the order service, deal, store. An ad with
                            // several flags set goes to the first match, and an ad with none set
                            // does nothing. A null service name becomes "", and the numeric id is
                            // turned into a String for deals and stores.
                            if (it.isService) {
                                openServiceDetails(it.id, it.servicename ?: "",it.isCategoryPricingEnabled)
                            } else if (it.isDeal) {
                                showDealDetails(it.id.toString())
                            } else if(it.isStore) {
                                showStoreCategoryDetails(it.id.toString(),it.categoryname ?: "")
                            }
                        }
                    }
                }))
                .create(ads)
        }
    }

    /**
     * Clears dealorderid but leaves transactionsuccess as it was. A null or blank error message is
     * replaced by the generic something_went_wrong text in the toast.
     */
    private fun paymentStatusLoadFailed(error: DataLoadError?) {
        val errorMsg = error?.message ?: ""
        dealorderid = ""
        if (errorMsg.isBlank()) {
            activity?.toast(getString(R.string.something_went_wrong_msg))
        } else {
            activity?.toast(errorMsg)
        }
        // Hides both the loader and the result panel so that only the retry button is left. Its
        // listener, set in onStart, asks the view model to reload.
        requireView().findViewById<LinearLayout>(R.id.llyt_payment_status_loading).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.llyt_payment_status).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.VISIBLE
    }

    /**
     * Runs one block per non-null status, in the order Paytm, Razorpay, Pasha Bank, Stripe. All
     * blocks write the same views and transactionsuccess, so if several are non-null the later
     * block's values replace the earlier ones.
     */
    private fun paymentStatusLoaded(
        paytmpaymentstatus: PaytmPaymentStatus?,
        razorPaymentStatus: RazorPaymentStatus?,
        pashaBankPaymentStatus: PashaBankPaymentStatus?,
        stripePaymentStatus: StripePaymentStatus?,
        orderid: String?
    ) {
        requireView().findViewById<LinearLayout>(R.id.llyt_payment_status_loading).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.llyt_payment_status).visibility = View.VISIBLE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        // dealorderid comes from the payload's own order id, not from the gateway's order id shown
        // on screen.
        dealorderid = orderid ?: ""
        if(paytmpaymentstatus != null){
            // Paytm counts as successful only on exact equality with PAYTM_TRANSACTION_SUCCESS.
            // The same comparison drives the label, the colour and whether the message is shown.
            transactionsuccess = paytmpaymentstatus.status  == Constants.PAYTM_TRANSACTION_SUCCESS
            val status = if (paytmpaymentstatus.status  == Constants.PAYTM_TRANSACTION_SUCCESS) {
                getString(R.string.transaction_status_msg_success)
            } else {
                getString(R.string.transaction_status_msg_fail)
            }
            context?.let{
                requireView().findViewById<FontBoldTextView>(R.id.txt_payment_status).setTextColor(if (paytmpaymentstatus.status  == Constants.PAYTM_TRANSACTION_SUCCESS) {
                    ContextCompat.getColor(it, R.color.payment_success_green)
                } else {
                    ContextCompat.getColor(it, R.color.red)
                })
            }
            requireView().findViewById<FontBoldTextView>(R.id.txt_payment_status).text = status
            requireView().findViewById<FontTextView>(R.id.txt_payment_status_msg).text =
                paytmpaymentstatus.message
            // The gateway message is shown only on failure.
            requireView().findViewById<FontTextView>(R.id.txt_payment_status_msg).visibility =
                if (paytmpaymentstatus.status  != Constants.PAYTM_TRANSACTION_SUCCESS) View.VISIBLE else View.GONE
            requireView().findViewById<FontBoldTextView>(R.id.txt_order_id).text = paytmpaymentstatus.order_id
            requireView().findViewById<FontBoldTextView>(R.id.txt_txn_id).text = paytmpaymentstatus.txnId
            // The Paytm amount is converted with toString before being formatted with its
            // currency.
            requireView().findViewById<FontBoldTextView>(R.id.txt_txn_amount).text  = CommonUtils.getPriceAsStringWithCurrencyPoints(
                paytmpaymentstatus.currency,paytmpaymentstatus.txnAmount.toString()
            )
            // Only a DealBookingConfirmActivity host gets the label switched: buttontext on
            // success, the back string on failure. Other hosts keep the label set in
            // onViewCreated.
            if (activity is DealBookingConfirmActivity) {
                requireView().findViewById<FontBoldButton>(R.id.btn_back).text  = if (transactionsuccess) buttontext else getString(R.string.back)
            }
        }
        if(razorPaymentStatus != null){
            // Razorpay counts as successful when its status matches RAZOR_PAY_PAID or
            // RAZOR_PAY_CAPTURED, ignoring case.
            transactionsuccess = razorPaymentStatus.status.equals(Constants.RAZOR_PAY_PAID,true) || razorPaymentStatus.status.equals(Constants.RAZOR_PAY_CAPTURED,true)
            val status = if (transactionsuccess) {
                getString(R.string.transaction_status_msg_success)
            } else {
                getString(R.string.transaction_status_msg_fail)
            }
            context?.let{
                requireView().findViewById<FontBoldTextView>(R.id.txt_payment_status).setTextColor(if (transactionsuccess) {
                    ContextCompat.getColor(it, R.color.payment_success_green)
                } else {
                    ContextCompat.getColor(it, R.color.red)
                })
            }
            requireView().findViewById<FontBoldTextView>(R.id.txt_payment_status).text = status
            requireView().findViewById<FontTextView>(R.id.txt_payment_status_msg).text =
                razorPaymentStatus.respmsg
            // As with Paytm, respmsg is shown only on failure.
            requireView().findViewById<FontTextView>(R.id.txt_payment_status_msg).visibility =
                if (!transactionsuccess) View.VISIBLE else View.GONE
            requireView().findViewById<FontBoldTextView>(R.id.txt_order_id).text = razorPaymentStatus.orderid
            requireView().findViewById<FontBoldTextView>(R.id.txt_txn_id).text = razorPaymentStatus.txnid
            requireView().findViewById<FontBoldTextView>(R.id.txt_txn_amount).text  = CommonUtils.getPriceAsStringWithCurrencyPoints(
                razorPaymentStatus.currency,razorPaymentStatus.txnamount
            )
            if (activity is DealBookingConfirmActivity) {
                requireView().findViewById<FontBoldButton>(R.id.btn_back).text  = if (transactionsuccess) buttontext else getString(R.string.back)
            }
        }
        // Unlike Paytm and Razorpay, the message row shows whenever result is non-blank, whether
        // or not the payment succeeded.
        if(pashaBankPaymentStatus != null){
            transactionsuccess = pashaBankPaymentStatus.paymentstatus  == Constants.PASHABANK_PAYMENT_SUCCESS
            val status = if (transactionsuccess) {
                getString(R.string.transaction_status_msg_success)
            } else {
                getString(R.string.transaction_status_msg_fail)
            }
            context?.let{
                requireView().findViewById<FontBoldTextView>(R.id.txt_payment_status).setTextColor(if (transactionsuccess) {
                    ContextCompat.getColor(it, R.color.payment_success_green)
                } else {
                    ContextCompat.getColor(it, R.color.red)
                })
            }
            requireView().findViewById<FontBoldTextView>(R.id.txt_payment_status).text = status
            requireView().findViewById<FontTextView>(R.id.txt_payment_status_msg).text =
                pashaBankPaymentStatus.result
            requireView().findViewById<FontTextView>(R.id.txt_payment_status_msg).visibility =
                if (!pashaBankPaymentStatus.result.isNullOrBlank()) View.VISIBLE else View.GONE
            requireView().findViewById<FontBoldTextView>(R.id.txt_order_id).text = pashaBankPaymentStatus.order_id
            // The order id row is hidden when it is blank, and the transaction id row is always
            // hidden for Pasha Bank.
            requireView().findViewById<LinearLayout>(R.id.llyt_order_id).visibility =
                if (!pashaBankPaymentStatus.order_id.isNullOrBlank()) View.VISIBLE else View.GONE
            requireView().findViewById<LinearLayout>(R.id.llyt_transaction_id).visibility = View.GONE

            // The amount string is shown as received, with no currency formatting, and its row is
            // hidden when it is blank.
            requireView().findViewById<FontBoldTextView>(R.id.txt_txn_amount).text  = pashaBankPaymentStatus.tXNAMOUNT
            requireView().findViewById<LinearLayout>(R.id.llyt_transaction_amount).visibility =
                if (!pashaBankPaymentStatus.tXNAMOUNT.isNullOrBlank()) View.VISIBLE else View.GONE
            if (activity is DealBookingConfirmActivity) {
                requireView().findViewById<FontBoldButton>(R.id.btn_back).text  = if (transactionsuccess) buttontext else getString(R.string.back)
            }
        }
        if(stripePaymentStatus != null){
            // Stripe counts as successful on exact equality with STRIPE_PAYMENT_SUCCESS. The
            // message, order id and transaction id rows are each shown only when their value is
            // non-blank.
            transactionsuccess = stripePaymentStatus.status  == Constants.STRIPE_PAYMENT_SUCCESS
            val status = if (transactionsuccess) {
                getString(R.string.transaction_status_msg_success)
            } else {
                getString(R.string.transaction_status_msg_fail)
            }
            context?.let{
                requireView().findViewById<FontBoldTextView>(R.id.txt_payment_status).setTextColor(if (transactionsuccess) {
                    ContextCompat.getColor(it, R.color.payment_success_green)
                } else {
                    ContextCompat.getColor(it, R.color.red)
                })
            }
            requireView().findViewById<FontBoldTextView>(R.id.txt_payment_status).text = status
            requireView().findViewById<FontTextView>(R.id.txt_payment_status_msg).text =
                stripePaymentStatus.message
            requireView().findViewById<FontTextView>(R.id.txt_payment_status_msg).visibility =
                if (!stripePaymentStatus.message.isNullOrBlank()) View.VISIBLE else View.GONE
            requireView().findViewById<FontBoldTextView>(R.id.txt_order_id).text = stripePaymentStatus.orderId
            requireView().findViewById<LinearLayout>(R.id.llyt_order_id).visibility =
                if (!stripePaymentStatus.orderId.isNullOrBlank()) View.VISIBLE else View.GONE
            requireView().findViewById<FontBoldTextView>(R.id.txt_txn_id).text = stripePaymentStatus.txnId
            requireView().findViewById<LinearLayout>(R.id.llyt_transaction_id).visibility =
                if (!stripePaymentStatus.txnId.isNullOrBlank()) View.VISIBLE else View.GONE
            // The amount is formatted with the Stripe currency, as for Paytm and Razorpay.
            requireView().findViewById<FontBoldTextView>(R.id.txt_txn_amount).text  = CommonUtils.getPriceAsStringWithCurrencyPoints(
                stripePaymentStatus.currency,stripePaymentStatus.txnAmount
            )
            if (activity is DealBookingConfirmActivity) {
                requireView().findViewById<FontBoldButton>(R.id.btn_back).text = if (transactionsuccess) buttontext else getString(R.string.back)
            }
        }

        // On success, stores the key UserRepository derives from the same four results. This is
        // the write that the isPaymentKeySameForDeal check in onViewCreated relies on when the
        // dialog is created again for this payment.
        if (transactionsuccess) {
            activity?.let {
                val userrepository = UserRepository()
                userrepository.setPaymentSuccessKeyForDeal(it,
                userrepository.getPaymentKeyForDeal(dealBookingPaymentResultRazorPay,dealBookingPaymentResultPaytm,dealBookingPaymentResultPashaBank,dealBookingPaymentResultStripe))
            }
        }
    }

    /**
     * Only the loader is visible while the status loads.
     */
    private fun startedLoadingPaymentStatus() {
        requireView().findViewById<LinearLayout>(R.id.llyt_payment_status_loading).visibility = View.VISIBLE
        requireView().findViewById<NestedScrollView>(R.id.llyt_payment_status).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
    }

    /**
     * Hides all three status views, for example before any load has started.
     */
    private fun pageIdle() {
        requireView().findViewById<LinearLayout>(R.id.llyt_payment_status_loading).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.llyt_payment_status).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
    }
    /**
     * Window sizing is applied on every resume, after the dialog window exists.
     */
    override fun onResume() {
        super.onResume()
        setViewConstraints()
    }

    /**
     * Stretches the dialog window to MATCH_PARENT both ways and clears its background, so the
     * layout's own background and margins decide what is visible.
     */
    private fun setViewConstraints() {
        dialog?.let {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            it.window?.let { window ->
                val params = window.attributes
                params.height = height
                params.width = width
                window.attributes = params
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Listeners are set again on every start. Retry only asks the view model to reload and
        // does not change the views directly.
        requireView().findViewById<FontButton>(R.id.btn_retry).setOnClickListener {
            dealpaymentCheckingViewModel?.reloadPaymentStatus()
        }

        // A DealBookingConfirmActivity host is told the outcome before the dismiss. Example: after
        // a failed status the host receives paymentSuccess(false, ""). Other hosts just see the
        // dialog close.
        requireView().findViewById<FontBoldButton>(R.id.btn_back).setOnClickListener {
            val dealbookingconfirmactivity = activity as? DealBookingConfirmActivity
            dealbookingconfirmactivity?.paymentSuccess(transactionsuccess,dealorderid)
            dismiss()
        }
    }
    /**
     * Like the other navigation helpers, it notifies a DealBookingConfirmActivity host through
     * paymentSuccessAndClose, which passes no order id, then opens the destination and dismisses.
     * The two trailing booleans are passed to ServiceBookingUtils unchanged.
     */
    private fun openServiceDetails(serviceid: Int, name: String,hascategorypricing: Boolean) {
        val dealbookingconfirmactivity = activity as? DealBookingConfirmActivity
        dealbookingconfirmactivity?.paymentSuccessAndClose(transactionsuccess)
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

    /**
     * Any exception from building or starting the deal screen is caught, so the dialog is still
     * dismissed.
     */
    private fun showDealDetails(dealid: String) {
        val dealbookingconfirmactivity = activity as? DealBookingConfirmActivity
        dealbookingconfirmactivity?.paymentSuccessAndClose(transactionsuccess)
        context?.let {context ->
            try{
                startActivity(DealDetailsActivity.newInstance(context,dealid))
            }catch (e: Exception){
            }
        }
        dismiss()
    }
    /**
     * Starts the category screen only while an activity is attached, but dismisses either way.
     */
    private fun showStoreCategoryDetails(categoryid: String, categoryname: String) {
        val dealbookingconfirmactivity = activity as? DealBookingConfirmActivity
        dealbookingconfirmactivity?.paymentSuccessAndClose(transactionsuccess)
        activity?.let {
            startActivity(StoreCategoryActivity.newIntent(it, categoryid, categoryname))
        }
        dismiss()
    }

    /**
     * Opens the product screen with its id and name, using the context, and dismisses either way.
     */
    private fun openStoreProductDetails(productid: String,productname: String) {
        val dealbookingconfirmactivity = activity as? DealBookingConfirmActivity
        dealbookingconfirmactivity?.paymentSuccessAndClose(transactionsuccess)
        context?.let {
            startActivity(StoreProductDetailsActivity.newIntent(it, productid,productname))
        }
        dismiss()
    }

}
