/*
 * Shows the promo codes the view model loads, and lets the user apply one either from a list row
 * or by typing a code into the field and pressing the bottom button. onCreate observes two
 * LiveData streams from StorePromoCodesViewModel, one for loading the list and one for applying a
 * code, and routes each status to the view methods below. The apply status carries
 * mainadapterposorid: Constants.NO_ID means the typed-code path, and any other value names the
 * list row that started the request. A successful row apply returns the chosen PromoCode and its
 * message to the caller through setResult and closes the screen. A not-logged-in load failure
 * closes this screen and opens sign-in instead.
 */
package callavan.com.callavan.ui.storepromocodes.view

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
import callavan.com.callavan.ui.signin.view.SignInActivity
import callavan.com.callavan.ui.storepromocodes.viewmodel.StorePromoCodesViewModel
import callavan.com.callavan.ui.storepromocodes.viewmodel.StorePromoCodesViewModelFactory
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.toast
import kotlinx.android.synthetic.main.activity_store_promo_code.*

class StorePromoCodeActivity : BaseActivity(), StorePromoCodeView {
    // Extra keys that giveBackPromocode uses to put the chosen PromoCode and its message into the
    // result Intent.
    companion object{
        val PROMO_CODE_SELECTED = "promo code selected"
        val PROMO_CODE_SELECTED_MSG = "promo code selected msg"

        /**
         * A plain launch Intent with no extras.
         */
        fun newInstance(context: Context): Intent {
            return Intent(context, StorePromoCodeActivity::class.java)
        }
    }
    lateinit var storePromoCodesViewModel: StorePromoCodesViewModel
    // Kept so the load callbacks can hide the shimmer later; it stays null until the first load
    // starts.
    var viewskeletonscreen: RecyclerViewSkeletonScreen? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_promo_code)
        setSupportActionBar(tb_main)
        supportActionBar?.title = getString(R.string.offers)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // ViewModelProvider keeps the same view model across configuration changes, so any load or
        // apply in progress survives a rotation.
        storePromoCodesViewModel = ViewModelProvider(this, StorePromoCodesViewModelFactory(application)).get(StorePromoCodesViewModel::class.java)

        storePromoCodesViewModel.apply {
            getPromoCodesListLoadStatus().observe(this@StorePromoCodeActivity){dataLoadStatus ->
                when(dataLoadStatus.dataLoadStatusEnum){
                    DataLoadStatusEnum.IDLE -> pageIdle()
                    DataLoadStatusEnum.STARTED -> startLoadingPromocodes()
                    // A SUCCESS status with null data changes nothing, so the skeleton stays on
                    // screen.
                    DataLoadStatusEnum.SUCCESS -> dataLoadStatus.data?.let { promoCodesLoaded(it) }
                    DataLoadStatusEnum.FAILED -> {
                        val error = dataLoadStatus.error
                        promoCodesLoadFailed(error?.message)

                        // A login error closes this screen and sends the user to sign-in rather
                        // than showing the retry button.
                        if(error?.dataLoadErrorEnum == DataLoadErrorEnum.USER_NOT_LOGINED){
                            finish()
                            showSigninPage()
                        }
                    }
                }
            }

            getapplypromocodestatuslivedata().observe(this@StorePromoCodeActivity){applypromocoderesult ->
                when(applypromocoderesult.dataLoadStatusEnum){
                    DataLoadStatusEnum.IDLE -> {

                    }
                    DataLoadStatusEnum.STARTED -> startedApplyingPromocode(applypromocoderesult.mainadapterposorid)
                    DataLoadStatusEnum.SUCCESS -> appliedPromocodeSuccess(applypromocoderesult.mainadapterposorid, applypromocoderesult.message ?: "")
                    DataLoadStatusEnum.FAILED -> appliedPrmocodeFailed(applypromocoderesult.mainadapterposorid, applypromocoderesult.error)
                }
            }
        }
    }

    // A failed row apply resets only that row through the adapter, while a failed typed apply
    // re-enables the bottom button. Both paths show the error message, or a generic one when the
    // message is null or empty.
    private fun appliedPrmocodeFailed(offerid: Int, error: DataLoadError?) {
        if(offerid != Constants.NO_ID){
            val pcadapter = rcv_promo_codes.adapter as StorePromoCodeAdapter
            pcadapter.appliedPromoCodeFailed(offerid)
            if(error?.message?.isNotEmpty() == true)
                toast(this, error.message)
            else
                toast(this, getString(R.string.something_went_wrong_msg))
        }
        else{
            if(error?.message?.isNotEmpty() == true)
                toast(this, error.message)
            else
                toast(this, getString(R.string.something_went_wrong_msg))

            setApplyButtonClickEnabled(true)
        }
    }

    // A row shows its own progress indicator, while the typed path puts the bottom button into its
    // loading state with clicks removed.
    private fun startedApplyingPromocode(mainadapterposorid: Int) {
        if(mainadapterposorid != Constants.NO_ID){
            val pcadapter = rcv_promo_codes.adapter as StorePromoCodeAdapter
            pcadapter.startedApplyingPromocode(mainadapterposorid)
        }
        else{
            setApplyButtonClickEnabled(false)
        }
    }

    // Only the row path returns a result. A typed-code success just re-enables the button and the
    // screen stays open. A blank server message such as " " is replaced with the promocode_applied
    // string.
    private fun appliedPromocodeSuccess(offerid: Int, message: String) {
        if(offerid != Constants.NO_ID) {
            val pcadapter = rcv_promo_codes.adapter as StorePromoCodeAdapter
            pcadapter.appliedPromoCode(offerid)
            var msgval = message
            if(msgval.isBlank())
                msgval = getString(R.string.promocode_applied)

            // The code is looked up by the same id. If the adapter has no match, the screen stays
            // open and no result is set.
            val promocode = pcadapter.getPromocode(offerid)
            if(promocode != null)
                giveBackPromocode(promocode, msgval)
        }
        else{
            setApplyButtonClickEnabled(true)

        }
    }

    private fun giveBackPromocode(promocode: PromoCode, message: String) {
        val intent = Intent().apply {
            putExtra(PROMO_CODE_SELECTED, promocode)
            putExtra(PROMO_CODE_SELECTED_MSG, message)
        }
        // The caller receives RESULT_OK, with the code under PROMO_CODE_SELECTED and the message
        // under PROMO_CODE_SELECTED_MSG.
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun showSigninPage(){
        startActivity(Intent(this, SignInActivity::class.java))
    }

    override fun pageIdle() {

    }

    // Retry, empty and search views are hidden, but the list stays visible so the skeleton can
    // draw over it.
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

    override fun promoCodesLoaded(promocodes: java.util.ArrayList<PromoCode>) {
        viewskeletonscreen?.hide()
        btn_retry.visibility = View.GONE
        llyt_empty.visibility = View.GONE
        llyt_search.visibility = View.VISIBLE
        rcv_promo_codes.visibility = View.VISIBLE

        setPromoCodeList(promocodes)
    }

    private fun setPromoCodeList(promocodes: ArrayList<PromoCode>) {
        // Each load builds a new adapter. A row tap sends the code to the view model, and the
        // outcome comes back through getapplypromocodestatuslivedata tagged with that row's id.
        rcv_promo_codes.adapter = StorePromoCodeAdapter(promocodes, object : StorePromoCodeAdapter.AdapterListener{
            override fun onApplyPromocode(promocode: PromoCode) {
                storePromoCodesViewModel.applyPromocode(promocode)
            }
        })

        setNoPromocodeVisibility(promocodes)
    }

    private fun setNoPromocodeVisibility(promocodes: ArrayList<PromoCode>) {
        // An empty list shows the empty layout on top of a visible but empty RecyclerView.
        llyt_empty.visibility = if(promocodes.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    // After a failure only the retry button remains; a null message means no toast is shown.
    override fun promoCodesLoadFailed(message: String?) {
        viewskeletonscreen?.hide()
        if(message != null)
            toast(this, message)

        llyt_search.visibility = View.GONE
        llyt_empty.visibility = View.GONE
        btn_retry.visibility = View.VISIBLE
        rcv_promo_codes.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, so the bottom apply button returns to its
        // enabled state then.
        listeners()
    }

    private fun listeners() {
        btn_retry.setOnClickListener {
            // A reload result arrives through the same load-status observer set in onCreate.
            storePromoCodesViewModel.loadPromoCodes()
        }
        setApplyButtonClickEnabled(true)
    }

    // When enabled, the button shows its label, white text and a click listener. When disabled, it
    // uses app-colour text, shows the progress bar and removes its listener, so taps do nothing
    // while a request runs.
    fun setApplyButtonClickEnabled(isenabled:Boolean){
        if(isenabled){
            btn_apply.text = getString(R.string.apply)
            pb_apply.visibility = View.GONE
            btn_apply.setTextColor(ContextCompat.getColor(this, R.color.white))
            btn_apply.setOnClickListener {
                if(promocodevalid()) {
                    val promocodeusingval = edt_promo_code.text.toString().trim()
                    // The trimmed text, such as "SAVE10" from " SAVE10 ", is matched against codes
                    // the view model holds. Only a matching code is sent to be applied; otherwise
                    // a not-found toast is shown.
                    val promocode = storePromoCodesViewModel.getPromoCodeUsingValue(promocodeusingval)
                    if(promocode != null)
                        storePromoCodesViewModel.applyPromocode(promocode)
                    else
                        toast(this, getString(R.string.promo_code_not_found))
                }
                else{
                    toast(this, getString(R.string.promocode_invalid))
                }
            }
        }
        else{
            btn_apply.setTextColor(ContextCompat.getColor(this, R.color.app_color))
            pb_apply.visibility = View.VISIBLE
            btn_apply.setOnClickListener(null)
        }
    }

    private fun promocodevalid(): Boolean {
        // Text that is only whitespace counts as invalid.
        return !edt_promo_code.text.toString().trim().isBlank()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // The Up arrow closes the screen without setting a result.
            android.R.id.home ->{
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
