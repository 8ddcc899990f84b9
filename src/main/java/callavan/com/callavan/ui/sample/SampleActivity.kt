/*
 * A screen whose button shows a rating prompt through CommonUtils.showRating and then closes the
 * activity in the same click. It also holds a Paytm staging payment starter, whose callback
 * handlers are all empty, and a Google Play in-app review flow that first requests a ReviewInfo,
 * launches the review with it, and logs the outcome under the "review" tag.
 */
package callavan.com.callavan.ui.sample

import android.os.Bundle
import android.util.Log
import com.google.android.play.core.review.ReviewManagerFactory
import com.paytm.pgsdk.PaytmPGService
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import callavan.com.callavan.R
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.utils.CommonUtils
import kotlinx.android.synthetic.main.activity_sample.*

class SampleActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sample)

        btn_start.setOnClickListener {
            CommonUtils.showRating(this)

            finish()


        }
    }

    private fun startPayment() {

        // Every handler is empty, so success, cancel, network and page-load results of the
        // transaction all end here with no effect.
        val callback: PaytmPaymentTransactionCallback = object : PaytmPaymentTransactionCallback {
            override fun onTransactionResponse(inResponse: Bundle?) {}
            override fun networkNotAvailable() {}
            override fun onErrorProceed(inErrorMessage: String?) {}
            override fun clientAuthenticationFailed(inErrorMessage: String?) {}
            override fun someUIErrorOccurred(inErrorMessage: String?) {}
            override fun onErrorLoadingWebPage(
                inErrorCode: Int,
                inErrorMessage: String?,
                inFailingUrl: String?
            ) {
            }

            override fun onBackPressedCancelTransaction() {}
            override fun onTransactionCancel(inErrorMessage: String?, inResponse: Bundle?) {}
        }

        // Staging server
        val Service = PaytmPGService.getStagingService(null)

        // Runs against the staging service obtained with a null argument; the two booleans go to
        // the SDK positionally, and results come back only through the callback above, with this
        // activity as host.
        Service.startPaymentTransaction(this, true, true, callback)
    }

    fun googleInAppReview() {
        val manager = ReviewManagerFactory.create(this)
        // launchReviewFlow needs the ReviewInfo this request returns, so the review is launched
        // only in the success branch of its listener.
        var request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                // This listener fires when the flow ends, and the Play review API does not say
                // whether a review was actually submitted, so only completion is logged.
                flow.addOnCompleteListener { task ->
                    // The review flow has finished.
                    Log.d("review", "completed")
                }
            } else {
                // There was some problem; log it.
                Log.d("review", "lost")

            }

        }
    }

}
