/*
 * Shows one store order's details for an order id passed in the launching intent. onCreate builds
 * the view model through its factory and observes its load-status LiveData, routing each status to
 * one of the StoreHistoryDetailView page methods, which switch between the scroll content,
 * progress bar, retry button and empty-state text. A successful load caches the detail so the chat
 * row can open a store chat for that order. The retry button asks the view model to load again.
 */
package callavan.com.callavan.ui.storehistorydetails.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.content.Context
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.StoreHistoryDetail
import callavan.com.callavan.ui.chat.view.ChatActivity
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.storehistorydetails.viewmodel.StoreHistoryDetailViewModel
import callavan.com.callavan.ui.storehistorydetails.viewmodel.StoreHistoryDetailViewModelFactory
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.DateUtils
import callavan.com.callavan.utils.showPriceWithoutFreeText
import callavan.com.callavan.utils.showPriceWithoutFreeTextWithPoints
import callavan.com.callavan.utils.toast
import kotlinx.android.synthetic.main.activity_store_history_detail.*

class StoreHistoryDetailActivity : BaseActivity(), StoreHistoryDetailView {

    // ORDER_ID is the extra key shared by newIntent and onCreate, so callers should build the
    // intent with newIntent rather than setting the extra by hand.
    companion object {
        const val ORDER_ID = "order id"
        fun newIntent(context: Context, storeorderid: String): Intent {
            return Intent(context, StoreHistoryDetailActivity::class.java).apply {
                putExtra(ORDER_ID, storeorderid)
            }
        }
    }

    // Created in onCreate only after an order id is found, so it stays null when the activity
    // finishes early.
    private var storeHistoryDetailViewModel: StoreHistoryDetailViewModel? = null
    var orderid: String? = null
    // Holds the last detail delivered by a successful load; openChat reads it, and it is null
    // before that load or when the load returned no data.
    var storeHistoryDetail: StoreHistoryDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_history_detail)
        setSupportActionBar(tb_main)
        supportActionBar?.title = getString(R.string.details)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        orderid = intent.getStringExtra(ORDER_ID)
        // Without an order id there is nothing to load, so the screen closes before any view model
        // is created.
        if (orderid == null) {
            finish()
            return
        }

        storeHistoryDetailViewModel = ViewModelProvider(
            this,
            StoreHistoryDetailViewModelFactory(application, orderid!!)
        ).get(StoreHistoryDetailViewModel::class.java)
        // Observing with this activity as lifecycle owner means updates stop when it is destroyed,
        // and the latest status is redelivered after recreation.
        storeHistoryDetailViewModel?.storeHistoryDetails?.observe(this, Observer<DataLoadStatus<StoreHistoryDetail>> {

            when (it.dataLoadStatusEnum) {
                DataLoadStatusEnum.IDLE -> pageIdle()
                DataLoadStatusEnum.STARTED -> pageLoadStarted()
                DataLoadStatusEnum.SUCCESS -> pageLoadSuccess(it.data)
                DataLoadStatusEnum.FAILED -> pageLoadFailed(it.error)
            }
        })

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button; the result still comes from the
        // superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun pageIdle() {
        sv_main.visibility = View.GONE
        pb_main.visibility = View.GONE
        btn_retry.visibility = View.GONE
        txt_no_details_found.visibility = View.GONE
    }

    override fun pageLoadStarted() {
        sv_main.visibility = View.GONE
        pb_main.visibility = View.VISIBLE
        btn_retry.visibility = View.GONE
        txt_no_details_found.visibility = View.GONE
    }

    // Every view is hidden first, so exactly one of the content or the "no details" text ends up
    // visible whatever the previous state was.
    override fun pageLoadSuccess(storeHistoryDetail: StoreHistoryDetail?) {
        sv_main.visibility = View.GONE
        pb_main.visibility = View.GONE
        btn_retry.visibility = View.GONE
        txt_no_details_found.visibility = View.GONE
        // Cached before the null check, so a null result also clears any earlier detail and
        // disables chat.
        this.storeHistoryDetail = storeHistoryDetail
        if (storeHistoryDetail == null) {
            txt_no_details_found.visibility = View.VISIBLE
        } else {
            sv_main.visibility = View.VISIBLE
            setStoreHistoryDetails(storeHistoryDetail)
        }
    }

    override fun onStart() {
        super.onStart()
        // Listeners are set in onStart, so each start replaces the previous listener with an
        // identical one.
        btn_retry.setOnClickListener {
            storeHistoryDetailViewModel?.loadStoreHistoyDetails()
        }
        llyt_chat.setOnClickListener {
            openChat()
        }
    }

    private fun openChat() {
        // Taps before a successful load, or after a load that returned null, do nothing.
        if (storeHistoryDetail != null) {
            startActivity(
                ChatActivity.newInstance(
                    this,
                    storeHistoryDetail!!.id,
                    false, Constants.STORE_CHAT_TYPE
                )
            )
        }
    }

    override fun pageLoadFailed(error: DataLoadError?) {
        sv_main.visibility = View.GONE
        pb_main.visibility = View.GONE
        btn_retry.visibility = View.VISIBLE
        txt_no_details_found.visibility = View.GONE
        // The retry button stays visible so the user can ask the view model to load again.
        toast(error)
    }

    override fun setStoreHistoryDetails(storeHistoryDetail: StoreHistoryDetail) {
        txt_order_id.text = storeHistoryDetail.orderCode
        txt_order_date.text = DateUtils.getDateString(storeHistoryDetail.createdOn)
        txt_address.text = storeHistoryDetail.address
        txt_order_status.text = storeHistoryDetail.orderstatusname
        // Subtotal, discount, tax and shipping use the "WithPoints" formatter, while the grand
        // total below uses the plain one.
        txt_sub_total.text = showPriceWithoutFreeTextWithPoints(storeHistoryDetail.totalPrice, this)
        txt_discount.text =
            showPriceWithoutFreeTextWithPoints(storeHistoryDetail.totalDiscount, this)
        txt_tax.text = showPriceWithoutFreeTextWithPoints(storeHistoryDetail.totalTax, this)
        txt_shipping.text =
            showPriceWithoutFreeTextWithPoints(storeHistoryDetail.totalShipping, this)
        txt_grand_total.text = showPriceWithoutFreeText(storeHistoryDetail.grandTotal, this)
        // Any payment status other than Constants.PAID, including null, shows as unpaid with the
        // red background.
        txt_payment_status.text =
            if (storeHistoryDetail.paymentStatus == Constants.PAID) getString(R.string.paid) else getString(R.string.unpaid)
        txt_payment_status.background =
            if (storeHistoryDetail.paymentStatus == Constants.PAID) getDrawable(R.drawable.green_left_corner_8) else getDrawable(
                R.drawable.red_left_corner_8
            )

        // An order with no items hides the whole product section instead of showing an empty list.
        if (storeHistoryDetail.orderitems.isEmpty()) {
            llyt_product_list.visibility = View.GONE
        } else {
            llyt_product_list.visibility = View.VISIBLE
            rcv_product_list.adapter = StoreHistoryDetailProductAdapter(storeHistoryDetail.orderitems)
        }

    }
}
