/*
 * Shows the promo codes offered for one service and lets the user apply either a listed code or a
 * code typed into the text field; a successfully applied listed code is handed back to the caller
 * as the activity result. onCreate reads the service id, builds the view model with it, and
 * observes two LiveData streams. The list-load stream switches between skeleton, list, empty and
 * retry views. The apply stream carries mainadapterposorid: Constants.NO_ID means the typed-code
 * path and drives the apply button, while any other value is an offer id that the PromoCodeAdapter
 * row handles.
 */
package callavan.com.callavan.ui.promocodes.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadErrorEnum
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.PromoCode
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.promocodes.viewmodel.PromoCodesViewModel
import callavan.com.callavan.ui.promocodes.viewmodel.PromoCodesViewModelFactory
import callavan.com.callavan.ui.signin.view.SignInActivity
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.toast
import kotlinx.android.synthetic.main.activity_promo_code.*

class PromoCodeActivity : BaseActivity(), PromoCodeView {

    // Read from the SERVICE_ID extra and passed to the view model factory; when it is missing the
    // screen closes before any observer is set.
    var serviceid: String? = null
    // Replaced by a new skeleton each time loading starts, and hidden when loading succeeds or
    // fails.
    var viewskeletonscreen: RecyclerViewSkeletonScreen? = null
    lateinit var promoCodesViewModel: PromoCodesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promo_code)
        setSupportActionBar(tb_main)
        supportActionBar?.title = getString(R.string.offers)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        serviceid = intent.getStringExtra(SERVICE_ID)
        // Without a service id no view model can be built. The return is needed because finish()
        // does not end onCreate, so the code below would still run.
        if (serviceid == null) {
            finish()
            return
        }

        promoCodesViewModel = ViewModelProvider(this, PromoCodesViewModelFactory(application, serviceid!!)).get(PromoCodesViewModel::class.java)
        promoCodesViewModel.getPromoCodesListLoadStatus().observe(this, androidx.lifecycle.Observer { promocodesloadstatus ->
            when (promocodesloadstatus.dataLoadStatusEnum) {
                DataLoadStatusEnum.IDLE -> pageIdle()
                DataLoadStatusEnum.STARTED -> startLoadingPromocodes()
                // A SUCCESS status whose data is null is ignored here.
                DataLoadStatusEnum.SUCCESS -> promocodesloadstatus.data?.let { promoCodesLoaded(it) }
                DataLoadStatusEnum.FAILED -> {
                    promoCodesLoadFailed(promocodesloadstatus.error?.message)
                    // The failure message is shown first, then this screen closes and sign-in
                    // opens on top of the back stack.
                    if (promocodesloadstatus.error?.dataLoadErrorEnum == DataLoadErrorEnum.USER_NOT_LOGINED) {
                        finish()
                        showSigninPage()
                    }
                }
                else -> {
                }
            }
        })
        promoCodesViewModel.getapplypromocodestatuslivedata().observe(this, androidx.lifecycle.Observer {
            when (it.dataLoadStatusEnum) {
                DataLoadStatusEnum.STARTED -> startedApplyingPromocode(it.mainadapterposorid)
                DataLoadStatusEnum.SUCCESS -> appliedPromocodeSuccess(it.mainadapterposorid, it.message ?: "")
                DataLoadStatusEnum.FAILED -> appliedPrmocodeFailed(it.mainadapterposorid, it.error)
                else -> {
                }
            }
        })
    }

    // A listed code resets only its own row in the adapter, while a typed code re-enables the
    // apply button. Both paths toast the error message, or a generic message when it is null or
    // empty.
    private fun appliedPrmocodeFailed(offerid: Int, error: DataLoadError?) {
        if (offerid != Constants.NO_ID) {
            (rcv_promo_codes.adapter as PromoCodeAdapter).appliedPromoCodeFailed(offerid)
            if (error?.message.isNullOrEmpty().not())
                toast(this, error?.message)
            else
                toast(this, getString(R.string.something_went_wrong_msg))

        } else {
            if (error?.message.isNullOrEmpty().not())
                toast(this, error?.message)
            else
                toast(this, getString(R.string.something_went_wrong_msg))
            setApplyButtonClickEnabled(true)
        }
    }

    // Either the row shows its in-progress state, or the apply button is locked and its progress
    // bar shown until the result arrives.
    private fun startedApplyingPromocode(mainadapterposorid: Int) {
        if (mainadapterposorid != Constants.NO_ID) {
            (rcv_promo_codes.adapter as PromoCodeAdapter).startedApplyingPromocode(mainadapterposorid)
        } else {
            setApplyButtonClickEnabled(false)
        }
    }

    // For a listed code, a blank message such as "" becomes R.string.promocode_applied. The screen
    // returns a result only if the adapter can find the code by this id. A typed code only
    // re-enables the button and stays on this screen.
    private fun appliedPromocodeSuccess(offerid: Int, message: String) {
        if (offerid != Constants.NO_ID) {
            val adapter = (rcv_promo_codes.adapter as PromoCodeAdapter)
            adapter.appliedPromoCode(offerid)
            var msg = message
            if (msg.isBlank())
                msg = getString(R.string.promocode_applied)

            toast(this, msg)
            adapter.getPromocode(offerid)?.let { giveBackPromocode(it) }
        } else {
            setApplyButtonClickEnabled(true)
        }
    }

    // The caller reads the code under PROMO_CODE_SELECTED when the result is RESULT_OK.
    private fun giveBackPromocode(promocode: PromoCode) {
        val data = Intent()
        data.putExtra(PROMO_CODE_SELECTED, promocode)
        setResult(RESULT_OK, data)
        finish()
    }

    private fun showSigninPage() {
        startActivity(Intent(this, SignInActivity::class.java))
    }


    override fun startLoadingPromocodes() {
        btn_retry.visibility = View.GONE
        llyt_empty.visibility = View.GONE
        rcv_promo_codes.visibility = View.VISIBLE
        llyt_search.visibility = View.GONE
        viewskeletonscreen = Skeleton.bind(rcv_promo_codes)
            .load(R.layout.item_img_skeleton)
            .angle(20)
            .duration(Constants.SHIMMER_DURATION)
            .show()
        viewskeletonscreen?.show()
    }

    override fun promoCodesLoaded(promocodes: ArrayList<PromoCode>) {
        viewskeletonscreen?.hide()
        btn_retry.visibility = View.GONE
        llyt_empty.visibility = View.GONE
        llyt_search.visibility = View.VISIBLE
        rcv_promo_codes.visibility = View.VISIBLE
        setPromoCodeList(promocodes)
    }

    private fun setPromoCodeList(promocodes: ArrayList<PromoCode>) {
        // A new adapter is created on every successful load, so row apply states from an earlier
        // list are dropped. A row applies with the PromoCode object and null text, which is the
        // mirror of the typed path.
        rcv_promo_codes.adapter = PromoCodeAdapter(promocodes, object : PromoCodeAdapter.AdapterListener {
            override fun onApplyPromocode(promocode: PromoCode) {
                promoCodesViewModel.applyPromocode(promocode, null)
            }
        })
        setNoPromocodeVisibility(promocodes)
    }


    private fun setNoPromocodeVisibility(promocodes: ArrayList<PromoCode>) {
        // An empty list shows the empty layout while the list and search area stay visible.
        llyt_empty.visibility = if (promocodes.isEmpty()) View.VISIBLE else View.GONE

    }

    // A null message shows no toast. Only the retry button remains, and it calls loadPromoCodes
    // again.
    override fun promoCodesLoadFailed(message: String?) {
        viewskeletonscreen?.hide()
        if (message != null)
            toast(this, message)
        llyt_search.visibility = View.GONE
        llyt_empty.visibility = View.GONE
        btn_retry.visibility = View.VISIBLE
        rcv_promo_codes.visibility = View.GONE
    }

    override fun pageIdle() {
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, so the apply button is re-enabled and its
        // progress bar hidden even if an apply is still pending.
        listeners()
    }

    private fun listeners() {
        btn_retry.setOnClickListener { promoCodesViewModel.loadPromoCodes() }
        setApplyButtonClickEnabled(true)
    }

    // When enabled, the label is restored and a listener sends the trimmed text to the view model.
    // When disabled, the listener is removed so repeated taps cannot start a second apply while
    // one is in progress.
    fun setApplyButtonClickEnabled(isenabled: Boolean) {
        if (isenabled) {
            btn_apply.text = getString(R.string.apply)
            pb_apply.visibility = View.GONE
            btn_apply.setTextColor(ContextCompat.getColor(this, R.color.white))
            btn_apply.setOnClickListener {
                if (promocodevalid()) {
                    promoCodesViewModel.applyPromocode(null, edt_promo_code.text.toString().trim())
                } else
                    toast(this@PromoCodeActivity, getString(R.string.promocode_invalid))
            }
        } else {
            btn_apply.setTextColor(ContextCompat.getColor(this, R.color.app_color))
            pb_apply.visibility = View.VISIBLE
            btn_apply.setOnClickListener(null)
        }

    }

    private fun promocodevalid(): Boolean {
        // Rejects empty or whitespace-only input, for example "  " gives false.
        return edt_promo_code.text.toString().trim().isNotBlank()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes the screen without setting a result.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    companion object {
        val SERVICE_ID = "service id"
        val PROMO_CODE_SELECTED = "promo code selected"
        /**
         * Callers should launch with this intent, because an intent without SERVICE_ID closes the
         * screen at once.
         */
        fun newInstance(context: Context, serviceid: String): Intent {
            val intent = Intent(context, PromoCodeActivity::class.java)
            intent.putExtra(SERVICE_ID, serviceid)
            return intent
        }

    }

}
