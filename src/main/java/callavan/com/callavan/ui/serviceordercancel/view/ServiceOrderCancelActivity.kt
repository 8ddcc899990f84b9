/*
 * Lets the user pick a reason and cancel a service order, reporting success back to the screen
 * that started it. onCreate reads the order id from the intent, gets the view model and observes
 * two status streams. One stream switches the page between progress, reason list and retry button
 * while reasons load. The other swaps the button row for a progress row while the cancel request
 * runs. Submit takes the chosen reason from the list's adapter and hands it with the order id to
 * the view model. A successful cancel sets RESULT_OK and closes the screen.
 */
package callavan.com.callavan.ui.serviceordercancel.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.ServiceCancelReason
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.serviceordercancel.viewmodel.ServiceOrderCancelViewModel
import callavan.com.callavan.ui.serviceordercancel.viewmodel.ServiceOrderCancelViewModelFactory
import callavan.com.callavan.utils.toast
import callavan.com.callavan.utils.customviews.FontBoldButton
import callavan.com.callavan.utils.customviews.FontButton

class ServiceOrderCancelActivity : BaseActivity(), ServiceOrderCancelView {

    companion object {
        /**
         * newInstance stores the order id under this key and onCreate reads it back, so both must
         * use this same constant.
         */
        val SERVICE_ORDER_ID = "servie order id"
        fun newInstance(context: Context, serviceorderid: String): Intent {

            val newintent = Intent(context, ServiceOrderCancelActivity::class.java)
            newintent.putExtra(SERVICE_ORDER_ID, serviceorderid)
            return newintent
        }
    }

    lateinit var serviceOrderCancelViewModel: ServiceOrderCancelViewModel
    /**
     * Stays null when the activity was started without the extra. Submit then closes the screen
     * instead of sending a cancel request.
     */
    var serviceorderid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_order_cancel)
        serviceorderid = intent.getStringExtra(SERVICE_ORDER_ID)
        setSupportActionBar(findViewById<Toolbar>(R.id.tb_main))
        supportActionBar?.title = getString(R.string.cancel_service)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val application = this.application
        val serviceordercancelfactory = ServiceOrderCancelViewModelFactory(application)
        // The provider is scoped to this activity, so the same view model and its status streams
        // survive configuration changes.
        serviceOrderCancelViewModel = ViewModelProvider(this, serviceordercancelfactory).get(ServiceOrderCancelViewModel::class.java)
        val serviceCancelReasonLoadStatuses = serviceOrderCancelViewModel.getserviceCancelReasonLoadStatus()
        // Each load status maps to one view method: SUCCESS passes the loaded list and FAILED
        // passes the error's message.
        serviceCancelReasonLoadStatuses.observe(this, Observer {

            when(it.dataLoadStatusEnum) {
                DataLoadStatusEnum.IDLE -> pageIdle()
                DataLoadStatusEnum.STARTED -> startedLoadingCancelReason()
                DataLoadStatusEnum.SUCCESS
                -> cancelReasonLoaded(it.data!!)
                DataLoadStatusEnum.FAILED -> cancelReasonLoadFailed(it.error!!.message)
            }
        })

       // This observer only touches the button and progress rows, so the reason list stays on
       // screen while the cancel request runs.
       serviceOrderCancelViewModel.cancelServiceSubmit.observe(this, Observer {

           when(it.dataLoadStatusEnum) {
               DataLoadStatusEnum.IDLE -> pageIdle()
               DataLoadStatusEnum.STARTED -> startedCancellingServiceOrder()
               DataLoadStatusEnum.SUCCESS
               -> cancelServiceOrderCompleted(it.data!!)
               DataLoadStatusEnum.FAILED -> cancelServiceOrderFailed(it.error!!.message)
           }
       })

    }

    /**
     * The idle state leaves the screen unchanged for both streams.
     */
    override fun pageIdle() {

    }

    override fun startedLoadingCancelReason() {

       findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        findViewById<ScrollView>(R.id.sv_main).visibility = View.GONE
       findViewById<ProgressBar>(R.id.pb_main).visibility = View.VISIBLE
    }

    override fun cancelReasonLoaded(cancelreasonlist: ArrayList<ServiceCancelReason>) {

        findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        findViewById<ScrollView>(R.id.sv_main).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        setCancelReasonList(cancelreasonlist)
    }

    /**
     * The message is not shown. The only way forward is the retry button, which asks the view
     * model to load the list again.
     */
    override fun cancelReasonLoadFailed(message: String?) {

        findViewById<FontButton>(R.id.btn_retry).visibility = View.VISIBLE
        findViewById<ScrollView>(R.id.sv_main).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
    }

    override fun setCancelReasonList(cancelreasonlist: ArrayList<ServiceCancelReason>) {

        // A fresh adapter is built on each successful load, so any earlier choice is dropped and
        // selectedpos starts again at -1.
        findViewById<RecyclerView>(R.id.rcv_service_cancel_reasons).adapter = ServiceCancelReasonAdapter(cancelreasonlist)
    }

    override fun cancelOrder(serviceorderid: String, reasonid: String) {

        serviceOrderCancelViewModel.cancelOrder(serviceorderid, reasonid)
    }

    override fun startedCancellingServiceOrder() {

        // INVISIBLE keeps the button row's space in the layout while the progress row takes its
        // turn.
        findViewById<LinearLayout>(R.id.llyt_options).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.llyt_progress).visibility = View.VISIBLE
    }

    /**
     * When status is false, the buttons come back and the screen stays open with no message.
     */
    override fun cancelServiceOrderCompleted(status: Boolean) {
        findViewById<LinearLayout>(R.id.llyt_progress).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.llyt_options).visibility = View.VISIBLE
        if (status) {
            toast(this, getString(R.string.order_cancel_success_msg))
            finishAndGiveBackSuccess()
        }
    }

    private fun finishAndGiveBackSuccess() {

        setResult(Activity.RESULT_OK, null)
        finish()
    }

    /**
     * The error message is ignored and the user sees a generic text. The buttons return so submit
     * can be tried again.
     */
    override fun cancelServiceOrderFailed(message: String?) {
        findViewById<LinearLayout>(R.id.llyt_progress).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.llyt_options).visibility = View.VISIBLE
        toast(this, getString(R.string.something_went_wrong_msg))
    }

    /**
     * onStart runs each time the screen comes back to the front. setOnClickListener replaces any
     * earlier listener, so repeated calls do not stack handlers.
     */
    override fun onStart() {
        super.onStart()
        listeners()
    }

    private fun listeners() {

        findViewById<FontButton>(R.id.btn_retry).setOnClickListener {
            serviceOrderCancelViewModel.loadServiceCancelReasonList()
        }

        findViewById<FontBoldButton>(R.id.btn_back).setOnClickListener {

            onBackPressed()
        }

        findViewById<FontBoldButton>(R.id.btn_submit).setOnClickListener {

            // The adapter installed by setCancelReasonList is the only holder of the user's
            // current choice.
            val cancelreasonadapter = findViewById<RecyclerView>(R.id.rcv_service_cancel_reasons)
                    .adapter as ServiceCancelReasonAdapter

            val selectcancelReason = cancelreasonadapter.getSelectedReason()

            if (selectcancelReason == null) {
                toast(this, getString(R.string.please_select_reason))
            } else {
               // Without an order id there is nothing to cancel, so the screen closes and the let
               // below does nothing.
               if (serviceorderid == null) finish()
                serviceorderid?.let { cancelOrder(it, selectcancelReason.reason_id.toString()) }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen
        // without setting a result.
        if(item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
