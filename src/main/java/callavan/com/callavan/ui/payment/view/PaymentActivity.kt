/*
 * Screen that takes one payment for a service booking, a deal booking or a store purchase through
 * Razorpay, Paytm, Pasha bank or Stripe, and hands the outcome back to whoever started it. Callers
 * build it with newIntent, and onCreate turns the extras back into a CallavanServiceType and
 * request objects for PaymentViewModel. It then mirrors every paymentState value onto the views
 * through the PaymentView methods. Tapping an option row asks the view model to create a gateway
 * transaction, and its success state opens the matching SDK or web screen. The SDK callbacks feed
 * handler functions that end in one of the …Success methods, each of which sets RESULT_OK with a
 * parcelable result under a type-and-gateway key and finishes.
 */
package callavan.com.callavan.ui.payment.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.paytm.pgsdk.TransactionManager
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import callavan.com.callavan.R
import callavan.com.callavan.data.model.DealBookingPaymentRequest
import callavan.com.callavan.data.model.DealBookingPaymentResultPashaBank
import callavan.com.callavan.data.model.DealBookingPaymentResultPaytm
import callavan.com.callavan.data.model.DealBookingPaymentResultRazorPay
import callavan.com.callavan.data.model.DealBookingPaymentResultStripe
import callavan.com.callavan.data.model.CallavanServiceType
import callavan.com.callavan.data.model.PashaBankTransaction
import callavan.com.callavan.data.model.PaymentMethodType
import callavan.com.callavan.data.model.PaymentMethods
import callavan.com.callavan.data.model.PaytmChecksum
import callavan.com.callavan.data.model.RazorOrder
import callavan.com.callavan.data.model.ServiceBookingPaymentRequest
import callavan.com.callavan.data.model.ServiceBookingPaymentResultPashaBank
import callavan.com.callavan.data.model.ServiceBookingPaymentResultPaytm
import callavan.com.callavan.data.model.ServiceBookingPaymentResultRazorPay
import callavan.com.callavan.data.model.ServiceBookingPaymentResultStripe
import callavan.com.callavan.data.model.StorePurchasePaymentRequest
import callavan.com.callavan.data.model.StorePurchasePaymentResultPashaBank
import callavan.com.callavan.data.model.StorePurchasePaymentResultPaytm
import callavan.com.callavan.data.model.StorePurchasePaymentResultRazorPay
import callavan.com.callavan.data.model.StorePurchasePaymentResultStripe
import callavan.com.callavan.data.model.StripePaymentStatusEnum
import callavan.com.callavan.data.model.StripeSecretData
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.payment.viewmodel.PaymentViewModel
import callavan.com.callavan.ui.payment.viewmodel.PaymentViewModelFactory
import callavan.com.callavan.ui.servicehistorydetails.view.PashaPaymentWebActivity
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontButton
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class PaymentActivity : AppCompatActivity(),
    PaymentView,PaymentResultListener  {

    /**
     * Set once in onCreate through ViewModelProvider, so after a configuration change the same
     * view model and its cached state come back instead of a fresh load. Every use goes through a
     * safe call, so a null value silently skips the action.
     */
    var paymentViewModel:PaymentViewModel? = null
    /**
     * Which of SERVICE, STORE or DEAL is being paid. It picks the order-id header layout, the
     * Paytm request code and which Stripe result getter is asked. It is only left null when
     * onCreate finishes early.
     */
    var callavanServiceType: CallavanServiceType? = null

    /**
     * Built in onCreate and presented by openStripeSdkPage; its result lambda in onCreate forwards
     * every outcome to showStripePaymentStatus.
     */
    var paymentsheet: PaymentSheet? = null


    /**
     * Registered as a field initializer because registerForActivityResult has to run before the
     * activity is started. It is launched from createPashabankTransactionSuccess with
     * PashaPaymentWebActivity. Only RESULT_OK moves on; any other result code leaves the screen as
     * it is, so the user can pick a method again.
     */
    val pashabankwebsitelauncer = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ){
        if (it.resultCode == Activity.RESULT_OK){
            // The handler is started in a coroutine on the main dispatcher so it can suspend and
            // still touch the activity on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                handlePashaBankSuccess(this@PaymentActivity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)

        // The up arrow enabled here is handled in onOptionsItemSelected.
        setSupportActionBar(findViewById(R.id.tb_main))
        supportActionBar?.title = getString(R.string.payment)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // newIntent stores CallavanServiceType.value as an int. A missing extra reads as 0, and
        // find turns the value into a type or null, which the check below handles.
        callavanServiceType = CallavanServiceType.find(intent.getIntExtra(CALLAVAN_SERVICE_TYPE,0))

        // Returning here keeps the `!!` on `callavanServiceType` in the factory call from ever seeing
        // null.
        if(callavanServiceType==null){
            finish()
            return
        }
        // Each of the three request extras may be absent, because newIntent only puts the non-null
        // ones; all three are handed to the factory as they are.
        val servicebookingPaymentRequest = intent.getParcelableExtra<ServiceBookingPaymentRequest?>(
            SERVICE_BOOKING_PAYMENT_REQUEST)

        val dealbookingPaymentRequest = intent.getParcelableExtra<DealBookingPaymentRequest?>(
            DEAL_BOOKING_PAYMENT_REQUEST)

        val storePurchasePaymentRequest = intent.getParcelableExtra<StorePurchasePaymentRequest?>(
            STORE_PURCHASE_PAYMENT_REQUEST)

        // The factory is only used when no PaymentViewModel exists yet for this activity; on
        // recreation the retained instance is returned and these constructor arguments are not
        // used again.
        paymentViewModel = ViewModelProvider(this@PaymentActivity,
            PaymentViewModelFactory(application,callavanServiceType!!,servicebookingPaymentRequest,dealbookingPaymentRequest,
                storePurchasePaymentRequest)
        ).get(PaymentViewModel::class.java)

        // The observer is tied to this activity's lifecycle, so states are delivered only while it
        // is started, and the latest value is replayed after recreation. Each state maps to
        // exactly one PaymentView method. The four gateways and three order types share the same
        // Idle, InProgress and Failed handlers and differ only in the success payload.
        paymentViewModel?.paymentState?.observe(this){
            when(it){
                is PaymentStates_Idle -> {
                    paymentMethodLoadIdle()
                }
                is PaymentStates_PaymentMethodLoading -> {
                    paymentMethodLoadStarted()
                }
                is PaymentStates_PaymentMethodLoadFailed -> {
                    paymentMethodLoadFailed(it.message)
                }
                is PaymentStates_PaymentMethodLoadSuccess -> {
                    paymentMethodLoadSuccess(it.paymentMethod,it.orderidtext,it.currency,it.amounttobepaid)
                }
                is PaymentStates_CreateRazorTransactionForServiceIdle -> {
                    createTransactionIdle()
                }
                is PaymentStates_CreateRazorTransactionForServiceInProgress -> {
                    createTransactionInProgress()
                }
                is PaymentStates_CreateRazorTransactionForServiceFailed -> {
                    createTransactionFailed(it.message)
                }
                is PaymentStates_CreateRazorTransactionForServiceSuccess -> {
                    createRazorTransactionSuccesss(it.razororder)
                }
                is PaymentStates_CreateRazorTransactionForDealIdle -> {
                    createTransactionIdle()
                }
                is PaymentStates_CreateRazorTransactionForDealInProgress -> {
                    createTransactionInProgress()
                }
                is PaymentStates_CreateRazorTransactionForDealFailed -> {
                    createTransactionFailed(it.message)
                }
                is PaymentStates_CreateRazorTransactionForDealSuccess -> {
                    createRazorTransactionSuccesss(it.razororder)
                }
                is PaymentStates_CreateRazorTransactionForStoreIdle -> {
                    createTransactionIdle()
                }
                is PaymentStates_CreateRazorTransactionForStoreInProgress -> {
                    createTransactionInProgress()
                }
                is PaymentStates_CreateRazorTransactionForStoreFailed -> {
                    createTransactionFailed(it.message)
                }
                is PaymentStates_CreateRazorTransactionForStoreSuccess -> {
                    createRazorTransactionSuccesss(it.razororder)
                }
                is PaymentStates_CreatePaytmTransactionForServiceIdle -> {
                    createTransactionIdle()
                }
                is PaymentStates_CreatePaytmTransactionForServiceInProgress -> {
                    createTransactionInProgress()
                }
                is PaymentStates_CreatePaytmTransactionForServiceFailed -> {
                    createTransactionFailed(it.message)
                }
                is PaymentStates_CreatePaytmTransactionForServiceSuccess ->{
                    createPaytmTransactionSuccess(it.paytmchecksum)
                }
                is PaymentStates_CreatePaytmTransactionForDealIdle -> {
                    createTransactionIdle()
                }
                is PaymentStates_CreatePaytmTransactionForDealInProgress -> {
                    createTransactionInProgress()
                }
                is PaymentStates_CreatePaytmTransactionForDealFailed -> {
                    createTransactionFailed(it.message)
                }
                is PaymentStates_CreatePaytmTransactionForDealSuccess ->{
                    createPaytmTransactionSuccess(it.paytmchecksum)
                }
                is PaymentStates_CreatePaytmTransactionForStoreIdle -> {
                    createTransactionIdle()
                }
                is PaymentStates_CreatePaytmTransactionForStoreInProgress -> {
                    createTransactionInProgress()
                }
                is PaymentStates_CreatePaytmTransactionForStoreFailed -> {
                    createTransactionFailed(it.message)
                }
                is PaymentStates_CreatePaytmTransactionForStoreSuccess ->{
                    createPaytmTransactionSuccess(it.paytmchecksum)
                }
                is PaymentStates_CreatePashabankTransactionForServiceIdle -> {
                    createTransactionIdle()
                }
                is PaymentStates_CreatePashabankTransactionForServiceInProgress -> {
                    createTransactionInProgress()
                }
                is PaymentStates_CreatePashabankTransactionForServiceFailed -> {
                    createTransactionFailed(it.message)
                }
                is PaymentStates_CreatePashabankTransactionForServiceSuccess ->{
                    createPashabankTransactionSuccess(it.pashabanktransaction)
                }
                is PaymentStates_CreatePashabankTransactionForDealIdle -> {
                    createTransactionIdle()
                }
                is PaymentStates_CreatePashabankTransactionForDealInProgress -> {
                    createTransactionInProgress()
                }
                is PaymentStates_CreatePashabankTransactionForDealFailed -> {
                    createTransactionFailed(it.message)
                }
                is PaymentStates_CreatePashabankTransactionForDealSuccess ->{
                    createPashabankTransactionSuccess(it.pashabanktransaction)
                }
                is PaymentStates_CreatePashabankTransactionForStoreIdle -> {
                    createTransactionIdle()
                }
                is PaymentStates_CreatePashabankTransactionForStoreInProgress -> {
                    createTransactionInProgress()
                }
                is PaymentStates_CreatePashabankTransactionForStoreFailed -> {
                    createTransactionFailed(it.message)
                }
                is PaymentStates_CreatePashabankTransactionForStoreSuccess ->{
                    createPashabankTransactionSuccess(it.pashabanktransaction)
                }
                is PaymentStates_CreateStripeTransactionForServiceIdle -> {
                    createTransactionIdle()
                }
                is PaymentStates_CreateStripeTransactionForServiceInProgress -> {
                    createTransactionInProgress()
                }
                is PaymentStates_CreateStripeTransactionForServiceFailed -> {
                    createTransactionFailed(it.message)
                }
                is PaymentStates_CreateStripeTransactionForServiceSuccess ->{
                    createStripeTransactionSuccess(it.stripesecretdata)
                }
                is PaymentStates_CreateStripeTransactionForDealIdle -> {
                    createTransactionIdle()
                }
                is PaymentStates_CreateStripeTransactionForDealInProgress -> {
                    createTransactionInProgress()
                }
                is PaymentStates_CreateStripeTransactionForDealFailed -> {
                    createTransactionFailed(it.message)
                }
                is PaymentStates_CreateStripeTransactionForDealSuccess ->{
                    createStripeTransactionSuccess(it.stripesecretdata)
                }
                is PaymentStates_CreateStripeTransactionForStoreIdle -> {
                    createTransactionIdle()
                }
                is PaymentStates_CreateStripeTransactionForStoreInProgress -> {
                    createTransactionInProgress()
                }
                is PaymentStates_CreateStripeTransactionForStoreFailed -> {
                    createTransactionFailed(it.message)
                }
                is PaymentStates_CreateStripeTransactionForStoreSuccess ->{
                    createStripeTransactionSuccess(it.stripesecretdata)
                }
            }
        }

        // Constructed during onCreate because PaymentSheet registers for activity results and must
        // exist before the activity starts. Completed, Canceled and Failed map to SUCCESS,
        // CANCELLED and FAILED. All three go through showStripePaymentStatus, so a cancel is also
        // reported to the view model rather than dropped here.
        paymentsheet = PaymentSheet(this) { paymentSheetResult ->
           if (paymentSheetResult is PaymentSheetResult.Completed){
               showStripePaymentStatus(StripePaymentStatusEnum.SUCCESS)
           }
           else if (paymentSheetResult is PaymentSheetResult.Canceled){
               showStripePaymentStatus(StripePaymentStatusEnum.CANCELLED)
           }
           else if (paymentSheetResult is PaymentSheetResult.Failed){
               showStripePaymentStatus(StripePaymentStatusEnum.FAILED)
           }
        }



    }

    /**
     * Turns a Stripe sheet outcome into the result object for the current order type and returns
     * it to the caller. It runs in lifecycleScope, so if the activity is destroyed during the 350
     * ms wait the work is cancelled. When the view model getter returns null, nothing is sent back
     * and the screen stays open. Any exception inside the block is caught and only logged.
     */
    private fun showStripePaymentStatus(stripePaymentStatusEnum: StripePaymentStatusEnum) {
        lifecycleScope.launch {
            delay(350)
            try {
            paymentViewModel?.let {
                when(callavanServiceType){
                    // This branch finishes the screen without a result; onCreate already returns
                    // before the sheet exists when the type is null.
                    null -> {
                        finish()
                    }
                    CallavanServiceType.SERVICE -> {
                        it.getStripePaymentResultForService(stripePaymentStatusEnum)?.let {
                          this@PaymentActivity.serviceBookingPaymentSuccessStripe(it)
                        }
                    }
                    CallavanServiceType.STORE -> {
                        it.getStripePaymentResultForStore(stripePaymentStatusEnum)?.let {
                            this@PaymentActivity.storePurchasePaymentSuccessStripe(it)
                        }
                    }
                    CallavanServiceType.DEAL -> {
                        it.getStripePaymentResultForDeal(stripePaymentStatusEnum)?.let {
                            this@PaymentActivity.dealBookingPaymentSuccessStripe(it)
                        }
                    }
                }
            }
            }catch (e:Exception){
                Log.d("Exception", "In Stripe")
            }
        }
    }

    /**
     * The up arrow calls onBackPressed, which finishes without setResult, so the caller sees
     * RESULT_CANCELED. super still runs and its value is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId==android.R.id.home){
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }



    /**
     * Used for the Idle load state: every main view is hidden until loading starts.
     */
    override fun paymentMethodLoadIdle() {
        findViewById<ScrollView>(R.id.sv_main).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        findViewById<FontTextView>(R.id.txt_empty).visibility = View.GONE
    }

    /**
     * While methods load, only the progress bar is shown.
     */
    override fun paymentMethodLoadStarted() {
        findViewById<ScrollView>(R.id.sv_main).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.VISIBLE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        findViewById<FontTextView>(R.id.txt_empty).visibility = View.GONE
    }

    /**
     * Fills the header with order id, currency and amount and shows one row per available method.
     * When there is no online method at all, txt_empty replaces the scroll view and the option
     * list.
     */
    override fun paymentMethodLoadSuccess(paymentMethods: PaymentMethods,orderidtext:String,currency:String,amounttobepaidstring:String) {
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        // The header differs by type. SERVICE shows the order-id label; DEAL hides the label only;
        // STORE and null hide both label and value. In the SERVICE and DEAL branches txt_order_id
        // keeps the visibility it has in the layout, and its text is set below in every case.
        when(callavanServiceType){
            null -> {
                findViewById<FontTextView>(R.id.txt_order_id_info).visibility = View.GONE
                findViewById<FontTextView>(R.id.txt_order_id).visibility = View.GONE
            }
            CallavanServiceType.SERVICE -> {
                findViewById<FontTextView>(R.id.txt_order_id_info).visibility = View.VISIBLE
            }
            CallavanServiceType.STORE -> {
                findViewById<FontTextView>(R.id.txt_order_id_info).visibility = View.GONE
                findViewById<FontTextView>(R.id.txt_order_id).visibility = View.GONE
            }
            CallavanServiceType.DEAL -> {
                findViewById<FontTextView>(R.id.txt_order_id_info).visibility = View.GONE            }
        }
        findViewById<FontTextView>(R.id.txt_order_id).text = orderidtext
        findViewById<FontBoldTextView>(R.id.txt_payment_amount_currency).text = currency
        findViewById<FontBoldTextView>(R.id.txt_payment_amount).text = amounttobepaidstring
        // hasOnlinePayment decides three views at once, so txt_empty and the scroll view are never
        // shown together here.
        findViewById<FontTextView>(R.id.txt_empty).visibility = if (!paymentMethods.hasOnlinePayment()) View.VISIBLE
        else View.GONE
        findViewById<ScrollView>(R.id.sv_main).visibility = if (paymentMethods.hasOnlinePayment()) View.VISIBLE
        else View.GONE
        findViewById<LinearLayout>(R.id.llyt_payment_options).visibility = if (paymentMethods.hasOnlinePayment()) View.VISIBLE
        else View.GONE
        setPaymentMethods(paymentMethods)

        // With exactly one online method the choice is skipped: the code clicks that row, which
        // runs the listener set in onStart and starts the transaction. The when checks Paytm,
        // Stripe, Pasha bank and then the five Razorpay rows in that order and stops at the first
        // match. If more than one has… check were true, only the earliest row in this order would
        // be clicked.
        if (paymentMethods.hasOnlyOneOnlinePayment()){
            when{
                paymentMethods.hasPayTm() -> {
                    findViewById<LinearLayout>(R.id.llyt_paytm).performClick()
                }
                paymentMethods.hasStripe() -> {
                    findViewById<LinearLayout>(R.id.llyt_stripe).performClick()
                }
                paymentMethods.hasPashaBank() -> {
                    findViewById<LinearLayout>(R.id.llyt_pashabank).performClick()
                }
                paymentMethods.hasNetBanking() -> {

                    findViewById<LinearLayout>(R.id.llyt_net_banking).performClick()
                }
                paymentMethods.hasCardOption() -> {
                    findViewById<LinearLayout>(R.id.llyt_card).performClick()
                }
                paymentMethods.hasWallet() -> {
                    findViewById<LinearLayout>(R.id.llyt_wallet).performClick()
                }
                paymentMethods.hasUpi() -> {
                    findViewById<LinearLayout>(R.id.llyt_upi).performClick()
                }
                paymentMethods.hasPayLater() -> {
                    findViewById<LinearLayout>(R.id.llyt_pay_later).performClick()
                }
            }
        }
    }

    /**
     * Sets each row from its own has… check; a null argument leaves every row as it was. It is
     * called again after each transaction result, so the rows always match the view model's cached
     * paymentMethods.
     */
    private fun setPaymentMethods(paymentMethods: PaymentMethods?) {
        paymentMethods?.let { paymentMethods->
            findViewById<LinearLayout>(R.id.llyt_net_banking).visibility = if (paymentMethods.hasNetBanking()) View.VISIBLE
            else View.GONE
            findViewById<LinearLayout>(R.id.llyt_card).visibility = if (paymentMethods.hasCardOption()) View.VISIBLE
            else View.GONE
            findViewById<LinearLayout>(R.id.llyt_wallet).visibility = if (paymentMethods.hasWallet()) View.VISIBLE
            else View.GONE
            findViewById<LinearLayout>(R.id.llyt_upi).visibility = if (paymentMethods.hasUpi()) View.VISIBLE
            else View.GONE
            findViewById<LinearLayout>(R.id.llyt_pay_later).visibility = if (paymentMethods.hasPayLater()) View.VISIBLE
            else View.GONE
            findViewById<LinearLayout>(R.id.llyt_paytm).visibility = if (paymentMethods.hasPayTm()) View.VISIBLE
            else View.GONE
            findViewById<LinearLayout>(R.id.llyt_pashabank).visibility = if (paymentMethods.hasPashaBank()) View.VISIBLE
            else View.GONE
            findViewById<LinearLayout>(R.id.llyt_stripe).visibility = if (paymentMethods.hasStripe()) View.VISIBLE
            else View.GONE
        }
    }

    /**
     * A load failure shows only the retry button, which is wired in onStart to loadPaymentMethod,
     * and toasts the message it was given.
     */
    override fun paymentMethodLoadFailed(message: String?) {
        findViewById<ScrollView>(R.id.sv_main).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.VISIBLE
        findViewById<FontTextView>(R.id.txt_empty).visibility = View.GONE
        toast(this,message)
    }

    /**
     * Keeps sv_main shown but hides llyt_payment_options under the progress bar, so rows cannot be
     * tapped again while the transaction request runs.
     */
    override fun createTransactionInProgress() {
        findViewById<ScrollView>(R.id.sv_main).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llyt_payment_options).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.VISIBLE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        findViewById<FontTextView>(R.id.txt_empty).visibility = View.GONE
    }

    /**
     * After the toast, the choice screen is rebuilt from the view model's cached paymentMethods so
     * the user can pick again. If the view model itself is null, only the progress bar and retry
     * button are hidden.
     */
    override fun createTransactionFailed(message: String?) {
        toast(this,message)
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        // The let block ends with setPaymentMethods, which returns Unit, so the elvis side
        // `?:{…}()` runs only when paymentMethods is null. It builds a lambda and calls it at once
        // to show txt_empty and hide the scroll view.
        paymentViewModel?.let { viewModel ->
            viewModel.paymentMethods?.let {
                findViewById<FontTextView>(R.id.txt_empty).visibility = if (!it.hasOnlinePayment()) View.VISIBLE
                else View.GONE
                findViewById<ScrollView>(R.id.sv_main).visibility = if (it.hasOnlinePayment()) View.VISIBLE
                else View.GONE
                findViewById<LinearLayout>(R.id.llyt_payment_options).visibility = if (it.hasOnlinePayment()) View.VISIBLE
                else View.GONE
                setPaymentMethods(it)

            } ?:{
                findViewById<FontTextView>(R.id.txt_empty).visibility = View.VISIBLE
                findViewById<ScrollView>(R.id.sv_main).visibility = View.GONE
            }()
        }
    }

    /**
     * Restores the choice screen before opening Razorpay checkout, so the options are back when
     * checkout closes. It then passes the RazorOrder id and amount together with the method the
     * view model holds as selected.
     */
    override fun createRazorTransactionSuccesss(razorOrder: RazorOrder) {
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        paymentViewModel?.let { viewModel ->
            viewModel.paymentMethods?.let {
                findViewById<FontTextView>(R.id.txt_empty).visibility = if (!it.hasOnlinePayment()) View.VISIBLE
                else View.GONE
                findViewById<ScrollView>(R.id.sv_main).visibility = if (it.hasOnlinePayment()) View.VISIBLE
                else View.GONE
                findViewById<LinearLayout>(R.id.llyt_payment_options).visibility = if (it.hasOnlinePayment()) View.VISIBLE
                else View.GONE
                setPaymentMethods(it)

            } ?:{
                findViewById<FontTextView>(R.id.txt_empty).visibility = View.VISIBLE
                findViewById<ScrollView>(R.id.sv_main).visibility = View.GONE
            }()
            // The checkout outcome comes back to onPaymentSuccess or onPaymentError below, because
            // this activity implements PaymentResultListener.
            openRazorPaySdk(razorOrder.razorpayid,razorOrder.amount, viewModel.paymentMethodSelected)
        }
    }

    /**
     * Restores the option rows in the same way as the Razorpay path, then starts the Paytm SDK
     * with the checksum.
     */
    override fun createPaytmTransactionSuccess(paytmChecksum: PaytmChecksum) {
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        paymentViewModel?.let { viewModel ->
            viewModel.paymentMethods?.let {
                findViewById<FontTextView>(R.id.txt_empty).visibility = if (!it.hasOnlinePayment()) View.VISIBLE
                else View.GONE
                findViewById<ScrollView>(R.id.sv_main).visibility = if (it.hasOnlinePayment()) View.VISIBLE
                else View.GONE
                findViewById<LinearLayout>(R.id.llyt_payment_options).visibility = if (it.hasOnlinePayment()) View.VISIBLE
                else View.GONE
                setPaymentMethods(it)

            } ?:{
                findViewById<FontTextView>(R.id.txt_empty).visibility = View.VISIBLE
                findViewById<ScrollView>(R.id.sv_main).visibility = View.GONE
            }()
            // The Paytm result arrives either through the callback built in openPaytmSdk or
            // through onActivityResult with one of the RC_PAYTM codes.
            openPaytmSdk(paytmChecksum, viewModel.paymentMethodSelected)
        }
    }

    /**
     * Restores the option rows, then opens PashaPaymentWebActivity on pashaurl through
     * pashabankwebsitelauncer; the outcome is read in that launcher's callback.
     */
    override fun createPashabankTransactionSuccess(pashaBankTransaction: PashaBankTransaction) {
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        paymentViewModel?.let { viewModel ->
            viewModel.paymentMethods?.let {
                findViewById<FontTextView>(R.id.txt_empty).visibility = if (!it.hasOnlinePayment()) View.VISIBLE
                else View.GONE
                findViewById<ScrollView>(R.id.sv_main).visibility = if (it.hasOnlinePayment()) View.VISIBLE
                else View.GONE
                findViewById<LinearLayout>(R.id.llyt_payment_options).visibility = if (it.hasOnlinePayment()) View.VISIBLE
                else View.GONE
                setPaymentMethods(it)

            } ?:{
                findViewById<FontTextView>(R.id.txt_empty).visibility = View.VISIBLE
                findViewById<ScrollView>(R.id.sv_main).visibility = View.GONE
            }()
            //use the redirect url and open a custom activity with webview

            pashabankwebsitelauncer.launch(PashaPaymentWebActivity.newInstance(this@PaymentActivity,pashaBankTransaction.pashaurl))

        }
    }

    /**
     * Only a non-blank secret opens the sheet. No view is changed here, so whatever
     * createTransactionInProgress showed stays until the sheet result or another state arrives. A
     * blank secret therefore leaves the progress bar up with no sheet.
     */
    override fun createStripeTransactionSuccess(stripeSecretData: StripeSecretData) {
        if(stripeSecretData.stripesecret.isNotBlank()){
            openStripeSdkPage(stripeSecretData.stripesecret)
        }
    }

    /**
     * Transaction Idle states need no view change, so every gateway's Idle state lands here and
     * has no effect.
     */
    override fun createTransactionIdle() {

    }


    /*RazorPay*/
    private fun openRazorPaySdk(orderid:String,amount:String,paymentMethodSelected: PaymentMethodType?) {
        // A new Checkout is made on each call; the try block below covers building the options and
        // opening it.
        val checkout = Checkout()
        try {
            // The keys follow Razorpay Checkout's JSON options. The currency comes from
            // Constants.RAZOR_PAY_RUPEE_SYMBOL, and the amount is passed as the string RazorOrder
            // carries, with no conversion here.
            val options = JSONObject()
            options.put("name", getString(R.string.app_name))
            options.put("theme.color", "#052055");
            options.put("currency", Constants.RAZOR_PAY_RUPEE_SYMBOL);
            options.put("order_id", orderid);
            options.put("amount", amount);
            // Prefill is added only when a logged-in user is found; without one, checkout opens
            // with no email or contact filled in.
            val user = UserRepository().getLoginUser(this)
            user?.let {
                val prefill = JSONObject()
                prefill.put("email",it.email)
                prefill.put("contact",it.mobile)
                options.put("prefill",prefill)
            }
            // A failure while building the options or opening checkout is toasted with its message
            // and its stack trace printed. The state is not changed, so the choice screen restored
            // earlier stays usable.
            checkout.open(this, options);
        } catch (e: Exception) {
            toast(this, "Error in payment: " + e.message)
            e.printStackTrace()
        }

    }

    /**
     * Razorpay success with a null payment id is dropped with no feedback. A non-null id goes to
     * handlePaymentSuccess inside a main-thread coroutine so the handler can suspend.
     */
    override fun onPaymentSuccess(paymentid: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            paymentid?.let {
                handlePaymentSuccess(this@PaymentActivity,it)
            }
        }

    }

    /**
     * The error code and description are not shown. Only a generic failure toast appears, and the
     * activity stays open for another attempt.
     */
    override fun onPaymentError(code: Int, description: String?) {
        toast(this,getString(R.string.payment_failed))
    }




    /*Stripe*/
    fun openStripeSdkPage(stripesecret:String){
        // The billing country is the user's stored alpha-2 code, or Constants.CANADA_COUNTRY_CODE
        // when no country is stored. presentWithPaymentIntent is skipped if paymentsheet is null,
        // and the sheet's result returns through the lambda set in onCreate.
        val country = UserRepository().getUserCountry(this)
        val countrycode = country?.country_alpha2_code ?: Constants.CANADA_COUNTRY_CODE
        paymentsheet?.presentWithPaymentIntent(
            stripesecret, PaymentSheet.Configuration(
                getString(R.string.app_name),
                billingDetails = PaymentSheet.BillingDetails(
                    address = PaymentSheet.Address(
                        country = countrycode
                    )
                )
            )
        )
    }




    /*Razorpay*/

    override fun serviceBookingPaymentSuccessRazorPay(
        razorpayorderid: String,
        paymentid: String,
        receipt: String,
        orderid: String
    ) {
        // The service variant carries four fields including the app's own orderid, while the deal
        // and store variants below carry three. setResult must come before finish, or the caller
        // gets RESULT_CANCELED with no data.
        val intent = Intent()
        val serviceBookingPaymentResultRazorPay = ServiceBookingPaymentResultRazorPay(razorpayorderid,paymentid,receipt,orderid)
        intent.putExtra(SERVICE_BOOKING_PAYMENT_RESULT_RAZOR_PAY,serviceBookingPaymentResultRazorPay)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun dealBookingPaymentSuccessRazorPay(
        razorpayorderid: String,
        paymentid: String,
        receipt: String
    ) {
        // Deal result under DEAL_BOOKING_PAYMENT_RESULT_RAZOR_PAY; the caller has to read the same
        // key to get it.
        val intent = Intent()
        val dealBookingPaymentResultRazorPay = DealBookingPaymentResultRazorPay(razorpayorderid,paymentid,receipt)
        intent.putExtra(DEAL_BOOKING_PAYMENT_RESULT_RAZOR_PAY,dealBookingPaymentResultRazorPay)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun storePurchasePaymentSuccessRazorPay(
        razorpayorderid: String,
        paymentid: String,
        receipt: String
    ) {
        // Store result under STORE_PURCHASE_PAYMENT_RESULT_RAZOR_PAY, with the same order of
        // setResult and then finish.
        val intent = Intent()
        val purchasePaymentResultRazorPay = StorePurchasePaymentResultRazorPay(razorpayorderid,paymentid,receipt)
        intent.putExtra(STORE_PURCHASE_PAYMENT_RESULT_RAZOR_PAY,purchasePaymentResultRazorPay)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    /*Paytm */

    private fun openPaytmSdk(paytmChecksum: PaytmChecksum, paymentMethodSelected: PaymentMethodType?) {


        // PaytmOrder is filled from the server checksum in constructor order: order id, merchant
        // id, transaction token, amount and callback URL.
        val order = PaytmOrder(paytmChecksum.orderid,paytmChecksum.mid,paytmChecksum.txnToken,paytmChecksum.amount,paytmChecksum.callbackurl)

        // Only onTransactionResponse can move the payment forward. It reads "ORDERID" from the
        // bundle, and a missing bundle or key does nothing. Each error callback only toasts, and
        // one with a null message shows nothing.
        val transactionManager = TransactionManager(order,object : PaytmPaymentTransactionCallback {
            override fun onTransactionResponse(bundle: Bundle?) {
               bundle?.let {
                   it.getString("ORDERID")?.let {
                       val activity = this@PaymentActivity
                       CoroutineScope(Dispatchers.Main).launch {
                           handleTransactionResponse(activity,it)
                       }
                   }
               }
            }

            override fun networkNotAvailable() {
                toast(this@PaymentActivity,getString(R.string.network_error))
            }

            override fun onErrorProceed(p0: String?) {
                p0?.let { toast(this@PaymentActivity,it) }
            }

            override fun clientAuthenticationFailed(p0: String?) {
                p0?.let { toast(this@PaymentActivity,it) }
            }

            override fun someUIErrorOccurred(p0: String?) {
                p0?.let { toast(this@PaymentActivity,it) }
            }

            override fun onErrorLoadingWebPage(p0: Int, p1: String?, p2: String?) {
                toast(this@PaymentActivity,getString(R.string.error_loading))
            }

            // Backing out of Paytm is ignored: no toast, no result, and the choice screen stays.
            override fun onBackPressedCancelTransaction() {

            }

            // A cancelled transaction is likewise ignored, whatever message or bundle it carries.
            override fun onTransactionCancel(p0: String?, p1: Bundle?) {

            }


        })


   // The order type picks the request code (RC_PAYTM_SERVICE, RC_PAYTM_STORE or RC_PAYTM_DEAL) so
   // that onActivityResult can tell which order a Paytm result belongs to. All three use the same
   // show-payment URL built from Constants.PAYTM_URL. A null type returns before starting, and any
   // exception from the SDK calls is only logged.
   try {
       when(callavanServiceType){
           null -> {
              return
           }
           CallavanServiceType.SERVICE -> {
               transactionManager.setShowPaymentUrl(Constants.PAYTM_URL+"theia/api/v1/showPaymentPage")
               transactionManager.startTransaction(this, RC_PAYTM_SERVICE)
           }
           CallavanServiceType.STORE -> {
               transactionManager.setShowPaymentUrl(Constants.PAYTM_URL+"theia/api/v1/showPaymentPage")
               transactionManager.startTransaction(this, RC_PAYTM_STORE)
           }
           CallavanServiceType.DEAL -> {
               transactionManager.setShowPaymentUrl(Constants.PAYTM_URL+"theia/api/v1/showPaymentPage")
               transactionManager.startTransaction(this, RC_PAYTM_DEAL)
           }
       }

   }catch (e:Exception){
       Log.d("exception","please correct")
   }
    }

    /**
     * Only a RESULT_OK result with RC_PAYTM_SERVICE is passed on, to handlePaytmResult with the
     * returned data. Results for RC_PAYTM_STORE, RC_PAYTM_DEAL or any non-OK code get no handling
     * in this method.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                RC_PAYTM_SERVICE -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        handlePaytmResult(this@PaymentActivity,data)
                    }
                }
            }
        }

    }

    /**
     * Paytm results carry only the order id, keyed by order type; the deal and store versions
     * below follow the same setResult-then-finish order.
     */
    override fun serviceBookingPaymentSuccessPaytm(orderid: String) {
        val intent = Intent()
        val result = ServiceBookingPaymentResultPaytm(orderid)
        intent.putExtra(SERVICE_BOOKING_PAYMENT_RESULT_PAYTM,result)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun dealBookingPaymentSuccessPaytm(orderid: String) {
        val intent = Intent()
        val result = DealBookingPaymentResultPaytm(orderid)
        intent.putExtra(DEAL_BOOKING_PAYMENT_RESULT_PAYTM,result)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun storePurchasePaymentSuccessPaytm(orderid: String) {
        val intent = Intent()
        val result = StorePurchasePaymentResultPaytm(orderid)
        intent.putExtra(STORE_PURCHASE_PAYMENT_RESULT_PAYTM,result)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    /**
     * Pasha bank results carry only the transaction id, under a key for each order type.
     */
    override fun serviceBookingPaymentSuccessPashaBank(transactionid: String) {
        val intent = Intent()
        val data = ServiceBookingPaymentResultPashaBank(transactionid)
        intent.putExtra(SERVICE_BOOKING_PAYMENT_RESULT_PASHA_BANK,data)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun dealBookingPaymentSuccessPashaBank(transactionid: String) {
        val intent = Intent()
        val data = DealBookingPaymentResultPashaBank(transactionid)
        intent.putExtra(DEAL_BOOKING_PAYMENT_RESULT_PASHA_BANK,data)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun storePurchasePaymentSuccessPashaBank(transactionid: String) {
        val intent = Intent()
        val data = StorePurchasePaymentResultPashaBank(transactionid)
        intent.putExtra(STORE_PURCHASE_PAYMENT_RESULT_PASHA_BANK,data)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    /**
     * Stripe results are built by the view model in showStripePaymentStatus and passed on
     * unchanged.
     */
    override fun serviceBookingPaymentSuccessStripe(serviceBookingPaymentResultStripe: ServiceBookingPaymentResultStripe) {
        val intent = Intent()
        intent.putExtra(SERVICE_BOOKING_PAYMENT_RESULT_STRIPE,serviceBookingPaymentResultStripe)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun dealBookingPaymentSuccessStripe(dealBookingPaymentResultStripe: DealBookingPaymentResultStripe) {
        val intent = Intent()
        intent.putExtra(DEAL_BOOKING_PAYMENT_RESULT_STRIPE,dealBookingPaymentResultStripe)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun storePurchasePaymentSuccessStripe(storePurchasePaymentResultStripe: StorePurchasePaymentResultStripe) {
        val intent = Intent()
        intent.putExtra(STORE_PURCHASE_PAYMENT_RESULT_STRIPE,storePurchasePaymentResultStripe)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    /**
     * These keys are shared with callers. The string values only need to be unique per extra,
     * because callers look results up by the constant, not by the text.
     */
    companion object{
        const val CALLAVAN_SERVICE_TYPE = "callavan service type"
        const val SERVICE_BOOKING_PAYMENT_RESULT_RAZOR_PAY = "service booking payment result razor pay"
        const val DEAL_BOOKING_PAYMENT_RESULT_RAZOR_PAY = "deal booking payment result razor pay"
        const val STORE_PURCHASE_PAYMENT_RESULT_RAZOR_PAY="store purchase payment result razor pay"
        const val SERVICE_BOOKING_PAYMENT_RESULT_PAYTM = "service booking payment result paytm"
        const val DEAL_BOOKING_PAYMENT_RESULT_PAYTM = "deal booking payment result paytm"
        const val STORE_PURCHASE_PAYMENT_RESULT_PAYTM="store purchase payment result paytm"
        const val SERVICE_BOOKING_PAYMENT_RESULT_PASHA_BANK = "service booking payment result pasha bank"
        const val DEAL_BOOKING_PAYMENT_RESULT_PASHA_BANK = "deal booking payment result pasha bank"
        const val STORE_PURCHASE_PAYMENT_RESULT_PASHA_BANK="store purchase payment result pasha bank"
        const val SERVICE_BOOKING_PAYMENT_RESULT_STRIPE = "service booking payment result stripe"
        const val DEAL_BOOKING_PAYMENT_RESULT_STRIPE = "deal booking payment result stripe"
        const val STORE_PURCHASE_PAYMENT_RESULT_STRIPE = "store purchase payment result stripe"
        const val SERVICE_BOOKING_PAYMENT_REQUEST = "service booking payment request"
        const val DEAL_BOOKING_PAYMENT_REQUEST = "deal booking payment request"
        const val STORE_PURCHASE_PAYMENT_REQUEST="store purchase payment request"
        /**
         * Request codes given to TransactionManager.startTransaction and matched in
         * onActivityResult. They must stay distinct from each other for the order type to be told
         * apart.
         */
        val RC_PAYTM_SERVICE = 870
        val RC_PAYTM_STORE = 871
        val RC_PAYTM_DEAL = 872

        /**
         * Stores the type as its int value, which onCreate turns back with
         * CallavanServiceType.find, and adds only the request objects that are non-null.
         */
        fun newIntent(context: Context,callavanServiceType:CallavanServiceType,
                      servicebookingPaymentRequest:ServiceBookingPaymentRequest?,
        dealbookingPaymentRequest: DealBookingPaymentRequest?,
        storePurchasePaymentRequest: StorePurchasePaymentRequest?) : Intent {
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra(CALLAVAN_SERVICE_TYPE,callavanServiceType.value)
            servicebookingPaymentRequest?.let { intent.putExtra(SERVICE_BOOKING_PAYMENT_REQUEST,it) }
            dealbookingPaymentRequest?.let { intent.putExtra(DEAL_BOOKING_PAYMENT_REQUEST,it) }
            storePurchasePaymentRequest?.let { intent.putExtra(STORE_PURCHASE_PAYMENT_REQUEST,it) }
            return intent
        }
    }

    /**
     * Listeners are set on every start, and setOnClickListener replaces the previous one, so a row
     * never holds two listeners. These are also what performClick in paymentMethodLoadSuccess
     * triggers. The five Razorpay rows differ only in the PaymentMethodType they pass.
     */
    override fun onStart() {
        super.onStart()
        findViewById<LinearLayout>(R.id.llyt_net_banking).setOnClickListener {
            paymentViewModel?.createRazorTransaction(PaymentMethodType.NETBANKING)
        }
        findViewById<LinearLayout>(R.id.llyt_card).setOnClickListener {
            paymentViewModel?.createRazorTransaction(PaymentMethodType.CARD)
        }
        findViewById<LinearLayout>(R.id.llyt_wallet).setOnClickListener {
            paymentViewModel?.createRazorTransaction(PaymentMethodType.WALLET)
        }
        findViewById<LinearLayout>(R.id.llyt_upi).setOnClickListener {
            paymentViewModel?.createRazorTransaction(PaymentMethodType.UPI)
        }
        findViewById<LinearLayout>(R.id.llyt_pay_later).setOnClickListener {
            paymentViewModel?.createRazorTransaction(PaymentMethodType.PAYLATER)
        }
        findViewById<LinearLayout>(R.id.llyt_paytm).setOnClickListener {
            paymentViewModel?.createPaytmTransaction(PaymentMethodType.PAYTM)
        }
        findViewById<LinearLayout>(R.id.llyt_pashabank).setOnClickListener {
            paymentViewModel?.createPashaBankTransaction(PaymentMethodType.PASHABANK)
        }
        findViewById<LinearLayout>(R.id.llyt_stripe).setOnClickListener {
            paymentViewModel?.createStripeTransaction(PaymentMethodType.STRIPE)
        }
        // Retry reloads the payment methods, which goes through the Loading state and then Success
        // or Failed again.
        findViewById<FontButton>(R.id.btn_retry).setOnClickListener {
            paymentViewModel?.loadPaymentMethod()
        }
    }

}
