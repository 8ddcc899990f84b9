/*
 * Shows a payment page in a WebView and closes with RESULT_OK once the page moves to a URL
 * containing the finish marker. The caller builds the launch intent with newInstance, which stores
 * the start URL under PASHA_URL. onCreate reads that URL, sets up the WebView with this activity's
 * client and loads the page. The client shows the progress bar while a page loads and keeps links
 * inside the same WebView. The retry button and the toolbar's up button work on the same WebView.
 */
package callavan.com.callavan.ui.servicehistorydetails.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import callavan.com.callavan.R
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.isValidString
import kotlinx.android.synthetic.main.activity_pashabank_payment.*

class PashaPaymentWebActivity : BaseActivity() {

    // Keeps the start URL so the retry button can reload it. It is empty when the intent has no
    // extra.
    var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pashabank_payment)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        url = intent.getStringExtra(PASHA_URL).orEmpty()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.payment)
        wv_payment.webViewClient = MyWebClient()
        // JavaScript is turned on for the payment page, and the default cache mode is kept.
        wv_payment.settings.javaScriptEnabled = true
        wv_payment.settings.cacheMode = WebSettings.LOAD_DEFAULT
        wv_payment.isVerticalScrollBarEnabled = false
        if (url.isValidString()) wv_payment.loadUrl(url)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button first steps back through the WebView's history. The activity only leaves
        // when there is nothing to go back to.
        if (item.itemId == android.R.id.home) {
            if (wv_payment.canGoBack()) {
                wv_payment.goBack()
                return true
            } else onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // The retry listener is set again each time the activity starts. This replaces the earlier
        // listener, so it is not added twice.
        listeners()
    }

    private fun listeners() {
        btn_retry.setOnClickListener {
            if (url.isValidString()) wv_payment.loadUrl(url)
        }
    }

    inner class MyWebClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Also checks the marker here because loadUrl calls, including the first one, do not
            // pass through shouldOverrideUrlLoading.
            if (url != null) {
                if (url.contains(Constants.PASHABANK_PAYMENT_FINISH_URL)) {
                    setResult(RESULT_OK, null)
                    finish()
                }
            }
            // Runs even after finish() has been called for the finish URL.
            pb_main.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            pb_main.visibility = View.GONE
        }

        /**
         * Returns true for every URL, so the WebView never handles a link itself. This overload is
         * what older Android versions call. A null URL is dropped without loading anything.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null) {
                if (url.contains(Constants.PASHABANK_PAYMENT_FINISH_URL)) {
                    setResult(RESULT_OK, null)
                    finish()
                } else wv_payment.loadUrl(url)
            }
            return true
        }

        /**
         * The request-based overload called on newer Android versions. It follows the same rules
         * as the string overload.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (request != null) {
                if (request.url.toString().contains(Constants.PASHABANK_PAYMENT_FINISH_URL)) {
                    setResult(RESULT_OK, null)
                    finish()
                } else wv_payment.loadUrl(request.url.toString())
            }
            return true
        }
    }

    companion object {
        /**
         * The intent extra key that newInstance writes and onCreate reads.
         */
        val PASHA_URL = "pasha url"

        fun newInstance(context: Context, urlstring: String): Intent {
            return Intent(context, PashaPaymentWebActivity::class.java).apply {
                putExtra(PASHA_URL, urlstring)
            }
        }
    }

}
