/*
 * Collects a provider rating, an app rating and an optional comment for one order and submits them
 * through FeedBackViewModel. Order and provider details arrive in a nested Bundle built by
 * newInstance, and onCreate reads them before initValues fills the header. The view model's
 * feedbackStatus LiveData drives the submit button and progress row through the FeedbackView
 * callbacks. On success the activity finishes with RESULT_OK, adding a flag when the app rating
 * reaches Constants.HIGH_RATING.
 */
package callavan.com.callavan.ui.feedback.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.ui.feedback.viewmodel.FeedBackViewModel
import callavan.com.callavan.ui.feedback.viewmodel.FeedBackViewModelFactory
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.servicehistorydetails.view.ServiceHistoryDetailActivity
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.isValidString
import callavan.com.callavan.utils.toast
import callavan.com.callavan.utils.imageutils.GlideApp
import kotlinx.android.synthetic.main.activity_feed_back.*

class FeedBackActivity : BaseActivity(), FeedbackView {

    // Keys for the extras bundle; SHOW_GOOGLE_PLAY_RATING is only written to the result Intent,
    // never read here.
    companion object {
        val ORDER_ID = "order id"
        val ORDER_NO = "order no"
        val PROVIDER_NAME = "provider name"
        val PROVIDER_IMAGE = "provider image"
        val SERVICE_NAME = "service name"
        val SHOW_GOOGLE_PLAY_RATING = "show google play rating"
        val SHOW_IN_APP_REVIEW = "show in app review"
        val OPENED_FROM_HISTORY_DETAILS = "opened from history details"

        /**
         * Packs every argument into one Bundle stored under Constants.BUNDLE, which onCreate
         * unpacks.
         */
        fun newInstance(context: Context, orderid: String, orderno: String, providername: String,
                        providerimage: String, servicename: String, showInappReviewInThis: Boolean,
                        openedfromhistorydetails: Boolean = false): Intent {
            val feedbackintent = Intent(context, FeedBackActivity::class.java)
            val feedbackbundle = Bundle()
            feedbackbundle.putString(ORDER_ID, orderid)
            feedbackbundle.putString(ORDER_NO, orderno)
            feedbackbundle.putString(PROVIDER_NAME, providername)
            feedbackbundle.putString(PROVIDER_IMAGE, providerimage)
            feedbackbundle.putString(SERVICE_NAME, servicename)
            feedbackbundle.putBoolean(SHOW_IN_APP_REVIEW, showInappReviewInThis)
            feedbackbundle.putBoolean(OPENED_FROM_HISTORY_DETAILS, openedfromhistorydetails)
            feedbackintent.putExtra(Constants.BUNDLE, feedbackbundle)
            return feedbackintent
        }
    }

    lateinit var feedbackviewmodel: FeedBackViewModel
    var orderid: String? = null
    var orderno: String? = null
    var providername: String? = null
    var providerimage: String? = null
    var servicename: String? = null
    // App rating captured at submit time; feedBackSubmitted later compares it with
    // Constants.HIGH_RATING to choose the result.
    var joboyrating = 0f
    var showInappReview = false
    var openedfromhistorydetails = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_back)
        setSupportActionBar(tb_main)
        supportActionBar?.title = getString(R.string.feedback)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing bundle or key leaves the field defaults: null strings and false flags.
        intent.getBundleExtra(Constants.BUNDLE)?.apply {
            if (containsKey(ORDER_ID))
                orderid = getString(ORDER_ID)
            if (containsKey(ORDER_NO))
                orderno = getString(ORDER_NO)
            if (containsKey(PROVIDER_NAME))
                providername = getString(PROVIDER_NAME)
            if (containsKey(PROVIDER_IMAGE))
                providerimage = getString(PROVIDER_IMAGE)
            if (containsKey(SERVICE_NAME))
                servicename = getString(SERVICE_NAME)
            if (containsKey(SHOW_IN_APP_REVIEW))
                showInappReview = getBoolean(SHOW_IN_APP_REVIEW)
            if (containsKey(OPENED_FROM_HISTORY_DETAILS))
                openedfromhistorydetails = getBoolean(OPENED_FROM_HISTORY_DETAILS)
        }
        // The view model must exist before the observer below is attached to its feedbackStatus.
        feedbackviewmodel = ViewModelProvider(this, FeedBackViewModelFactory(application)).get(FeedBackViewModel::class.java)
        initValues()
        // Bound to this activity's lifecycle, so updates arrive only while it is started; statuses
        // not listed fall into the empty else branch.
        feedbackviewmodel.feedbackStatus.observe(this, {
            when (it.dataLoadStatusEnum) {
                DataLoadStatusEnum.IDLE -> pageIdle()
                DataLoadStatusEnum.STARTED -> startedFeedbackSubmit()
                // feedBackSubmitted does not read the SUCCESS payload.
                DataLoadStatusEnum.SUCCESS -> feedBackSubmitted(it.data)
                DataLoadStatusEnum.FAILED -> feedBackSubmitFailed(it.error)
                else -> {
                }
            }
        })
    }

    override fun initValues() {
        // A null or failing image URL falls back to the user drawable.
        GlideApp.with(this).load(providerimage).placeholder(R.drawable.user).error(R.drawable.user).into(img_provider)
        txt_provider_name.text = providername
        txt_service_name.text = servicename
        // The order-number row, which also opens history, is hidden when isValidString rejects
        // orderno.
        if (isValidString(orderno)) {
            txt_order_no.text = orderno
            llyt_order_no.visibility = View.VISIBLE
        } else {
            llyt_order_no.visibility = View.GONE
        }
    }

    override fun pageIdle() {
        llyt_submit_progress.visibility = View.INVISIBLE
        btn_submit.visibility = View.VISIBLE
    }

    override fun startedFeedbackSubmit() {
        llyt_submit_progress.visibility = View.VISIBLE
        btn_submit.visibility = View.INVISIBLE
    }

    // Restores the button, then finishes with RESULT_OK either way. An app rating at or above
    // HIGH_RATING also adds SHOW_GOOGLE_PLAY_RATING=true and, when showInappReview is set, calls
    // CommonUtils.showRating before finishing.
    override fun feedBackSubmitted(submitstatus: Boolean?) {
        llyt_submit_progress.visibility = View.INVISIBLE
        btn_submit.visibility = View.VISIBLE
        if (joboyrating >= Constants.HIGH_RATING) {
            val feedbackintent = Intent()
            feedbackintent.putExtra(SHOW_GOOGLE_PLAY_RATING, true)
            setResult(Activity.RESULT_OK, feedbackintent)
            if (showInappReview)
                CommonUtils.showRating(this)
            finish()
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun feedBackSubmitFailed(error: DataLoadError?) {
        llyt_submit_progress.visibility = View.INVISIBLE
        btn_submit.visibility = View.VISIBLE
        // Falls back to a generic message when the error or its message is null.
        val errormsg = error?.message ?: getString(R.string.something_went_wrong_msg)
        toast(this, errormsg)
    }

    // Skipped when this screen was opened from history details, which keeps a second copy of that
    // screen from opening; any exception from the launch is caught and ignored.
    override fun showOrderHistory() {
        try {
            if (!openedfromhistorydetails) {
                startActivity(orderid?.let { order ->
                    ServiceHistoryDetailActivity.newInstance(this, order, false)
                })
            }
        } catch (e: Exception) {
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // Listeners are set in onStart, so they are set again on every restart, each replacing the
    // previous one.
    override fun onStart() {
        super.onStart()
        listeners()
    }

    private fun listeners() {
        btn_submit.setOnClickListener {
            if (validateRatings()) {
                val rating = rb_provider.rating
                // Only the app rating is kept in a field, because feedBackSubmitted reads it when
                // the SUCCESS status arrives. Both ratings go to the view model as strings, e.g.
                // 4.5 becomes "4.5".
                joboyrating = rb_callavan.rating
                val comment = edt_comment.text.toString().trim()
                // Nothing is submitted when orderid is null.
                orderid?.let { feedbackviewmodel.submitFeedBack(it, rating.toString(), comment, joboyrating.toString()) }
            }
        }
        llyt_order_no.setOnClickListener { showOrderHistory() }
    }

    // Requires both rating bars above zero, otherwise shows a toast and returns false. The local
    // joboyrating shadows the field and leaves it unchanged.
    private fun validateRatings(): Boolean {
        val providerrating = rb_provider.rating
        val joboyrating = rb_callavan.rating
        return if (providerrating > 0 && joboyrating > 0) {
            true
        } else {
            toast(this, getString(R.string.rating_validation_msg))
            false
        }
    }
}
