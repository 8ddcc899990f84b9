/*
 * Shows the details of one deal order. The order id and a back-navigation flag arrive as Intent
 * extras, and the id is passed to a view model factory. The activity observes the view model's
 * LiveData, and each load status switches between the progress bar, the scrolling content and the
 * retry button. On success, setData fills the screen: a QR image of the deal code, the event
 * fields, visitor and ticket rows inflated at runtime, and a collapsible terms section. Retry asks
 * the view model to load again, and the observer redraws the screen when the new status arrives.
 */
package callavan.com.callavan.ui.dealhistorydetails.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.DealHistoryDetail
import callavan.com.callavan.ui.dealhistorydetails.viewmodel.DealHistoryDetailViewModel
import callavan.com.callavan.ui.dealhistorydetails.viewmodel.DealHistoryDetailViewModelFactory
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.servicehistory.view.HistoryActivity
import callavan.com.callavan.ui.servicehistorydetails.view.ServiceHistoryDetailActivity
import callavan.com.callavan.utils.DateUtils
import callavan.com.callavan.utils.fromHtml
import callavan.com.callavan.utils.isValidString
import callavan.com.callavan.utils.showPriceWithFreeText
import callavan.com.callavan.utils.showPriceWithFreeTextWithPoints
import callavan.com.callavan.utils.toDoubleOrZero
import callavan.com.callavan.utils.toast

import kotlinx.android.synthetic.main.activity_deal_history_details.*
import kotlinx.android.synthetic.main.item_deal_data_in_history.view.*
import kotlinx.android.synthetic.main.item_deal_details_in_history.view.*
import kotlinx.android.synthetic.main.item_deal_ticket_data_in_history.view.*

class DealHistoryDetailsActivity : BaseActivity() {

    // Extra keys and a builder for the Intent that opens this screen; callers should use
    // newInstance so the keys match what onCreate reads.
    companion object {
        val DEAL_ORDER_ID = "deal order id"
        val ON_BACK_SHOW_LIST = "on back show list"
        fun newInstance(
            context: Context,
            dealorderid: String,
            onbackshowlist: Boolean
        ): Intent {
            val intent = Intent(context, DealHistoryDetailsActivity::class.java)
            intent.putExtra(DEAL_ORDER_ID, dealorderid)
            intent.putExtra(
                ON_BACK_SHOW_LIST,
                onbackshowlist
            )
            return intent
        }
    }

    // Created in onCreate only after the order id passes validation; the retry listener in onStart
    // reads it.
    lateinit var dealHistoryDetailViewModel: DealHistoryDetailViewModel
    // Order id from the launching Intent; it becomes an empty string when the extra is missing.
    var dealorderid = ""
    // When true, onBackPressed opens the history list before this screen closes.
    var onbackshowlist = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deal_history_details)
        setSupportActionBar(findViewById(R.id.tb_main))
        supportActionBar?.title = getString(R.string.details)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing extra becomes an empty string, so the isValidString check below handles both a
        // missing id and an invalid one.
        dealorderid =
            intent.getStringExtra(DEAL_ORDER_ID) ?: ""
        // Reads the back-navigation flag and falls back to false when the extra is absent.
        onbackshowlist = intent.getBooleanExtra(
            ServiceHistoryDetailActivity.ON_BACK_SHOW_LIST,
            false
        )
        // With no usable id, the activity closes before any view model or observer is set up.
        if (!dealorderid.isValidString()) {
            finish()
            return
        }
        dealHistoryDetailViewModel = ViewModelProvider(
            this,
            DealHistoryDetailViewModelFactory(application, dealorderid)
        ).get(DealHistoryDetailViewModel::class.java)
        // Every emission redraws the whole screen from its status, so repeated emissions such as a
        // retry leave the views consistent.
        dealHistoryDetailViewModel.dealhistorydetail.observe(this) {
            when (it.dataLoadStatusEnum) {
                DataLoadStatusEnum.IDLE -> {
                    pageLoadIdle()
                }
                DataLoadStatusEnum.STARTED -> pageLoadStarted()
                DataLoadStatusEnum.SUCCESS -> pageLoadSuccess(it.data)
                DataLoadStatusEnum.FAILED -> pageLoadFailed(it.error)
            }
        }
    }

    // Hides all three views; this is the state before any load has begun.
    private fun pageLoadIdle() {
        sv_main.visibility = View.GONE
        pb_main.visibility = View.GONE
        btn_retry.visibility = View.GONE
    }

    private fun pageLoadStarted() {
        sv_main.visibility = View.GONE
        pb_main.visibility = View.VISIBLE
        btn_retry.visibility = View.GONE
    }

    // A successful load can still carry no data. In that case the content stays hidden, a toast is
    // shown and the retry button appears.
    private fun pageLoadSuccess(data: DealHistoryDetail?) {
        sv_main.visibility = View.GONE
        pb_main.visibility = View.GONE
        btn_retry.visibility = View.GONE
        if (data != null) {
            sv_main.visibility = View.VISIBLE
            setData(data)
        } else {
            toast(
                this@DealHistoryDetailsActivity,
                getString(R.string.no_details_found)
            )
            btn_retry.visibility = View.VISIBLE
        }
    }

    private fun setData(data: DealHistoryDetail?) {
        txt_deal_code.text = data?.code
        // The QR image encodes the same code shown as text. A null code is encoded as an empty
        // string.
        img_qr_code.setImageBitmap(generateQRCode(data?.code ?: ""))
        txt_name.text = data?.event
        // The location row is hidden when there is no valid location, so no empty label is left on
        // screen.
        if (data?.location.isValidString()) {
            llyt_location.visibility = View.VISIBLE
            txt_location.text = data?.location
        } else {
            llyt_location.visibility = View.GONE
        }
        txt_coupon_code.text = data?.code
        txt_amount.text =
            data?.total?.showPriceWithFreeTextWithPoints(this@DealHistoryDetailsActivity)


        val eventDateTime = data?.getDateTime()
        // When there is no valid date, both the row and the separator above it are hidden.
        if (eventDateTime.isValidString()) {
            txt_event_date_time.text = eventDateTime
        } else {
            vw_date_seperation.visibility = View.GONE
            llyt_event_date_time.visibility = View.GONE
        }
        txt_order_date_time.text = DateUtils.getDateTimeString(data?.eventbookedon ?: "")
        val visitordatalist = data?.visitors?.visitordata

        if (visitordatalist.isNullOrEmpty()) {
            llyt_visitor_details.visibility = View.GONE
        } else {
            val mInflater = LayoutInflater.from(this@DealHistoryDetailsActivity)
            llyt_visitor_details.visibility = View.VISIBLE
            // Clearing the container first means a second successful load replaces the visitor
            // cards instead of adding duplicates.
            llyt_visitor_data.removeAllViews()
            // Each visitordata element is one visitor. Each of its entries becomes a key/value row
            // inside that visitor's card.
            data?.visitors?.visitordata?.forEach {
                val visitor = mInflater.inflate(
                    R.layout.item_deal_details_in_history,
                    null, false
                )
                visitor.llyt_data.removeAllViews()
                it.forEach {
                    val visitordata = mInflater.inflate(R.layout.item_deal_data_in_history, null, false)
                    visitordata.txt_key.text = it.key
                    visitordata.txt_value.text = it.value
                    visitor.llyt_data.addView(visitordata)
                }
                llyt_visitor_data.addView(visitor)
            }
        }

        val tickettypesList = data?.tickettypes
        // With no ticket types, a single total-ticket-count row is shown. Otherwise that row and
        // its divider are hidden, and one card is shown per ticket type.
        if (tickettypesList.isNullOrEmpty()) {
            llyt_ticket_details.visibility = View.GONE
            llyt_common_ticket_count.visibility = View.VISIBLE
            vw_common_ticket_count.visibility = View.VISIBLE
            txt_ticket_count.text = data?.totaltickets
        } else {
            val mInflater = LayoutInflater.from(this@DealHistoryDetailsActivity)
            llyt_ticket_details.visibility = View.VISIBLE
            llyt_common_ticket_count.visibility = View.GONE
            vw_common_ticket_count.visibility = View.GONE
            llyt_ticket_data.removeAllViews()
            data?.tickettypes?.forEach {
                val ticket = mInflater.inflate(
                    R.layout.item_deal_details_in_history,
                    null, false
                )
                ticket.llyt_data.removeAllViews()

                val ticketdata = mInflater.inflate(R.layout.item_deal_ticket_data_in_history, null, false)
                ticketdata.txt_name.text = it.name
                ticketdata.txt_qty.text = it.quantity
                ticketdata.txt_price.text = it.price.showPriceWithFreeText(this@DealHistoryDetailsActivity)
                // Turns on strike-through for the original price while keeping the flags already
                // set on the text view.
                ticketdata.txt_org_price.paintFlags = ticketdata.txt_org_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // A missing amount is shown as "0" in the brackets text.
                ticketdata.txt_org_price.text = getString(R.string.amount_with_brackets, (it.amount ?: "0").showPriceWithFreeText(this@DealHistoryDetailsActivity))
                // The struck-through original price appears only when the selling price is lower.
                // For example, price "80" and amount "100" show it; a missing amount compares
                // against 0.
                ticketdata.txt_org_price.visibility = if (isAmountLow(it.price, it.amount ?: "0")) View.VISIBLE else View.GONE
                ticket.llyt_data.addView(ticketdata)
                llyt_ticket_data.addView(ticket)
            }
        }
        val t_n_c = data?.terms
        if (t_n_c.isValidString()) {
            llyt_terms.visibility = View.VISIBLE
            // Terms are rendered from HTML, so any markup they contain is formatted instead of
            // shown as raw tags.
            txt_terms_and_conditions.text = t_n_c?.fromHtml()
        } else {
            llyt_terms.visibility = View.GONE
        }
    }

    // Hides the content, offers retry and toasts the error message. A null or blank message is
    // replaced by a generic string.
    private fun pageLoadFailed(error: DataLoadError?) {
        sv_main.visibility = View.GONE
        pb_main.visibility = View.GONE
        btn_retry.visibility = View.VISIBLE
        var errorstr = error?.message ?: ""
        if (errorstr.isBlank()) {
            errorstr = getString(R.string.something_went_wrong_msg)
        }
        toast(this@DealHistoryDetailsActivity, errorstr)
    }

    // Listeners are attached each time the activity starts. They replace the previous listener on
    // the same view.
    override fun onStart() {
        super.onStart()
        btn_retry.setOnClickListener {
            // Only requests a new load. The screen updates through the observer set up in onCreate
            // as the view model reports new statuses.
            dealHistoryDetailViewModel.loadDealhistory()
        }
        llyt_terms_header.setOnClickListener {
            try {
                // The slide transition runs on the terms container. The arrow icon is swapped to
                // match whether the text is now expanded (up) or collapsed (down).
                val transition = Slide(Gravity.BOTTOM)
                TransitionManager.beginDelayedTransition(llyt_terms, transition)
                if (txt_terms_and_conditions.visibility == View.VISIBLE) {
                    txt_terms_and_conditions.visibility = View.GONE
                    img_terms_arrow.setImageResource(R.drawable.arrow_down)
                } else {
                    txt_terms_and_conditions.visibility = View.VISIBLE
                    img_terms_arrow.setImageResource(R.drawable.arrow_up)
                }
            } catch (_: Exception) {
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up button uses the same path as the system back button, so both honour
        // onbackshowlist.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The history list is started before super.onBackPressed closes this screen, so the list
        // appears where the user returns.
        if (onbackshowlist) {
            val intent =
                HistoryActivity.newInstance(this@DealHistoryDetailsActivity, true)
            startActivity(intent)
        }
        super.onBackPressed()
    }

    // Builds a square bitmap whose side length comes from the qr_code_size dimension. ZXing
    // encodes the text into a bit matrix of that size, and each set module becomes a black pixel
    // while the rest become white.
    private fun generateQRCode(text: String): Bitmap {
        val size = resources.getDimensionPixelSize(R.dimen.qr_code_size) //pixels
        val qrCodeWriter =
            MultiFormatWriter().encode(
                text,
                BarcodeFormat.QR_CODE, size, size
            )
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // Copies the matrix pixel by pixel, which costs size × size setPixel calls. For example, a
        // 300-pixel dimension means 90,000 calls.
        for (x in 0 until size) {
            for (y in 0 until size) {
                bitmap.setPixel(
                    x,
                    y,
                    if (qrCodeWriter[x, y]) Color.BLACK else Color.WHITE
                )
            }
        }
        return bitmap
    }

    // True when the first amount is below the second, i.e. the original price is worth showing struck through
    fun isAmountLow(amount1: String, amount2: String): Boolean {
        return amount1.toDoubleOrZero() < amount2.toDoubleOrZero()
    }
}
