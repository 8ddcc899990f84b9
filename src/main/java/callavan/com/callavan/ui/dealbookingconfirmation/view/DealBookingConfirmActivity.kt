/*
 * Shows a deal booking summary taken from the view model's bookingData and runs the booking and
 * promo code flows by observing its bookingStatus and promoCodeApplyStatus streams, each of which
 * switches a button or input row with a progress row. Tapping confirm first checks login and then
 * the payment type. Free deals are booked directly through the view model. Paid deals open
 * PaymentActivity through an activity-result launcher, whose returned extras pick one of four
 * result types. Each result type waits briefly and then shows a payment-checking dialog under one
 * shared tag. paymentSuccess and paymentSuccessAndClose are public entry points that either open
 * the booking details page or close this screen with RESULT_OK.
 */
package callavan.com.callavan.ui.dealbookingconfirmation.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.DealBookingData
import callavan.com.callavan.data.model.DealBookingPaymentResultPashaBank
import callavan.com.callavan.data.model.DealBookingPaymentResultPaytm
import callavan.com.callavan.data.model.DealBookingPaymentResultRazorPay
import callavan.com.callavan.data.model.DealBookingPaymentResultStripe
import callavan.com.callavan.data.model.CallavanServiceType
import callavan.com.callavan.data.model.PaymentType
import callavan.com.callavan.data.model.PromoCodeResult
import callavan.com.callavan.ui.dealbookingconfirmation.viewmodel.DealBookingConfirmViewModel
import callavan.com.callavan.ui.dealbookingconfirmation.viewmodel.DealBookingConfirmViewModelFactory
import callavan.com.callavan.ui.dealhistorydetails.view.DealHistoryDetailsActivity
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.payment.view.PaymentActivity
import callavan.com.callavan.ui.paymentstatuschecking.view.DealPaymentCheckingDialogFragment
import callavan.com.callavan.ui.signin.view.SignInActivity
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.hideKeyBoard
import callavan.com.callavan.utils.isValidString
import callavan.com.callavan.utils.showPriceWithFreeTextWithPoints
import callavan.com.callavan.utils.showPriceWithoutCurrencyWithPoints
import callavan.com.callavan.utils.toast
import kotlinx.android.synthetic.main.activity_deal_booking_confirm.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DealBookingConfirmActivity : BaseActivity() {

    /**
     * Assigned in onCreate and used by the click listeners set in onStart, which works because
     * onCreate always runs before onStart.
     */
    lateinit var dealBookingConfirmViewModel: DealBookingConfirmViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deal_booking_confirm)
        setSupportActionBar(tb_main)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.confirm_booking_caps)
        // The factory needs the Application, and a ViewModelProvider-scoped instance outlives
        // configuration changes, so a booking or promo request started before a rotation still
        // reports its status to the recreated screen.
        dealBookingConfirmViewModel = ViewModelProvider(
            this,
            DealBookingConfirmViewModelFactory(application)
        ).get(DealBookingConfirmViewModel::class.java)
        // LiveData hands its latest value to each new observer, so after recreation setData runs
        // again and rebuilds every view from the stored booking data.
        dealBookingConfirmViewModel.bookingData.observe(this, Observer { resource ->
            setData(resource)
        })
        // Each load status maps to exactly one UI handler; any other enum value falls into the
        // empty else branch and leaves the views unchanged.
        dealBookingConfirmViewModel.bookingStatus.observe(this, Observer { resource ->
            when (resource.dataLoadStatusEnum) {
                DataLoadStatusEnum.IDLE -> {
                    bookingActionIdle()
                }
                DataLoadStatusEnum.STARTED -> {
                    bookingAcionStarted()
                }
                DataLoadStatusEnum.SUCCESS -> {
                    bookingActionSuccess(resource.data)
                }
                DataLoadStatusEnum.FAILED -> {
                    bookingActionFailded(resource.error)
                }
                else -> {
                }
            }
        })
        // A successful promo result only resets the input here; changed subtotal, discount or
        // total figures can reach the screen only through bookingData and setData.
        dealBookingConfirmViewModel.promoCodeApplyStatus.observe(this, Observer { resource ->
            when (resource.dataLoadStatusEnum) {
                DataLoadStatusEnum.IDLE -> {
                    promoCodeApplyIdle()
                }
                DataLoadStatusEnum.STARTED -> {
                    promoCodeApplyStarted()
                }
                DataLoadStatusEnum.SUCCESS -> {
                    promoCodeApplySuccess(resource.data)
                }
                DataLoadStatusEnum.FAILED -> {
                    promoCodeApplyFail(resource.error)
                }
                else -> {
                }
            }
        })
    }

    /**
     * INVISIBLE rather than GONE keeps the row's space reserved, so swapping the input and
     * progress rows does not shift the layout below them.
     */
    private fun promoCodeApplyIdle() {
        llyt_promocode_input.visibility = View.VISIBLE
        llyt_promocode_progress.visibility = View.INVISIBLE
    }

    private fun promoCodeApplyStarted() {
        llyt_promocode_input.visibility = View.INVISIBLE
        llyt_promocode_progress.visibility = View.VISIBLE
    }

    private fun promoCodeApplySuccess(data: PromoCodeResult?) {
        llyt_promocode_input.visibility = View.VISIBLE
        llyt_promocode_progress.visibility = View.INVISIBLE
        // Empties the field after a successful apply; the applied code is shown separately in
        // txt_promo_code whenever bookingData carries it.
        edt_promo_code.setText("")
        toast(this, getString(R.string.applied_promo_code_msg))
    }

    private fun promoCodeApplyFail(error: DataLoadError?) {
        llyt_promocode_input.visibility = View.VISIBLE
        llyt_promocode_progress.visibility = View.INVISIBLE
        toast(this, error)
    }

    /**
     * Latest data passed to setData; it stays null until the first emission, and while it is null
     * the apply-promo click does nothing.
     */
    var dealBookingData: DealBookingData? = null

    private fun bookingActionIdle() {
        btn_confirm.visibility = View.VISIBLE
        llyt_deal_booking_progress.visibility = View.INVISIBLE
    }

    /**
     * The progress message is written on every start, so the row always shows the booking text
     * when it becomes visible.
     */
    private fun bookingAcionStarted() {
        btn_confirm.visibility = View.INVISIBLE
        txt_confirm_msg.text = getString(R.string.booking_progress)
        llyt_deal_booking_progress.visibility = View.VISIBLE
    }

    /**
     * data is the new booking id; a null id leaves the screen open and shows the generic error
     * toast instead of opening the details page.
     */
    private fun bookingActionSuccess(data: String?) {
        btn_confirm.visibility = View.VISIBLE
        llyt_deal_booking_progress.visibility = View.INVISIBLE
        data?.let {
            showDealBookingDetailPage(data)
        } ?: toast(
            this,
            getString(R.string.something_went_wrong_msg)
        )
    }

    private fun bookingActionFailded(error: DataLoadError?) {
        btn_confirm.visibility = View.VISIBLE
        llyt_deal_booking_progress.visibility = View.INVISIBLE
        // A null error, a null message or a blank message such as "  " all fall back to the
        // generic something-went-wrong text.
        var message: String = error?.message ?: ""
        if (message.isBlank()) {
            message = getString(R.string.something_went_wrong_msg)
        }
        toast(this, message)
    }

    /**
     * Rows are inflated without a parent, so the inflated root's own layout params are dropped and
     * llyt_tickets supplies its defaults when each row is added.
     */
    @SuppressLint("InflateParams")
    private fun setData(dealBookingData: DealBookingData) {
        // Stored so the promo click can read the deal id and subtotal; the next three lines reveal
        // the content and confirm area and hide the empty-state text.
        this.dealBookingData = dealBookingData
        sv_main.visibility = View.VISIBLE
        flyt_confirm.visibility = View.VISIBLE
        txt_empty.visibility = View.GONE

        txt_deal_name.text = dealBookingData.dealInfo?.name ?: ""
        txt_location.text = dealBookingData.dealInfo?.details ?: ""

        // The date row is hidden either when dealselecteddatetime is null or when the formatted
        // string fails isValidString.
        val dateString = dealBookingData.dealselecteddatetime?.getDateString(this) ?: ""
        if (isValidString(dateString)) {
            txt_date.text = dateString
            llyt_date.visibility = View.VISIBLE
        } else {
            llyt_date.visibility = View.GONE
        }

        // Passes false to the time-slot formatter and hides the time row on the same
        // null-or-invalid rule as the date.
        val timeString =
            dealBookingData.dealselecteddatetime?.getLocaleTimeSlotStringFromAndTo(
                this,
                false
            ) ?: ""
        if (isValidString(timeString)) {
            llyt_time.visibility = View.VISIBLE
            txt_time.text = timeString
        } else {
            llyt_time.visibility = View.GONE
        }

        // Clearing first keeps repeated emissions from stacking rows; two ticket types delivered
        // twice would otherwise show four rows.
        llyt_tickets.removeAllViews()
        dealBookingData.ticketsselected.forEach { ticketItem ->
            val itemView =
                LayoutInflater.from(this).inflate(R.layout.item_ticket_selected, null, false)
            itemView.findViewById<FontBoldTextView>(R.id.txt_ticket_count).text =
                ticketItem.currentcount.toString()
            itemView.findViewById<FontBoldTextView>(R.id.txt_ticket_name).text =
                ticketItem.name
            llyt_tickets.addView(itemView)
        }
        // Free deals hide both the price breakdown and the promo section, so no promo code can be
        // entered for them.
        if (dealBookingData.isFreeDeal) {
            llyt_amount.visibility = View.GONE
            llyt_promocode_section.visibility = View.GONE
        } else {
            llyt_amount.visibility = View.VISIBLE
            llyt_promocode_section.visibility = View.VISIBLE
            txt_subtotal.text =
                showPriceWithoutCurrencyWithPoints(dealBookingData.subtotal)
            txt_discount.text =
                showPriceWithoutCurrencyWithPoints(dealBookingData.discount)
            // The code is formatted through string_brackets and shown only when present; otherwise
            // its label is removed from the layout.
            if (isValidString(dealBookingData.promocode)) {
                txt_promo_code.text =
                    getString(R.string.string_brackets, dealBookingData.promocode)
                txt_promo_code.visibility = View.VISIBLE
            } else {
                txt_promo_code.visibility = View.GONE
            }
            txt_gst.text = showPriceWithoutCurrencyWithPoints(dealBookingData.gst)
            // Unlike the other amounts, the total uses the formatter that takes a Context, which
            // it needs to produce its free-text wording.
            txt_total_amount.text =
                showPriceWithFreeTextWithPoints(dealBookingData.total, this)
        }
        // The confirm button becomes visible only once booking data has arrived.
        btn_confirm.visibility = View.VISIBLE
    }

    /**
     * The toolbar up arrow closes this screen without setting a result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, as the result API requires. Any result code other than RESULT_OK is
     * ignored. Each of the four extras is read and handled on its own, so more than one non-null
     * extra would start more than one checking dialog.
     */
    val paymentpagelauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val dealBookingPaymentResultRazorPay =
                    result.data?.getParcelableExtra<DealBookingPaymentResultRazorPay>(
                        "deal booking payment result razor pay"
                    )
                val dealBookingPaymentResultPaytm =
                    result.data?.getParcelableExtra<DealBookingPaymentResultPaytm>(
                        "deal booking payment result paytm"
                    )
                val dealBookingPaymentResultPashaBank =
                    result.data?.getParcelableExtra<DealBookingPaymentResultPashaBank>(
                        "deal booking payment result pasha bank"
                    )
                val dealBookingPaymentResultStripe =
                    result.data?.getParcelableExtra<DealBookingPaymentResultStripe>(
                        "deal booking payment result stripe"
                    )
                dealBookingPaymentResultRazorPay?.let {
                    refreshCheckingStatusForRazorPay(dealBookingPaymentResultRazorPay)
                }
                dealBookingPaymentResultPaytm?.let {
                    refreshCheckingStatusForPaytm(dealBookingPaymentResultPaytm)
                }
                dealBookingPaymentResultPashaBank?.let {
                    refreshCheckingStatusForPashaBank(dealBookingPaymentResultPashaBank)
                }
                dealBookingPaymentResultStripe?.let {
                    refreshCheckingStatusForStripe(dealBookingPaymentResultStripe)
                }
            }
        }

    /**
     * Returns the validity flag and the trimmed text together; for input "  SAVE10 " the code sent
     * on is "SAVE10", and the flag is whatever isValidString says about that text.
     */
    private fun isValidPromoCode(): Pair<Boolean, String> {
        val promoCode = edt_promo_code.text.toString().trim()
        return Pair(isValidString(promoCode), promoCode)
    }

    /**
     * When getRequest returns null, nothing is launched and the user gets no message.
     */
    private fun showPaymentPage() {
        dealBookingConfirmViewModel.getRequest()?.let { request ->
            paymentpagelauncher.launch(
                PaymentActivity.newIntent(
                    this,
                    CallavanServiceType.DEAL,
                    null,
                    request,
                    null
                )
            )
        }
    }

    private fun showSignInPage() {
        startActivity(Intent(this, SignInActivity::class.java))
    }

    /**
     * Listeners are set again each time the screen starts; setOnClickListener replaces the earlier
     * listener, so taps never trigger twice.
     */
    override fun onStart() {
        super.onStart()
        btn_confirm.setOnClickListener {
            // A user who is not logged in goes to sign-in, and the payment type is checked again
            // on the next tap.
            if (dealBookingConfirmViewModel.isUserLogined()) {
                when (dealBookingConfirmViewModel.getPaymentType()) {
                    PaymentType.INVALID -> {
                        toast(
                            this,
                            getString(R.string.something_went_wrong_msg)
                        )
                    }
                    PaymentType.PAID -> {
                        showPaymentPage()
                    }
                    PaymentType.FREE -> {
                        // Free bookings skip the payment page, and their progress and result come
                        // back through bookingStatus.
                        dealBookingConfirmViewModel.bookDeal()
                    }
                    else -> {
                    }
                }
            } else {
                showSignInPage()
            }
        }
        // The keyboard is hidden before validation, so it closes even when the code is empty or
        // invalid.
        txt_apply.setOnClickListener {
            hideKeyBoard(this)
            val promoCodeData = isValidPromoCode()
            if (promoCodeData.first) {
                // The promo code is applied against the subtotal, not the total, together with the
                // deal id from the last setData call.
                dealBookingData?.let { dealBookingData ->
                    dealBookingConfirmViewModel.applyPromoCode(
                        dealBookingData.dealid,
                        promoCodeData.second,
                        dealBookingData.subtotal
                    )
                }
            }
        }
    }

    /**
     * Opens the details page with true as the third argument, then finishes with RESULT_OK, so
     * pressing back from the details page does not return to this confirmation screen.
     */
    private fun showDealBookingDetailPage(bookingid: String) {
        startActivity(
            DealHistoryDetailsActivity.newInstance(
                this,
                bookingid,
                true
            )
        )
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        /**
         * One shared tag for all four checking dialogs.
         */
        val DIALOG_PAYMENT_CHECK_DEAL = "deal payment check"
        fun newInstance(context: Context): Intent {
            return Intent(context, DealBookingConfirmActivity::class.java)
        }
    }

    private fun refreshCheckingStatusForPaytm(dealBookingPaymentResultPaytm: DealBookingPaymentResultPaytm) {
        // Waits 350 ms on the main thread without blocking it, then passes the dialog display to
        // showDialogWhenAllowed; the three methods below follow the same pattern.
        CoroutineScope(Dispatchers.Main).launch {
            delay(350)
            showDialogWhenAllowed { showPaymentCheckingDialogForPaytm(dealBookingPaymentResultPaytm) }
        }
    }

    private fun refreshCheckingStatusForRazorPay(dealBookingPaymentResultRazorPay: DealBookingPaymentResultRazorPay) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(350)
            showDialogWhenAllowed { showPaymentCheckingDialogForRazorPay(dealBookingPaymentResultRazorPay) }
        }
    }

    private fun refreshCheckingStatusForPashaBank(dealBookingPaymentResultPashaBank: DealBookingPaymentResultPashaBank) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(350)
            showDialogWhenAllowed { showPaymentCheckingDialogForPashaBank(dealBookingPaymentResultPashaBank) }
        }
    }

    private fun refreshCheckingStatusForStripe(dealBookingPaymentResultStripe: DealBookingPaymentResultStripe) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(350)
            showDialogWhenAllowed { showPaymentCheckingDialogForStripe(dealBookingPaymentResultStripe) }
        }
    }

    private fun showPaymentCheckingDialogForPaytm(dealBookingPaymentResultPaytm: DealBookingPaymentResultPaytm) {
        // An exception thrown while showing or committing the dialog is caught and only logged, so
        // in that case the dialog is not shown and nothing else happens.
        try {
            DealPaymentCheckingDialogFragment.newInstanceForPaytm(
                dealBookingPaymentResultPaytm,
                getString(R.string.show_deal_booking_details)
            )
                .show(supportFragmentManager, DIALOG_PAYMENT_CHECK_DEAL)
            // Runs the pending fragment transaction at once, so the dialog is added before this
            // method returns instead of on a later frame.
            supportFragmentManager.executePendingTransactions()
        } catch (exe: Exception) {
            Log.d("Exception", "Occured")
        }
    }

    private fun showPaymentCheckingDialogForRazorPay(dealBookingPaymentResultRazorPay: DealBookingPaymentResultRazorPay) {
        try {
            DealPaymentCheckingDialogFragment.newInstanceForRazorPay(
                dealBookingPaymentResultRazorPay,
                getString(R.string.show_deal_booking_details)
            )
                .show(supportFragmentManager, DIALOG_PAYMENT_CHECK_DEAL)
            supportFragmentManager.executePendingTransactions()
        } catch (exe: Exception) {
            Log.d("Exception", "Occured")
        }
    }

    private fun showPaymentCheckingDialogForPashaBank(dealBookingPaymentResultPashaBank: DealBookingPaymentResultPashaBank) {
        try {
            DealPaymentCheckingDialogFragment.newInstanceForPashaBank(
                dealBookingPaymentResultPashaBank,
                getString(R.string.show_deal_booking_details)
            )
                .show(supportFragmentManager, DIALOG_PAYMENT_CHECK_DEAL)
            supportFragmentManager.executePendingTransactions()
        } catch (exe: Exception) {
            Log.d("Exception", "Occured")
        }
    }

    private fun showPaymentCheckingDialogForStripe(dealBookingPaymentResultStripe: DealBookingPaymentResultStripe) {
        try {
            DealPaymentCheckingDialogFragment.newInstanceForStripe(
                dealBookingPaymentResultStripe,
                getString(R.string.show_deal_booking_details)
            )
                .show(supportFragmentManager, DIALOG_PAYMENT_CHECK_DEAL)
            supportFragmentManager.executePendingTransactions()
        } catch (exe: Exception) {
            Log.d("Exception", "Occured")
        }
    }

    /**
     * Both conditions must hold; for example, (true, "") or (false, "42") does nothing and leaves
     * the screen open.
     */
    fun paymentSuccess(transactionsuccess: Boolean, dealbookingid: String) {
        if (transactionsuccess && !dealbookingid.isBlank()) {
            showDealBookingDetailPage(dealbookingid)
        }
    }

    /**
     * Closes with RESULT_OK without opening the details page; a false flag leaves the screen open.
     */
    fun paymentSuccessAndClose(transactionsuccess: Boolean) {
        if (transactionsuccess) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
