/*
 * Shows one service order's details, loaded by order id through ServiceHistoryDetailViewModel, and
 * offers the actions the order allows: call, reschedule, cancel, chat, pay and accepting a
 * provider quotation. onCreate reads the id from the launching intent, builds the view model and
 * observes two statuses, one for loading the order and one for accepting a quotation. Each status
 * value is routed to a view callback that toggles the progress, content, retry and empty views.
 * setServiceHistoryDetails stores the loaded order in serviceOrderDetail, and the action methods
 * read it from there, so most actions do nothing until a load has succeeded. Results from the
 * payment, cancel, reschedule and feedback screens come back through paymentpagelauncher or
 * onActivityResult, and most of them lead to a reload.
 */
package callavan.com.callavan.ui.servicehistorydetails.view

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar

import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.CallavanServiceType
import callavan.com.callavan.data.model.QuotationProvider
import callavan.com.callavan.data.model.ServiceBookingPaymentRequest
import callavan.com.callavan.data.model.ServiceBookingPaymentResultPashaBank
import callavan.com.callavan.data.model.ServiceBookingPaymentResultPaytm
import callavan.com.callavan.data.model.ServiceBookingPaymentResultRazorPay
import callavan.com.callavan.data.model.ServiceBookingPaymentResultStripe
import callavan.com.callavan.data.model.ServiceOrderDetail
import callavan.com.callavan.data.model.ServiceOrderStatusEnum
import callavan.com.callavan.ui.chat.view.ChatActivity
import callavan.com.callavan.ui.datetimepicker.view.DateTimePickerActivity
import callavan.com.callavan.ui.feedback.view.FeedBackActivity
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.pashabankpaymentstatus.view.ServicePashaBankPaymentStatusDialogFragment
import callavan.com.callavan.ui.payment.view.PaymentActivity
import callavan.com.callavan.ui.paymentstatuschecking.view.ServicePaymentCheckingDialogFragment
import callavan.com.callavan.ui.servicehistory.view.HistoryActivity
import callavan.com.callavan.ui.servicehistory.view.ServiceHistoryFragment
import callavan.com.callavan.ui.servicehistorydetails.viewmodel.ServiceHistoryDetailViewModel
import callavan.com.callavan.ui.servicehistorydetails.viewmodel.ServiceHistoryDetailViewModelFactory
import callavan.com.callavan.ui.serviceordercancel.view.ServiceOrderCancelActivity
import callavan.com.callavan.ui.stripepaymentstatuschecking.view.ServiceStripePaymentCheckingDialogFragment
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.DateUtils
import callavan.com.callavan.utils.customviews.FontBoldButton
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontButton
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.isRtl
import callavan.com.callavan.utils.isValidString
import callavan.com.callavan.utils.toFloatOrZero
import callavan.com.callavan.utils.toIntOrZero
import callavan.com.callavan.utils.toast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements ServiceHistoryDetailView; its callbacks below are driven by the two status observers
 * set up in onCreate.
 */
class ServiceHistoryDetailActivity : BaseActivity(), ServiceHistoryDetailView {

    /**
     * Intent extra keys, fragment tags and request codes. The request codes differ so that
     * onActivityResult and the permission request can tell their sources apart.
     */
    companion object {
        /**
         * Extra key for the order id; onCreate finishes the activity when this extra is missing or
         * blank.
         */
        val SERVICE_ORDER_ID = "service order id"
        val RC_CANCEL_DONE = 890

        /**
         * Extra key for the flag that makes onBackPressed open HistoryActivity before leaving.
         */
        val ON_BACK_SHOW_LIST = "on back show list"

        /**
         * Fragment tag used by both the Razorpay and the Paytm checking dialogs.
         */
        val DIALOG_PAYMENT_CHECK = "payment check dialog"

        val DIALOG_PASHABANK_PAYMENT_CHECK = "pashabank payment check dialog"

        val DIALOG_STRIPE_PAYMENT_CHECK = "stripe payment check"

        val RC_CALL_PHONE = 3490

        /**
         * Request code for DateTimePickerActivity; an OK result shows a toast and reloads the
         * details.
         */
        val RC_RESCHEDULE = 4552

        /**
         * Request code for FeedBackActivity; an OK result may ask for a store rating and then
         * thanks the user.
         */
        val RC_FEEDBACK = 6433

        /**
         * Builds the launch intent from the order id and the back-navigation flag, e.g.
         * newInstance(ctx, "42", true) opens order 42, and back then leads to the history list.
         */
        fun newInstance(
            context: Context,
            serviceorderid: String,
            onbackshowlist: Boolean
        ): Intent {
            val intent = Intent(context, ServiceHistoryDetailActivity::class.java)
            intent.putExtra(SERVICE_ORDER_ID, serviceorderid)
            intent.putExtra(ON_BACK_SHOW_LIST, onbackshowlist)
            return intent
        }
    }

    /**
     * Order id taken from the intent. It is non-blank once onCreate returns normally, and it is
     * passed to the view model factory and to the cancel, chat, payment, reschedule and feedback
     * screens.
     */
    var serviceorderid: String? = null

    /**
     * Read once in onCreate; it defaults to false when the extra is absent.
     */
    var onbackshowlist = false

    /**
     * The last order shown by setServiceHistoryDetails. It stays null until the first successful
     * load, and payment, reschedule, feedback and calling all skip their work while it is null.
     */
    var serviceOrderDetail: ServiceOrderDetail? = null

    /**
     * Assigned in onCreate before any observer or listener can use it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var serviceHistoryDetailViewModel: ServiceHistoryDetailViewModel

    /**
     * Holds the non-cancelable progress dialog shown while a quotation is being accepted, so that
     * the idle, success and failure callbacks can dismiss it.
     */
    var dialog: AlertDialog? = null

    /**
     * Registered in a field initializer, so registration happens while the activity is being
     * created and before it is started, as the Activity Result API requires.
     */
    val paymentpagelauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Non-OK results, such as the user backing out of PaymentActivity, are ignored.
            if (it.resultCode == Activity.RESULT_OK) {
                // Four optional results are read, one per payment gateway. Each result that is
                // present starts its own delayed checking dialog, so a result carrying two of them
                // would start two dialogs.
                val serviceBookingPaymentResultRazorPay =
                    it.data?.getParcelableExtra<ServiceBookingPaymentResultRazorPay>(
                        "service booking payment result razor pay"
                    )
                val serviceBookingPaymentResultPaytm =
                    it.data?.getParcelableExtra<ServiceBookingPaymentResultPaytm>(
                        "service booking payment result paytm"
                    )
                val serviceBookingPaymentResultPashaBank =
                    it.data?.getParcelableExtra<ServiceBookingPaymentResultPashaBank>(
                        "service booking payment result pasha bank"
                    )
                val serviceBookingPaymentResultStripe =
                    it.data?.getParcelableExtra<ServiceBookingPaymentResultStripe>(
                        "service booking payment result stripe"
                    )


                if (serviceBookingPaymentResultRazorPay != null) {
                    refreshCheckingStatusForRazorPay(
                        serviceBookingPaymentResultRazorPay
                    )
                }

                if (serviceBookingPaymentResultPaytm != null) {
                    refreshCheckingStatusPaytm(serviceBookingPaymentResultPaytm)
                }

                if (serviceBookingPaymentResultPashaBank != null) {
                    // Pasha Bank checking needs only the transaction id, not the whole result
                    // object.
                    refreshCheckingStatusPashaBank(serviceBookingPaymentResultPashaBank.transactionid)
                }

                if (serviceBookingPaymentResultStripe != null) {
                    refreshCheckingStatusStripe(serviceBookingPaymentResultStripe)
                }

            }
        }

    /**
     * Order matters here. The id check comes before the view model is built, and the
     * provider-accept observer comes after it, because that observer reads the lateinit view
     * model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_history_detail)
        setSupportActionBar(findViewById(R.id.tb_main))
        supportActionBar?.title = getString(R.string.order_details)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        serviceorderid = intent.getStringExtra(SERVICE_ORDER_ID)
        // A missing or blank id ends the activity at once. The early return keeps the code below
        // from touching the uninitialized view model.
        if (serviceorderid.isNullOrBlank()) {
            finish()
            return
        }
        onbackshowlist = intent.getBooleanExtra(ON_BACK_SHOW_LIST, false)
        // The let only narrows the mutable property to a non-null value; the blank check above
        // already guarantees that this block runs.
        serviceorderid?.let {
            val serviceHistoryDetailViewModelFactory = ServiceHistoryDetailViewModelFactory(
                application,
                serviceorderid = it
            )
            serviceHistoryDetailViewModel =
                ViewModelProvider(this, serviceHistoryDetailViewModelFactory)[ServiceHistoryDetailViewModel::class.java]

            // Observing with this activity as the lifecycle owner means the latest status is
            // delivered again after re-creation, so the views are rebuilt from the stored status.
            serviceHistoryDetailViewModel.getServiceHistoryDetailLoadStatus().observe(this) {
                when (it.dataLoadStatusEnum) {
                    DataLoadStatusEnum.IDLE -> pageIdle()
                    DataLoadStatusEnum.STARTED -> startedLoadingServiceOrderDetail()
                    DataLoadStatusEnum.SUCCESS -> serviceHistoryDetailLoaded(it.data)
                    DataLoadStatusEnum.FAILED -> serviceHistoryDetailLoadFailed(it.error!!.message)
                    else -> {}
                }
            }
        }

        // Status of accepting a quotation. It is started by the quotation list's click callback in
        // setServiceHistoryDetails.
        serviceHistoryDetailViewModel.getProviderAcceptLoadStatus().observe(this) {
            when (it.dataLoadStatusEnum) {
                DataLoadStatusEnum.IDLE -> provideracceptidle()
                DataLoadStatusEnum.STARTED -> provideracceptstarted()
                DataLoadStatusEnum.SUCCESS -> provideracceptsuccess(it.data)
                DataLoadStatusEnum.FAILED -> provideracceptfailed(it.error)
                else -> {}

            }
        }
    }

    /**
     * The idle state only needs to close any progress dialog that is still showing.
     */
    private fun provideracceptidle() {
        dialog?.dismiss()
    }

    /**
     * Creates a new non-cancelable dialog each time and keeps it in dialog. The user cannot
     * dismiss it, so it stays until the idle, success or failure callback dismisses it.
     */
    private fun provideracceptstarted() {
        dialog = AlertDialog.Builder(this, R.style.AlertDialogTheme).setView(
            R.layout.quotation_accept_dialog
        )
            .setCancelable(false).create()
        dialog?.show()

    }

    /**
     * A true result reloads the order so that the accepted quotation and the new status appear.
     * False shows only a generic error, and null shows nothing.
     */
    private fun provideracceptsuccess(success: Boolean?) {
        dialog?.dismiss()
        success?.also {
            if (it) {
                toast(this, getString(R.string.provider_accept_success_msg))
                serviceHistoryDetailViewModel.loadServiceHistoryDetails()
            } else {
                toast(this, getString(R.string.something_went_wrong_msg))
            }
        }
        // Runs for every success value, including null. It moves the accept status back to its
        // initial state, so a status delivered again does not repeat the toast and reload.
        serviceHistoryDetailViewModel.moveprovideracceptstatustoinital()
    }

    /**
     * Unlike success, failure leaves the accept status as it is. The message falls back to the
     * generic text when the error or its message is null.
     */
    private fun provideracceptfailed(dataLoadError: DataLoadError?) {
        dialog?.dismiss()
        toast(this, dataLoadError?.message ?: getString(R.string.something_went_wrong_msg))
    }

    private fun refreshCheckingStatusPaytm(serviceBookingPaymentResultPaytm: ServiceBookingPaymentResultPaytm) {
        // The checking dialog is shown 350 ms later on the main thread. This scope is not bound to
        // the activity lifecycle, so the show may come due after the activity has stopped; it
        // then waits for the next start.
        CoroutineScope(Main).launch {
            delay(350)
            showDialogWhenAllowed { showPaymentCheckingDialogPaytm(serviceBookingPaymentResultPaytm) }
        }
    }


    /**
     * Same delayed pattern as refreshCheckingStatusPaytm, applied to a Razorpay result.
     */
    private fun refreshCheckingStatusForRazorPay(serviceBookingPaymentResultRazorPay: ServiceBookingPaymentResultRazorPay) {
        CoroutineScope(Main).launch {
            delay(350)
            showDialogWhenAllowed { showPaymentCheckingDialogRazorPay(serviceBookingPaymentResultRazorPay) }
        }
    }


    /**
     * Pasha Bank variant of the delayed show; only the transaction id is carried.
     */
    private fun refreshCheckingStatusPashaBank(transid: String) {
        CoroutineScope(Main).launch {
            delay(350)
            showDialogWhenAllowed { showPashaBankCheckingDialog(transid) }
        }
    }

    /**
     * Stripe variant of the delayed show.
     */
    private fun refreshCheckingStatusStripe(serviceBookingPaymentResultStripe: ServiceBookingPaymentResultStripe) {
        CoroutineScope(Main).launch {
            delay(350)
            showDialogWhenAllowed { showStripePaymentCheckingDialog(serviceBookingPaymentResultStripe) }
        }
    }

    /**
     * Stripe has its own dialog class and tag, and its button uses the continue_to_booking_page
     * text where the other gateways use go_to_order_details.
     */
    private fun showStripePaymentCheckingDialog(serviceBookingPaymentResultStripe: ServiceBookingPaymentResultStripe) {
        try {
            ServiceStripePaymentCheckingDialogFragment.newInstance(
                serviceBookingPaymentResultStripe,
                getString(R.string.continue_to_booking_page)
            )
                .show(supportFragmentManager, DIALOG_STRIPE_PAYMENT_CHECK)
            // Runs the show transaction at once instead of on a later frame, so the fragment is
            // added before this method returns. Any exception thrown while showing is dropped, and
            // the dialog then simply does not appear.
            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            //do nothing
        }
    }

    private fun showPaymentCheckingDialogRazorPay(serviceBookingPaymentResultRazorPay: ServiceBookingPaymentResultRazorPay) {
        try {
            ServicePaymentCheckingDialogFragment.newInstanceForRazorPay(
                serviceBookingPaymentResultRazorPay,
                getString(R.string.go_to_order_details)
            )
                .show(supportFragmentManager, DIALOG_PAYMENT_CHECK)
            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            //do nothing
        }
    }

    private fun showPashaBankCheckingDialog(transid: String) {
        try {
            ServicePashaBankPaymentStatusDialogFragment.newInstance(
                transid,
                getString(R.string.go_to_order_details)
            )
                .show(supportFragmentManager, DIALOG_PASHABANK_PAYMENT_CHECK)
            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            //do nothing
        }
    }

    private fun showPaymentCheckingDialogPaytm(serviceBookingPaymentResultPaytm: ServiceBookingPaymentResultPaytm) {
        try {
            ServicePaymentCheckingDialogFragment.newInstanceForPaytm(
                serviceBookingPaymentResultPaytm,
                getString(R.string.go_to_order_details)
            )
                .show(supportFragmentManager, DIALOG_PAYMENT_CHECK)
            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            //do nothing
        }

    }

    /**
     * Nothing happens on IDLE; the views keep whatever state the layout or an earlier status left
     * them in.
     */
    override fun pageIdle() {
    }

    /**
     * In the loading state only the progress bar is visible; the content, retry button and empty
     * text are hidden.
     */
    override fun startedLoadingServiceOrderDetail() {
        findViewById<NestedScrollView>(R.id.sv_main).visibility = View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.VISIBLE
        findViewById<FontTextView>(R.id.txt_no_details_found).visibility = View.GONE
    }

    /**
     * Hides the progress bar and retry button. It then shows the empty text when the detail is
     * null, or fills in and shows the content otherwise.
     */
    override fun serviceHistoryDetailLoaded(serviceOrderDetail: ServiceOrderDetail?) {
        findViewById<NestedScrollView>(R.id.sv_main).visibility = View.VISIBLE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        if (serviceOrderDetail == null) {
            findViewById<NestedScrollView>(R.id.sv_main).visibility = View.GONE
            findViewById<FontTextView>(R.id.txt_no_details_found).visibility = View.VISIBLE
        } else {
            findViewById<NestedScrollView>(R.id.sv_main).visibility = View.VISIBLE
            findViewById<FontTextView>(R.id.txt_no_details_found).visibility = View.GONE
            setServiceHistoryDetails(serviceOrderDetail)
        }
    }

    /**
     * Fills every section from one ServiceOrderDetail and stores that detail for the action
     * methods. Each call also sets every visibility again, so sections hidden for an earlier order
     * reappear when a new detail needs them.
     */
    override fun setServiceHistoryDetails(serviceorderdetail: ServiceOrderDetail) {
        serviceOrderDetail = serviceorderdetail
        // The category is appended only when it is present. For example, the name Plumbing with no
        // category gives "Plumbing ", which trim turns into "Plumbing"; with a category, the text
        // from string_brackets follows after a space.
        val hascategoryname = serviceorderdetail.categoryname.isValidString()
        val categoryname = if (hascategoryname) {
            getString(R.string.string_brackets, serviceorderdetail.categoryname)
        } else {
            ""
        }
        findViewById<FontBoldTextView>(R.id.txt_service_name).text =
            "${serviceorderdetail.service_name} $categoryname".trim()

        findViewById<FontBoldTextView>(R.id.txt_order_id).text = serviceorderdetail.order_reg_no

        findViewById<FontBoldTextView>(R.id.txt_order_status).text =
            serviceorderdetail.order_status

        CommonUtils.loadImage(
            this,
            serviceorderdetail.image,
            R.drawable.profile_line,
            findViewById(R.id.img_provider)
        )

        // A null or blank provider name shows the not-assigned text. The provider section further
        // down is hidden only for a null or empty name, so a blank name keeps that section visible
        // with this text.
        findViewById<FontBoldTextView>(R.id.txt_service_provider).text =
            if (serviceorderdetail.order_service_provider_name.isNullOrBlank()) {
                getString(R.string.not_assigned)
            } else {
                serviceorderdetail.order_service_provider_name
            }
        // A completed-works count that comes out as 0 hides the counter. Right-to-left layouts
        // show the bare number next to a separate message view. Otherwise one plural string
        // carries both, e.g. "3" picks the plural form for 3 and formats 3 into it.
        if ((serviceorderdetail.providercompletedworks?.toIntOrZero() ?: 0) == 0) {
            findViewById<FontTextView>(R.id.txt_orders_completed).visibility = View.GONE
        } else {
            findViewById<FontTextView>(R.id.txt_orders_completed).visibility = View.VISIBLE
            if (isRtl(this)) {
                findViewById<FontTextView>(R.id.txt_orders_completed_msg).visibility = View.VISIBLE
                findViewById<FontTextView>(R.id.txt_orders_completed).text =
                    serviceorderdetail.providercompletedworks?.toIntOrZero().toString()
            } else {
                findViewById<FontTextView>(R.id.txt_orders_completed_msg).visibility = View.GONE
                findViewById<FontTextView>(R.id.txt_orders_completed).text = resources.getQuantityString(
                    R.plurals.orders_completed,
                    (serviceorderdetail.providercompletedworks?.toIntOrZero() ?: 0),
                    (serviceorderdetail.providercompletedworks?.toIntOrZero() ?: 0)
                )
            }

        }

        // A missing rating shows zero stars.
        findViewById<RatingBar>(R.id.rb_rating).rating =
            serviceorderdetail.providerrating?.toFloatOrZero() ?: 0f

        // The requirements block appears only when the text passes isValidString.
        if (serviceorderdetail.orderrequirements.isValidString()) {
            findViewById<LinearLayout>(R.id.llyt_order_requirements).visibility = View.VISIBLE
            findViewById<FontTextView>(R.id.txt_order_comment).text =
                serviceorderdetail.orderrequirements
        } else {
            findViewById<LinearLayout>(R.id.llyt_order_requirements).visibility = View.GONE
        }



        findViewById<LinearLayout>(R.id.llyt_service_provider).visibility = if (serviceorderdetail.order_service_provider_name.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The date is formatted by DateUtils.getDateString2. The time is shown as sent, and its
        // row is hidden when the time string is empty.
        findViewById<FontTextView>(R.id.txt_order_schedule_date).text =
            DateUtils.getDateString2(serviceorderdetail.scheduled_date)

        findViewById<FontTextView>(R.id.txt_scheduled_time).text =
            serviceorderdetail.scheduled_time

        findViewById<LinearLayout>(R.id.llyt_scheduled_time).visibility =
            if (serviceorderdetail.scheduled_time.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }



        // A non-blank address is split at its first comma into two trimmed lines, e.g. "12 High
        // St, Leeds, UK" becomes "12 High St" and "Leeds, UK". A comma at index 0, or no comma at
        // all, leaves the text on one line.
        if (!serviceorderdetail.address.isNullOrBlank()) {
            findViewById<LinearLayout>(R.id.llyt_order_address).visibility = View.VISIBLE
            val city = serviceorderdetail.address
            val indexofcomma = city.indexOf(",")
            if (indexofcomma > 0) {
                findViewById<FontTextView>(R.id.txt_order_address).text =
                    "${city.substring(0, indexofcomma).trim()}\n${city.substring(indexofcomma + 1).trim()}"
            } else {
                findViewById<FontTextView>(R.id.txt_order_address).text =
                    city
            }
        } else {
            findViewById<LinearLayout>(R.id.llyt_order_address).visibility = View.GONE
            findViewById<FontTextView>(R.id.txt_order_address).text = serviceorderdetail.address
        }

        // The estimate row needs both a true result from CommonUtils.hasamount and a status for
        // which ServiceOrderStatusEnum.isEstimateVisible is true. The estimate text is set even
        // when the row is hidden.
        if (!CommonUtils.hasamount(serviceorderdetail.estimateamount)) {
            findViewById<LinearLayout>(R.id.llyt_order_estimate).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llyt_order_estimate).visibility =
                if (ServiceOrderStatusEnum.isEstimateVisible(serviceorderdetail.order_status_id)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        findViewById<FontBoldTextView>(R.id.txt_order_estimate).text =
            CommonUtils.getPriceAsStringWithCurrency(
                serviceorderdetail.symbol,
                serviceorderdetail.estimateamount
            )


        // Each action row follows its own field. Call needs a non-blank mobile number, while
        // reschedule and cancel need their flags to equal exactly 1. The outer actions bar is
        // hidden only when all three rows are hidden.
        findViewById<LinearLayout>(R.id.llyt_call).visibility =
            if (serviceorderdetail.mobile.trim().isNotEmpty()) View.VISIBLE else View.GONE

        findViewById<LinearLayout>(R.id.llyt_reschedule).visibility =
            if (serviceorderdetail.reshedule == 1) View.VISIBLE else View.GONE

        findViewById<LinearLayout>(R.id.llyt_cancel_service).visibility =
            if (serviceorderdetail.cancel == 1) View.VISIBLE else View.GONE

        findViewById<LinearLayout>(R.id.llyt_service_actions).visibility =
            if (serviceorderdetail.mobile.trim().isNotEmpty() ||
                serviceorderdetail.reshedule == 1 ||
                serviceorderdetail.cancel == 1
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // A new adapter is built on every fill. Each click passes the chosen provider to
        // acceptProviderQuotation, and its progress comes back through the accept status observer
        // in onCreate.
        if (!serviceorderdetail.quotationlist.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.llyt_quotation_providerlist).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rcv_quotation_providerlist).adapter =
                QuotationProviderListAdapter(serviceorderdetail.quotationlist,
                    object : AdapterClickListener<QuotationProvider> {
                        override fun clickedInItem(
                            position: Int,
                            quotationprovider: QuotationProvider?,
                            adapteractionenum: AdapterActionEnum
                        ) {
                            serviceHistoryDetailViewModel.acceptProviderQuotation(quotationprovider)
                        }
                    })
        } else {
            findViewById<LinearLayout>(R.id.llyt_quotation_providerlist).visibility = View.GONE
        }


        // Invoice figures appear only once the status counts as invoiced; before that, both the
        // receipt and its actions are hidden.
        if (ServiceOrderStatusEnum.isInvoiced(serviceorderdetail.order_status_id)) {
            findViewById<FontTextView>(R.id.txt_service_charge).text =
                CommonUtils.getPriceAsStringWithCurrencyPoints(
                    serviceorderdetail.symbol,
                    serviceorderdetail.service_charge
                )

            findViewById<FontTextView>(R.id.txt_material_charge).text =
                CommonUtils.getPriceAsStringWithCurrencyPoints(
                    serviceorderdetail.symbol,
                    serviceorderdetail.material_charge
                )

            findViewById<FontTextView>(R.id.txt_discount).text =
                CommonUtils.getPriceAsStringWithCurrencyPoints(
                    serviceorderdetail.symbol,
                    serviceorderdetail.discount_amount
                )

            findViewById<FontBoldTextView>(R.id.txt_amount_payable).text =
                CommonUtils.getPriceAsStringWithCurrencyPoints(
                    serviceorderdetail.symbol,
                    serviceorderdetail.transaction_total_amount
                )

            // Redeemed coins get their own row only when a count is present. A null redeem amount
            // is formatted from an empty string.
            if (serviceorderdetail.redeem_coins.isNullOrBlank()) {
                findViewById<LinearLayout>(R.id.llyt_redeem_point).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.llyt_redeem_point).visibility = View.VISIBLE
                findViewById<FontTextView>(R.id.txt_coins_redeemed).text =
                    getString(R.string.redeem, serviceorderdetail.redeem_coins)
                findViewById<FontTextView>(R.id.txt_redeem_amount).text =
                    CommonUtils.getPriceAsStringWithCurrencyPoints(
                        serviceorderdetail.symbol,
                        serviceorderdetail.redeem_amount ?: ""
                    )
            }

            findViewById<FontTextView>(R.id.txt_tax).text =
                CommonUtils.getPriceAsStringWithCurrencyPoints(
                    serviceorderdetail.symbol,
                    serviceorderdetail.tax
                )

            // Paid is decided by exact equality with Constants.TRANSACTION_STATUS_PAID. Any other
            // value, including null, shows unpaid on the red background.
            findViewById<FontBoldTextView>(R.id.txt_payment_status).text =
                if (serviceorderdetail.transaction_status.equals(Constants.TRANSACTION_STATUS_PAID)) {
                    getString(R.string.paid)
                } else {
                    getString(R.string.unpaid)
                }

            findViewById<FontBoldTextView>(R.id.txt_payment_status).background =
                if (serviceorderdetail.transaction_status.equals(Constants.TRANSACTION_STATUS_PAID)) {
                    getDrawable(R.drawable.green_left_corner_8)
                } else {
                    getDrawable(R.drawable.red_left_corner_8)
                }

            findViewById<LinearLayout>(R.id.llyt_invoice_receipt).visibility = View.VISIBLE
            // The invoice actions row is visible only while the transaction is not paid.
            if (!serviceorderdetail.transaction_status.equals(Constants.TRANSACTION_STATUS_PAID)) {
                findViewById<LinearLayout>(R.id.llyt_invoice_actions).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.llyt_invoice_actions).visibility = View.GONE
            }

        } else {
            findViewById<LinearLayout>(R.id.llyt_invoice_receipt).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llyt_invoice_actions).visibility = View.GONE
        }
    }

    /**
     * The error text passed in is not shown. The user gets the generic message and a retry button
     * that reloads through the view model.
     */
    override fun serviceHistoryDetailLoadFailed(error: String?) {
        findViewById<NestedScrollView>(R.id.sv_main).visibility = View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        toast(this, getString(R.string.something_went_wrong_msg))
    }

    /**
     * The toolbar up arrow goes through onBackPressed, so the result and history-list handling
     * there also runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Listeners are attached on every start. setOnClickListener replaces the previous listener, so
     * repeated starts do not stack handlers.
     */
    override fun onStart() {
        super.onStart()
        listeners()
    }

    private fun listeners() {
        findViewById<ImageView>(R.id.img_call).setOnClickListener {
            callUs()
        }

        findViewById<ImageView>(R.id.img_reschedule).setOnClickListener {
            showDateTimePickerSelection()
        }

        // The cancel result comes back in onActivityResult under RC_CANCEL_DONE.
        findViewById<ImageView>(R.id.img_cancel_service).setOnClickListener {
            serviceorderid?.let {
                startActivityForResult(
                    ServiceOrderCancelActivity.newInstance(
                        this,
                        serviceorderid = it
                    ), RC_CANCEL_DONE
                )
            }
        }

        findViewById<FontBoldButton>(R.id.btn_pay).setOnClickListener {
            showPaymentPage()
        }

        // Retry only asks the view model to load again; the status observer then drives the
        // progress and content views.
        findViewById<FontButton>(R.id.btn_retry).setOnClickListener {
            serviceHistoryDetailViewModel.loadServiceHistoryDetails()
        }

        findViewById<ImageView>(R.id.img_chat).setOnClickListener {
            showChatPage()
        }

    }

    /**
     * Needs both the order id and a loaded detail; without either, tapping pay does nothing. The
     * request carries the order's registration number, service id, currency symbol and total, and
     * the result comes back to paymentpagelauncher.
     */
    private fun showPaymentPage() {
        serviceorderid?.also { serviceorderid ->
            serviceOrderDetail?.also { serviceorderdetail ->
                paymentpagelauncher.launch(
                    PaymentActivity.newIntent(
                        this,
                        CallavanServiceType.SERVICE,
                        ServiceBookingPaymentRequest(
                            serviceorderid,
                            serviceorderdetail.order_reg_no,
                            serviceorderdetail.service_id,
                            serviceorderdetail.symbol,
                            serviceorderdetail.transaction_total_amount
                        ),
                        null,
                        null
                    )
                )
            }
        }
    }

    private fun showChatPage() {
        serviceorderid?.also {
            startActivity(ChatActivity.newInstance(this, it, false, Constants.SERVICE_CHAT_TYPE))
        }
    }

    /**
     * A reshedule_time of 1 lets only the time be changed, and any other value lets only the date
     * be changed. The picker opens on the date currently scheduled.
     */
    private fun showDateTimePickerSelection() {
        serviceOrderDetail?.also {
            val rescheduletime = it.reshedule_time
            val hasEnableDate = rescheduletime != 1
            val hasEnableTime = rescheduletime == 1
            // The parsed scheduled date seeds a Calendar, which is read only for year, month and
            // day. Calendar.MONTH is zero-based, so a March date passes month 2.
            val currentDateTime = DateUtils.convertToDate(it.scheduled_date)
            val calendar = Calendar.getInstance()
            calendar.time = currentDateTime
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]

            startActivityForResult(
                DateTimePickerActivity.newIntent(
                    this,
                    serviceorderid.toString(),
                    hasEnableDate,
                    hasEnableTime,
                    it.availability,
                    it.time_slots,
                    it.min_time_required,
                    true,
                    year,
                    month,
                    day
                ),
                RC_RESCHEDULE
            )
        }
    }

    /**
     * Opens feedback only when both the order id and a loaded detail exist. The registration
     * number, provider name, image and service name come from the detail currently held.
     */
    private fun showFeedBackPage() {
        if (serviceorderid == null) return
        serviceOrderDetail?.also {
            startActivityForResult(
                FeedBackActivity.newInstance(
                    this,
                    serviceorderid!!,
                    it.order_reg_no,
                    it.order_service_provider_name,
                    it.image,
                    it.service_name,
                    false,
                    true
                ),
                RC_FEEDBACK
            )
        }
    }

    /**
     * Cancel is checked separately and also marks the details as changed, so onBackPressed reports
     * the change to the caller. Reschedule reloads but does not set that flag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_CANCEL_DONE && resultCode == RESULT_OK) {
            serviceHistoryDetailViewModel.loadServiceHistoryDetails()
            serviceHistoryDetailViewModel.detailschanged = true
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_RESCHEDULE) {
                toast(this, getString(R.string.reschedule_success))
                serviceHistoryDetailViewModel.loadServiceHistoryDetails()
            }
            if (requestCode == RC_FEEDBACK) {
                val showrating =
                    data?.getBooleanExtra(FeedBackActivity.SHOW_GOOGLE_PLAY_RATING, false) ?: false
                // The store-rating prompt is shown only when FeedBackActivity asks for it in its
                // result data.
                if (showrating) {
                    CommonUtils.showRating(this as Activity)
                }
                toast(this, getString(R.string.feedback_thanks_msg))
            }
        }
    }

    /**
     * A result is set only when the details changed. When requested, the history list is started
     * before super finishes this activity.
     */
    override fun onBackPressed() {
        //send changed result to previous activity
        if (serviceHistoryDetailViewModel.detailschanged) {
            val intent = Intent()
            intent.putExtra(
                ServiceHistoryFragment.UPDATE_DATA,
                serviceHistoryDetailViewModel.detailschanged
            )
            setResult(RESULT_OK, intent)
        }
        if (this.onbackshowlist) {
            startActivity(
                HistoryActivity.newInstance(
                    this, false
                )
            )
        }
        super.onBackPressed()
    }


    /**
     * Reloads the order and, when the transaction succeeded, also opens the feedback page using
     * the detail currently held.
     */
    fun refreshServiceHistoryDetails(transactionsuccess: Boolean) {
        serviceHistoryDetailViewModel.loadServiceHistoryDetails()
        if (transactionsuccess) {
            showFeedBackPage()
        }
    }

    /**
     * Plain reload without the feedback step.
     */
    fun refreshServiceHistoryDetails() {
        serviceHistoryDetailViewModel.loadServiceHistoryDetails()
    }

    /**
     * ACTION_CALL dials directly and needs the CALL_PHONE permission, so a call is placed only
     * when that permission is already granted and a mobile number is loaded. Otherwise the system
     * permission request is shown under RC_CALL_PHONE. Both branches of the rationale check make
     * the same request, and this method places no call in that case.
     */
    fun callUs() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val mobile = serviceOrderDetail?.mobile
            if (mobile.isNullOrEmpty()) return
            startActivity(
                Intent(
                    Intent.ACTION_CALL,
                    Uri.parse("tel:$mobile")
                )
            )
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CALL_PHONE
                )
            ) {
                ActivityCompat.requestPermissions(
                    this as Activity,
                    arrayOf(Manifest.permission.CALL_PHONE),
                    RC_CALL_PHONE
                )
            } else {
                ActivityCompat.requestPermissions(
                    this as Activity,
                    arrayOf(Manifest.permission.CALL_PHONE),
                    RC_CALL_PHONE
                )
            }
        }

    }


}
