/*
 * Shows the about-us HTML loaded by a TermsAndConditionsViewModel built for
 * TermsPolicyType.ABOUT_US. onCreate sets up the toolbar and WebView, then observes
 * termsPolicyCancellationData. STARTED shows the progress bar. SUCCESS wraps the content in a
 * justified HTML body and loads it into the WebView. FAILED shows the retry button and a toast.
 * The retry button is wired in onStart and asks the view model to load again, which runs through
 * the same states.
 */
package callavan.com.callavan.ui.aboutus.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModelProvider

import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.ui.termsandconditions.enums.TermsPolicyType
import callavan.com.callavan.ui.termsandconditions.viewmodel.TermsAndConditionsViewModel
import callavan.com.callavan.ui.termsandconditions.viewmodel.TermsAndConditionsViewModelFactory
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.termsandconditions.view.TermsAndConditionsView
import callavan.com.callavan.utils.toast

import kotlinx.android.synthetic.main.activity_about_us.*

/**
 * Shows the about-us page (page/about_us) in a WebView, the same way TermsAndConditonsActivity
 * shows the terms.
 */
class AboutUsActivity : BaseActivity(), TermsAndConditionsView {

    // Assigned in onCreate, before onStart wires the retry button to it.
    lateinit var aboutUsViewModel: TermsAndConditionsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        setSupportActionBar(tb_main)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.about_us)

        // MyWebClient keeps the progress bar in step with rendering.
        wb_main.webViewClient = MyWebClient()
        wb_main.settings.javaScriptEnabled = true
        // LOAD_NO_CACHE makes the WebView skip its cache when fetching resources.
        wb_main.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        wb_main.isVerticalScrollBarEnabled = false

        // The factory receives the page type, so this view model loads the about-us page rather
        // than the terms.
        aboutUsViewModel = ViewModelProvider(this, TermsAndConditionsViewModelFactory(application, TermsPolicyType.ABOUT_US)).get(
            TermsAndConditionsViewModel::class.java)

        aboutUsViewModel.termsPolicyCancellationData.observe(this) {
            when (it.dataLoadStatusEnum) {
                DataLoadStatusEnum.STARTED -> startedLoading()
                // A null body shows an empty page instead of failing.
                DataLoadStatusEnum.SUCCESS -> loadSuccess(it.data ?: "")
                // The message is dropped; loadFailed shows a fixed text.
                DataLoadStatusEnum.FAILED -> loadFailed("")
                else -> {}
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setData(data: String) {
        // Puts the content inside a body styled to justify its text.
        val dataStr = "<html><body style=\"text-align:justify\"> $data</body></html>"
        // With null base and history URLs, the string is rendered as UTF-8 HTML.
        wb_main.loadDataWithBaseURL(null, dataStr, "text/html", "UTF-8", null)
    }

    override fun startedLoading() {
        wb_main.visibility = View.GONE
        btn_retry.visibility = View.GONE
        pb_main.visibility = View.VISIBLE
    }

    override fun loadSuccess(data: String) {
        wb_main.visibility = View.VISIBLE
        btn_retry.visibility = View.GONE
        pb_main.visibility = View.GONE
        setData(data)
    }

    // The progress bar is hidden and retry shown, so the user can ask for the page again.
    override fun loadFailed(message: String) {
        wb_main.visibility = View.GONE
        btn_retry.visibility = View.VISIBLE
        pb_main.visibility = View.GONE
        toast(this, getString(R.string.something_went_wrong_msg))
    }

    // Required by TermsAndConditionsView; the observer never routes IDLE here.
    override fun pageIdle() {

    }

    // Keeps the progress bar up while the WebView renders the HTML.
    inner class MyWebClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            pb_main.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // onPageStarted shows the bar again after loadSuccess hid it, so it is hidden once
            // rendering ends.
            pb_main.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, so the listener is attached again each time the activity becomes
        // visible, replacing the previous one.
        btn_retry.setOnClickListener {
            aboutUsViewModel.loadData()
        }
    }
}
