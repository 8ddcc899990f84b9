/*
 * Shows the user's pending service payment from the unpaid orders passed in the launching intent,
 * keeping only the first order and displaying its total. The view model's load-status LiveData
 * drives the screen: the idle, started, success and failed states toggle the scroll content, the
 * retry button and the loading panel. Tapping pay records the order in the view model and launches
 * the payment activity through an activity-result launcher. The parcelable in the result shows
 * which gateway was used, and after a 350 ms delay the matching status dialog is handed to
 * showDialogWhenAllowed. The refreshUnpaidOrders methods reload the list through the view model.
 */
package callavan.com.callavan.ui.unpaidorder.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.CallavanServiceType
import callavan.com.callavan.data.model.ServiceBookingPaymentRequest
import callavan.com.callavan.data.model.ServiceBookingPaymentResultPashaBank
import callavan.com.callavan.data.model.ServiceBookingPaymentResultPaytm
import callavan.com.callavan.data.model.ServiceBookingPaymentResultRazorPay
import callavan.com.callavan.data.model.ServiceBookingPaymentResultStripe
import callavan.com.callavan.data.model.UnPaidOrder
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.feedback.view.FeedBackActivity
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.pashabankpaymentstatus.view.ServicePashaBankPaymentStatusDialogFragment
import callavan.com.callavan.ui.payment.view.PaymentActivity
import callavan.com.callavan.ui.paymentstatuschecking.view.ServicePaymentCheckingDialogFragment
import callavan.com.callavan.ui.servicehistorydetails.view.ServiceHistoryDetailActivity
import callavan.com.callavan.ui.stripepaymentstatuschecking.view.ServiceStripePaymentCheckingDialogFragment
import callavan.com.callavan.ui.unpaidorder.viewmodel.UnPaidOrderListViewModel
import callavan.com.callavan.ui.unpaidorder.viewmodel.UnPaidOrderListViewModelFactory
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.toast
import callavan.com.callavan.utils.customviews.FontBoldButton
import callavan.com.callavan.utils.customviews.FontBoldTextView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UnpaidOrderListActivity : BaseActivity() {
    lateinit var unPaidOrderListViewModel: UnPaidOrderListViewModel
    /**
     * Null until onCreate reads the intent bundle. setUnpaidOrders then replaces it with the
     * trimmed list, which the pay button reads.
     */
    var unpaidorders: ArrayList<UnPaidOrder>? = null

    companion object {
        val UNPAID_ORDERS = "unpaid orders"
        val DIALOG_PAYMENT_CHECK = "payment check"
        val DIALOG_STRIPE_PAYMENT_CHECK = "stripe payment check"
        /**
         * The list is nested in a Bundle stored under Constants.BUNDLE, and onCreate reads back
         * that same nested bundle, so the key and the nesting must stay in step.
         */
        fun newinstance(context: Context, unpaidorders: ArrayList<UnPaidOrder>): Intent {
            val intent = Intent(context, UnpaidOrderListActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelableArrayList(UNPAID_ORDERS, unpaidorders)
            intent.putExtra(Constants.BUNDLE, bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unpaid_order_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.tb_main))
        supportActionBar?.title = getString(R.string.pending_payment)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // If the bundle or the UNPAID_ORDERS key is missing, unpaidorders stays null and that null
        // is what makeStateSuccess receives below.
        val bundle = intent.getBundleExtra(Constants.BUNDLE)
        bundle?.apply {
            if (containsKey(UNPAID_ORDERS)) {
                unpaidorders = getParcelableArrayList(UNPAID_ORDERS)
            }
        }

        val factory: ViewModelProvider.Factory = UnPaidOrderListViewModelFactory(application)

        unPaidOrderListViewModel = ViewModelProvider(this, factory).get(UnPaidOrderListViewModel::class.java)

        // LiveData redelivers the current state to this observer after a configuration change, so
        // a recreated activity is rebuilt from the view model's state rather than from the intent.
        unPaidOrderListViewModel.unpaidOrderLoadStatus.observe(this, { dataloadstatus ->
            when (dataloadstatus.dataLoadStatusEnum) {
                DataLoadStatusEnum.IDLE -> unpaidListLoadIdle()
                DataLoadStatusEnum.STARTED -> unpaidListLoadStarted()
                DataLoadStatusEnum.SUCCESS -> unPaidServiceLoaded(dataloadstatus.data)
                DataLoadStatusEnum.FAILED -> unPaidServiceLoadFailed(dataloadstatus.error)
            }
        })

        // On a fresh start, or when the view model holds no state yet, the list from the intent is
        // pushed into the view model as a success state, so the observer renders it with no network
        // load; retry and refresh go through loadUnpaidList instead.
        if (savedInstanceState == null || (unPaidOrderListViewModel.unpaidOrderLoadStatus.value?.dataLoadStatusEnum
                        ?: DataLoadStatusEnum.IDLE) == DataLoadStatusEnum.IDLE) {
            unPaidOrderListViewModel.makeStateSuccess(unpaidorders)
        }

    }

    /**
     * Failure hides the content and the loading panel and leaves only retry visible. The toast
     * falls back to the generic message when the error or its message is null.
     */
    private fun unPaidServiceLoadFailed(error: DataLoadError?) {
        this@UnpaidOrderListActivity.findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.GONE
        this@UnpaidOrderListActivity.findViewById<FontBoldButton>(R.id.btn_retry).visibility = View.VISIBLE
        this@UnpaidOrderListActivity.findViewById<LinearLayout>(R.id.llyt_loading).visibility = View.GONE
        toast(this@UnpaidOrderListActivity, error?.message
                ?: getString(R.string.something_went_wrong_msg))
    }

    private fun unpaidListLoadStarted() {
        this@UnpaidOrderListActivity.findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.GONE
        this@UnpaidOrderListActivity.findViewById<FontBoldButton>(R.id.btn_retry).visibility = View.GONE
        this@UnpaidOrderListActivity.findViewById<LinearLayout>(R.id.llyt_loading).visibility = View.VISIBLE
    }

    /**
     * Idle hides all three views, leaving an empty screen until another state arrives.
     */
    private fun unpaidListLoadIdle() {
        this@UnpaidOrderListActivity.findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.GONE
        this@UnpaidOrderListActivity.findViewById<FontBoldButton>(R.id.btn_retry).visibility = View.GONE
        this@UnpaidOrderListActivity.findViewById<LinearLayout>(R.id.llyt_loading).visibility = View.GONE
    }

    /**
     * nsv_main is left alone here because setUnpaidOrders decides whether it is shown or the
     * screen closes.
     */
    private fun unPaidServiceLoaded(unpaidorderlist: ArrayList<UnPaidOrder>?) {
        this@UnpaidOrderListActivity.findViewById<FontBoldButton>(R.id.btn_retry).visibility = View.GONE
        this@UnpaidOrderListActivity.findViewById<LinearLayout>(R.id.llyt_loading).visibility = View.GONE
        setUnpaidOrders(unpaidorderlist)
    }

    /**
     * The list passed in is trimmed in place, so any other holder of the same list object also
     * sees only the first order. For example, [A, B, C] becomes [A]. A null or empty list hides
     * the content and finishes the activity, so a reload that returns no unpaid orders closes this
     * screen.
     */
    private fun setUnpaidOrders(unpaidorders: ArrayList<UnPaidOrder>?) {
        // Only the first unpaid order is kept and shown
        if (!unpaidorders.isNullOrEmpty())
        { unpaidorders[0].apply { unpaidorders.clear();unpaidorders.add(this) }}
        this@UnpaidOrderListActivity.unpaidorders = unpaidorders
        if (!unpaidorders.isNullOrEmpty()) {
            this@UnpaidOrderListActivity.findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.VISIBLE
            setUnPaidAdapter()

        } else {
            this@UnpaidOrderListActivity.findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.GONE
            finish()
        }
    }

    /**
     * A new adapter is built on each successful load. The click listener ignores the position and
     * the action and always opens details for the clicked order. calculateTotal's return value is
     * unused here; it is called to fill the total text views.
     */
    private fun setUnPaidAdapter() {
        unpaidorders?.apply {
            this@UnpaidOrderListActivity.findViewById<RecyclerView>(R.id.rcv_unpaid_orders).adapter = UnPaidOrderAdapter(this, object : AdapterClickListener<UnPaidOrder> {
                override fun clickedInItem(position: Int, data: UnPaidOrder?, adapteractionenum: AdapterActionEnum) {
                    showUnpaidOrderDtls(data)
                }
            })

            calculateTotal(this)

        }


    }

    /**
     * Opens the order's history detail by order_req_id and then finishes this screen, so going
     * back does not return here.
     */
    private fun showUnpaidOrderDtls(unPaidOrder: UnPaidOrder?) {
        unPaidOrder?.apply {
            startActivity(ServiceHistoryDetailActivity.newInstance(this@UnpaidOrderListActivity, this.order_req_id, false,))
            finish()
        }
    }

    /**
     * Reads index 0 for the currency, so the list must be non-empty; both callers check this
     * first. The running sum is kept as a String and converted on each step: for amounts that
     * format to 120.5 and 30, it goes 0.0 → 120.5 → 150.5. Discount is always shown as zero, so
     * subtotal and amount payable always match. The returned Double is the amount sent to payment.
     */
    private fun calculateTotal(unpaidorders: ArrayList<UnPaidOrder>): Double {
        val currency_symbol:String = unpaidorders[0].currency_symbol
        var amountpayable = 0.0.toString()
        unpaidorders.forEach { order -> amountpayable = (amountpayable.toDouble() + CommonUtils.getAmountInDoubleFormat(order.transaction_total_amount).toDouble()).toString() }

        this@UnpaidOrderListActivity.findViewById<FontBoldTextView>(R.id.txt_subtotal).setText(callavan.com.callavan.utils.CommonUtils.getPriceAsStringWithCurrencyPoints(currency_symbol,amountpayable))
        this@UnpaidOrderListActivity.findViewById<FontBoldTextView>(R.id.txt_discount).setText(callavan.com.callavan.utils.CommonUtils.getPriceAsStringWithCurrencyPoints(currency_symbol,"0.0"))
        this@UnpaidOrderListActivity.findViewById<FontBoldTextView>(R.id.txt_amount_payable).setText(callavan.com.callavan.utils.CommonUtils.getPriceAsStringWithCurrencyPoints(currency_symbol,amountpayable))

        return amountpayable.toDouble()

    }

    /**
     * Up navigation just finishes the activity; any other menu item goes to the base handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    }

    /**
     * The listeners are set on each start, and each new listener replaces the previous one on the
     * same button.
     */
    override fun onStart() {
        super.onStart()
        this@UnpaidOrderListActivity.findViewById<FontBoldButton>(R.id.btn_pay).setOnClickListener {
            unpaidorders?.apply {
                if (!this.isNullOrEmpty()) {
                    // The order is recorded as in progress before payment starts, so
                    // refreshUnpaidOrders(true) can later open feedback for it.
                    unPaidOrderListViewModel.setPaymentInProgressOrder(this[0])
                    showPaymentPage(this[0].order_req_id, this[0].order_reg_no, this[0].service_id,this[0].currency_symbol, calculateTotal(this))
                }
            }
        }

        this@UnpaidOrderListActivity.findViewById<FontBoldButton>(R.id.btn_retry).setOnClickListener {
            unPaidOrderListViewModel.loadUnpaidList()
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity reaches STARTED, as
     * registerForActivityResult requires. Only RESULT_OK is handled. Each of the four gateway
     * extras is checked on its own, so every one present schedules its own dialog.
     */
    val paymentpagelauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val resultintent = it.data
            val servicebookingpaymentresultrazorpay = resultintent?.getParcelableExtra<ServiceBookingPaymentResultRazorPay>("service booking payment result razor pay")
            val servicebookingpaymentresultpaytm = resultintent?.getParcelableExtra<ServiceBookingPaymentResultPaytm>("service booking payment result paytm")
            val servicebookingpaymentresultpashabank = resultintent?.getParcelableExtra<ServiceBookingPaymentResultPashaBank>("service booking payment result pasha bank")
            val paymentResultStripe = resultintent?.getParcelableExtra<ServiceBookingPaymentResultStripe>("service booking payment result stripe")
            servicebookingpaymentresultrazorpay?.apply {
                refreshCheckingStatusForRazorPay(this)
            }
            servicebookingpaymentresultpaytm?.apply {
                refreshCheckingStatusForPaytm(this)
            }
            servicebookingpaymentresultpashabank?.apply {
                refreshPashaBankPaymentStatus(this.transactionid)
            }
            paymentResultStripe?.apply {
                showStripePaymentStatus(this)
            }
        }
    }

    /**
     * Clears the repository's stored unpaid orders, optionally opens feedback for the order
     * recorded when pay was tapped, then reloads. The reload comes last, so the feedback screen is
     * started before the load-status updates arrive.
     */
    fun refreshUnpaidOrders(showfeedback:Boolean){
        UserRepository().clearUnpaidOrders(this@UnpaidOrderListActivity)
        if (showfeedback){showFeedBackPage(unPaidOrderListViewModel.getPaymentInProgressOrder())}
        unPaidOrderListViewModel.loadUnpaidList()
    }

    /**
     * Reloads without clearing stored orders or showing feedback.
     */
    fun refreshUnpaidOrders() {
        unPaidOrderListViewModel.loadUnpaidList()

    }




    /**
     * The Double total is passed on as a string, so 150.5 becomes "150.5" in the payment request.
     */
    private fun showPaymentPage(orderId: String, orderregno: String, serviceid: String,currency:String, totalamount: Double) {
        paymentpagelauncher.launch(PaymentActivity.newIntent(this@UnpaidOrderListActivity, CallavanServiceType.SERVICE,
                ServiceBookingPaymentRequest(orderId, orderregno, serviceid,currency, totalamount.toString()), null, null))

    }


    /**
     * A null provider name or image is replaced with an empty string before being passed on.
     * Nothing happens if no order was recorded as in progress.
     */
    private fun showFeedBackPage(paymentInProgressOrder: UnPaidOrder?) {
        paymentInProgressOrder?.apply { startActivity(FeedBackActivity.newInstance(this@UnpaidOrderListActivity,this.order_req_id,this.order_reg_no,this.providername?:"", this.providerimage?:"",
            this.service_name,false,false))}
    }



    /**
     * executePendingTransactions commits the dialog at once instead of waiting for the next pass.
     * Any exception is swallowed, so a failed show leaves neither a dialog nor a message. RazorPay
     * and Paytm share the DIALOG_PAYMENT_CHECK tag.
     */
    private fun showPaymentCheckingDialogRazorPay(servicebookingpaymentresult: ServiceBookingPaymentResultRazorPay) {
        try {
            val positivebutton = getString(R.string.continue_to_booking_page)
            ServicePaymentCheckingDialogFragment.newInstanceForRazorPay(servicebookingpaymentresult,positivebutton).show(supportFragmentManager, DIALOG_PAYMENT_CHECK)
            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
        }
    }

    private fun showPaymentCheckingDialogPaytm(servicebookingpaymentresult: ServiceBookingPaymentResultPaytm) {
        try {
            val positivebutton = getString(R.string.continue_to_booking_page)
            ServicePaymentCheckingDialogFragment.newInstanceForPaytm(servicebookingpaymentresult,positivebutton).show(supportFragmentManager, DIALOG_PAYMENT_CHECK)
            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
        }
    }

    /**
     * Uses its own tag, DIALOG_STRIPE_PAYMENT_CHECK, separate from the one shared by RazorPay and
     * Paytm.
     */
    private fun showStripePaymentCheckingDialog(servicebookingpaymentresult: ServiceBookingPaymentResultStripe) {
        try {
            val positivebutton = getString(R.string.continue_to_booking_page)
            ServiceStripePaymentCheckingDialogFragment.newInstance(servicebookingpaymentresult,positivebutton).show(supportFragmentManager, DIALOG_STRIPE_PAYMENT_CHECK)
            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
        }
    }

    /**
     * Runs in a fresh scope on the Main dispatcher, so the dialog is built on the UI thread 350 ms
     * after the result arrives. The same pattern is repeated for Paytm, Stripe and Pasha Bank.
     */
    private fun refreshCheckingStatusForRazorPay(servicebookingpaymentresult: ServiceBookingPaymentResultRazorPay) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(350)
            showDialogWhenAllowed { showPaymentCheckingDialogRazorPay(servicebookingpaymentresult) }
        }
    }


    private fun refreshCheckingStatusForPaytm(servicebookingpaymentresult: ServiceBookingPaymentResultPaytm) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(350)
            showDialogWhenAllowed { showPaymentCheckingDialogPaytm(servicebookingpaymentresult) }
        }
    }

    private fun showStripePaymentStatus(servicebookingpaymentresultstripe: ServiceBookingPaymentResultStripe) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(350)
            showDialogWhenAllowed { showStripePaymentCheckingDialog(servicebookingpaymentresultstripe) }
        }
    }

    /**
     * Unlike the other gateways, only the transaction id is passed on, not the whole result
     * object.
     */
    private fun refreshPashaBankPaymentStatus(transid: String) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(350)
            showDialogWhenAllowed { showPashaBankCheckingDialog(transid) }
        }
    }

    /**
     * Uses the tag constant from ServiceHistoryDetailActivity and a go-to-order-details button
     * label instead of continue-to-booking-page.
     */
    private fun showPashaBankCheckingDialog(transid: String) {
        try {
            val positivebutton = getString(R.string.go_to_order_details)
            ServicePashaBankPaymentStatusDialogFragment.newInstance(transid,positivebutton).show(supportFragmentManager, ServiceHistoryDetailActivity.DIALOG_PASHABANK_PAYMENT_CHECK)
            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
        }
    }

}
