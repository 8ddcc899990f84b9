/*
 * Shows a terms, policy or information page that arrives as HTML text and is rendered in a
 * WebView. The launching intent supplies the page code, which sets the toolbar title and passes
 * through the factory to the view model, where the first load starts. Each status from the view
 * model's LiveData goes to one of the view callbacks. Those callbacks switch between the WebView,
 * the retry button and the progress bar so that one of them shows at a time. The retry button asks
 * the view model to load again.
 */
package callavan.com.callavan.ui.termsandconditions.view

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
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.termsandconditions.enums.TermsPolicyType
import callavan.com.callavan.ui.termsandconditions.viewmodel.TermsAndConditionsViewModel
import callavan.com.callavan.ui.termsandconditions.viewmodel.TermsAndConditionsViewModelFactory
import callavan.com.callavan.utils.toast

import kotlinx.android.synthetic.main.activity_terms_and_conditons.*

class TermsAndConditonsActivity : BaseActivity(), TermsAndConditionsView {

    // Assigned in onCreate, and listeners() in onStart depends on it already being set.
    lateinit var termsAndConditionsViewModel: TermsAndConditionsViewModel

    companion object{
        /**
         * Intent extra key that carries one of the TermsPolicyType codes.
         */
        val TERMS_TYPE = "terms type"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_and_conditons)
        setSupportActionBar(toolbar)
        // When the extra is missing, the code defaults to TERMS.
        val termsType = intent.getIntExtra(TERMS_TYPE,TermsPolicyType.TERMS)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Any code without its own branch, ABOUT_US included, gets the terms-and-conditions title,
        // while the view model still loads the page that matches the code.
        when(termsType){
            TermsPolicyType.TERMS -> supportActionBar?.title = getString(R.string.terms_and_conditions)
            TermsPolicyType.POLICY -> supportActionBar?.title = getString(R.string.privacy_policy)
            TermsPolicyType.CANCELLATION_POLICY -> supportActionBar?.title = getString(R.string.cancellation_policy)
            TermsPolicyType.POINT_TERMS -> supportActionBar?.title = getString(R.string.terms_of_credit_usage)
            else -> supportActionBar?.title = getString(R.string.terms_and_conditions)
        }

        wv_terms_and_conditions.webViewClient = MyWebClient()
        wv_terms_and_conditions.settings.javaScriptEnabled = true
        // Resources the page refers to are not taken from the WebView cache.
        wv_terms_and_conditions.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        wv_terms_and_conditions.isVerticalScrollBarEnabled = false

        val factory = TermsAndConditionsViewModelFactory(application, termsType)

        // The provider reuses an existing view model across configuration changes, so the load
        // started in its init block runs once per screen, not on every rotation.
        termsAndConditionsViewModel = ViewModelProvider(this, factory).get(
            TermsAndConditionsViewModel::class.java)

        // The observer also receives the latest status when it subscribes again. The initial idle
        // status falls into the empty else branch and leaves the layout as inflated.
        termsAndConditionsViewModel.termsPolicyCancellationData.observe(this){
            when(it.dataLoadStatusEnum){
                DataLoadStatusEnum.STARTED -> startedLoading()
                // This assumes a SUCCESS status always carries data, so a null here throws.
                DataLoadStatusEnum.SUCCESS -> loadSuccess(it.data!!)
                DataLoadStatusEnum.FAILED -> loadFailed("")
                else -> {}
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setData(data: String) {
        // Wraps the fragment in a minimal HTML body with justified text. For example, "<p>Hi</p>"
        // becomes a full document with that paragraph inside the body.
        val dataStr = "<html><body style=\"text-align:justify\"> $data</body></Html>"
        // With a null base URL, relative links in the content have no page origin to resolve
        // against.
        wv_terms_and_conditions.loadDataWithBaseURL(null, dataStr, "text/html", "UTF-8", null)
    }

    override fun startedLoading() {
        wv_terms_and_conditions.visibility = View.GONE
        btn_retry.visibility = View.GONE
        pb_main.visibility = View.VISIBLE
    }

    override fun loadSuccess(data:String) {
        wv_terms_and_conditions.visibility = View.VISIBLE
        btn_retry.visibility = View.GONE
        pb_main.visibility = View.GONE
        setData(data)
    }

    override fun loadFailed(message:String) {
        wv_terms_and_conditions.visibility = View.GONE
        btn_retry.visibility = View.VISIBLE
        pb_main.visibility = View.GONE
        toast(this,getString(R.string.something_went_wrong_msg))
    }

    override fun pageIdle() {

    }

    inner class MyWebClient: WebViewClient(){
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // This spinner covers rendering and is separate from the fetch step. loadSuccess hides
            // it, then this shows it again until onPageFinished runs.
            pb_main.visibility= View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            pb_main.visibility= View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, and setting the click listener again replaces the previous one.
        listeners()
    }

    private fun listeners(){
        btn_retry.setOnClickListener {
            // Only triggers a reload, and the status observer set up in onCreate updates the
            // layout.
            termsAndConditionsViewModel.loadData()
        }
    }
}
