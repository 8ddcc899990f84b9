/*
 * Runs a phone-number based forgot-password or change-password flow and renders whatever the
 * ForgotPasswordViewModel publishes. onCreate reads the launch extras, builds the view model
 * through its factory and observes two streams. One is the flow state paired with a message, which
 * drives which form fields are shown or locked. The other is the country-list load status, which
 * decides whether the form, a progress bar or a retry button is visible. The continue button,
 * resend link and back key all branch on forgotpasswordstate, which only the state observer
 * assigns, so a state must have been delivered before those handlers run.
 */
package callavan.com.callavan.ui.forgot.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.Country
import callavan.com.callavan.ui.coutntrycityselection.view.CountryCitySelectionActivity
import callavan.com.callavan.ui.forgot.viewmodel.ForgotPasswordViewModel
import callavan.com.callavan.ui.forgot.viewmodel.ForgotPasswordViewModelFactory
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.signin.adapter.CountryCodeAdapter
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.hideKeyBoard
import callavan.com.callavan.utils.toast
import kotlinx.android.synthetic.main.activity_forgot_password.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ForgotPasswordActivity : BaseActivity() , ForgotPasswordView {

    companion object {
        /**
         * Extra keys written by newInstance and read back in onCreate; both sides must use the
         * same constants.
         */
        val IS__CHANGE_PASSWORD = "is change password"
        val PROFILE_IMAGE = "profile image"
        val COUNTRY = "country"
        val MOBILE = "mobile"

        /**
         * Builds the launch Intent. The country is stored as a Parcelable extra, and the mobile
         * number may be null.
         */
        fun newInstance(
            context: Context,
            ischangepassword: Boolean,
            profileimage: String,
            country : Country?,
            mobile : String?
        ): Intent {
            val intent = Intent(context, ForgotPasswordActivity::class.java)
            intent.putExtra(IS__CHANGE_PASSWORD, ischangepassword)
            intent.putExtra(PROFILE_IMAGE, profileimage)
            intent.putExtra(COUNTRY,country)
            intent.putExtra(MOBILE, mobile)
            return intent
        }

    }

    /**
     * Assigned in onCreate before any observer or click handler can use it.
     */
    lateinit var forgotPasswordViewModel: ForgotPasswordViewModel

    var ischangepassword = false
    var profileimage: String? = null

    /**
     * Initial country and phone number from the extras, applied only once the country list has
     * loaded.
     */
    var initcountryselected : Country? = null
    var initmobileadded : String? = ""

    /**
     * Latest flow state from the view model, read by the continue-button and back-key handlers.
     */
    lateinit var forgotpasswordstate : ForgotPasswordState

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        // Missing extras fall back to false and null, which selects forgot-password mode with no
        // preset number.
        ischangepassword = intent.getBooleanExtra(IS__CHANGE_PASSWORD,false)
        profileimage = intent.getStringExtra(PROFILE_IMAGE)
        initcountryselected = intent.getParcelableExtra(COUNTRY)
        initmobileadded = intent.getStringExtra(MOBILE)

        // The factory receives localized message strings and the mode, so the view model can
        // produce user-facing texts itself.
        val forgotPasswordViewModelFactory = ForgotPasswordViewModelFactory(application,
            getString(R.string.otp_send),
            getString(R.string.something_went_wrong_msg),
            ischangepassword)
        forgotPasswordViewModel =
            ViewModelProvider(this, forgotPasswordViewModelFactory).get(ForgotPasswordViewModel::class.java)

        // Each emission is a pair: the state in first and an accompanying message in second, shown
        // as a toast by several handlers.
        forgotPasswordViewModel.getForgotPasswordState().observe(this, Observer {

            forgotpasswordstate = it.first

            when (forgotpasswordstate){
                ForgotPasswordState.INITIAL_STATE -> {
                    initialPage()
                    // A blank message shows no toast, which is how the back key returns to the
                    // first step silently.
                    if (!it.second.isBlank()){
                        toast(this, it.second)
                    }
                }
                ForgotPasswordState.USER_CHECKING_IN_PROGRESS -> userCheckingInProgress()
                ForgotPasswordState.USER_CHECKING_FAILED -> userCheckingFailed(it.second)
                ForgotPasswordState.USER_ALREADY_HAVE_ACCOUNT -> userHaveAccount(it.second)
                ForgotPasswordState.NEW_USER -> userDontHaveAccount()
                ForgotPasswordState.USER_NOT_SELECTED_CITY -> userNotSelectedCity()
                ForgotPasswordState.FORGOT_PASSWORD_IN_PROGRESS -> forgotPasswordInProgress()
                ForgotPasswordState.FORGOT_PASSWORD_FAILED -> forgotPasswordFailed(it.second)
                ForgotPasswordState.FORGOT_PASSWORD_COMPLETED -> forgotPasswordSuccess()
                else -> {}
            }

        })

        // Country loading is tracked separately from the flow state, and its handlers only toggle
        // the main scroll view, progress bar and retry button.
        forgotPasswordViewModel.getCountryList().observe(this, Observer {
            when (it.dataLoadStatusEnum) {
                DataLoadStatusEnum.IDLE -> initialPage()
                DataLoadStatusEnum.STARTED -> startedLoadingCountryList()
                DataLoadStatusEnum.SUCCESS -> countryListLoaded(it)
                DataLoadStatusEnum.FAILED -> countryListLoadFailed(it.error?.message)
            }
        })


        // Change-password mode shows the passed profile image; forgot-password mode passes an
        // empty path, so the placeholder icon is used.
        if (ischangepassword) {
            txt_title.text = getString(R.string.change_password_caps)
            CommonUtils.loadImage(
                this,
                profileimage,
                R.drawable.user_icon,
                img_profile
            )
        } else {
            txt_title.text = getString(R.string.forgot_password_caps)
            CommonUtils.loadImage(
                this,
                "",
                R.drawable.user_icon,
                img_profile
            )
        }

    }

    /**
     * The full form is shown for a moment, but the screen closes right after the toast, so the
     * completed state is never interactive.
     */
    private fun forgotPasswordSuccess() {
        spnr_country_code.isEnabled = false
        edt_phone.isEnabled = false
        edt_otp.visibility = View.VISIBLE
        txt_resend_otp.visibility = View.VISIBLE
        edt_new_password.visibility = View.VISIBLE
        edt_confirm_password.visibility = View.VISIBLE
        btn_continue.visibility = View.VISIBLE
        llyt_checking_user.visibility = View.INVISIBLE
        if (!ischangepassword){
            toast(this, getString(R.string.please_login))
        }else{
            toast(this, getString(R.string.password_changed_msg))
        }
        finish()
    }

    /**
     * In change-password mode the country and phone stay locked because the number comes from the
     * extras.
     */
    override fun initialPage() {
        spnr_country_code.isEnabled = !ischangepassword
        edt_phone.isEnabled = !ischangepassword
        edt_otp.visibility = View.GONE
        edt_new_password.visibility = View.GONE
        edt_confirm_password.visibility = View.GONE
        txt_resend_otp.visibility = View.GONE
        btn_continue.visibility = View.VISIBLE
        llyt_checking_user.visibility = View.INVISIBLE

        sv_main.visibility = View.VISIBLE
        pb_main.visibility = View.GONE
        btn_retry.visibility = View.GONE

    }

    /**
     * INVISIBLE rather than GONE keeps the button's layout space while preventing a second tap
     * during the check.
     */
    private fun userCheckingInProgress() {
        spnr_country_code.isEnabled = false
        edt_phone.isEnabled = false
        edt_otp.visibility = View.GONE
        txt_resend_otp.visibility = View.GONE
        edt_new_password.visibility = View.GONE
        edt_confirm_password.visibility = View.GONE
        btn_continue.visibility = View.INVISIBLE
        txt_loading_msg.text = getString(R.string.checking_user_msg)
        llyt_checking_user.visibility = View.VISIBLE
    }

    /**
     * Restores the first-step layout so the user can correct the number and press continue again.
     */
    private fun userCheckingFailed(errormsg : String?) {
        spnr_country_code.isEnabled = !ischangepassword
        edt_phone.isEnabled = !ischangepassword
        edt_otp.visibility = View.GONE
        txt_resend_otp.visibility = View.GONE
        edt_new_password.visibility = View.GONE
        edt_confirm_password.visibility = View.GONE
        btn_continue.visibility = View.VISIBLE
        llyt_checking_user.visibility = View.INVISIBLE

        sv_main.visibility = View.VISIBLE
        pb_main.visibility = View.GONE
        btn_retry.visibility = View.GONE

        if (!errormsg.isNullOrBlank()){
            toast(this, errormsg)
        }
    }

    override fun shownewpasswordform() {

    }

    /**
     * No form is shown for an unregistered number; the view model is sent back to INITIAL_STATE
     * with a message, which the observer then toasts.
     */
    override fun userDontHaveAccount() {
        forgotPasswordViewModel.moveToInitialState(getString(R.string.not_registered_msg))
    }

    /**
     * The phone and country are locked here, so the number later sent with the new password is the
     * one that was checked.
     */
    override fun userHaveAccount(message: String?) {
        spnr_country_code.isEnabled = false
        edt_phone.isEnabled = false
        edt_otp.visibility = View.VISIBLE
        txt_resend_otp.visibility = View.VISIBLE
        edt_new_password.visibility = View.VISIBLE
        edt_confirm_password.visibility = View.VISIBLE
        btn_continue.visibility = View.VISIBLE
        llyt_checking_user.visibility = View.INVISIBLE
        if (!message.isNullOrBlank()){
            toast(this, message)
        }
    }

    /**
     * Redirects to country and city selection and closes this screen, so the user restarts from
     * there.
     */
    private fun userNotSelectedCity() {
        toast(this, getString(R.string.please_select_city))
        startActivity(CountryCitySelectionActivity.newInstance(this))
        finish()
    }

    override fun userEnteredPhoneNo() {

    }

    override fun sendotp() {

    }

    /**
     * Keeps the OTP and password fields visible but hides the continue button while the change
     * request runs.
     */
    private fun forgotPasswordInProgress() {
        spnr_country_code.isEnabled = false
        edt_phone.isEnabled = false
        edt_otp.visibility = View.VISIBLE
        txt_resend_otp.visibility = View.VISIBLE
        edt_new_password.visibility = View.VISIBLE
        edt_confirm_password.visibility = View.VISIBLE
        btn_continue.visibility = View.INVISIBLE
        txt_loading_msg.text = getString(R.string.changing_password_in_progress)
        llyt_checking_user.visibility = View.VISIBLE
    }

    /**
     * The fields keep their contents and the continue button returns, so pressing it submits again
     * in FORGOT_PASSWORD_FAILED state.
     */
    private fun forgotPasswordFailed(second: String?) {
        spnr_country_code.isEnabled = false
        edt_phone.isEnabled = false
        edt_otp.visibility = View.VISIBLE
        txt_resend_otp.visibility = View.VISIBLE
        edt_new_password.visibility = View.VISIBLE
        edt_confirm_password.visibility = View.VISIBLE
        btn_continue.visibility = View.VISIBLE
        llyt_checking_user.visibility = View.GONE

        toast(this, second)
    }

    /**
     * Only the whole form is hidden behind the progress bar; flow-state widgets are left as they
     * are.
     */
    private fun startedLoadingCountryList() {
        sv_main.visibility = View.GONE
        pb_main.visibility = View.VISIBLE
        btn_retry.visibility = View.GONE
    }


    /**
     * A null error message shows only the retry button, with no toast.
     */
    fun countryListLoadFailed(message: String?) {
        sv_main.visibility = View.GONE
        pb_main.visibility = View.GONE
        btn_retry.visibility = View.VISIBLE
        message?.let { toast(this, it) }
    }


    /**
     * Pushes the initial country into the view model, then looks up the view model's selected
     * country in the list by country_id. For example, with ids [1, 4, 7] and a selected id of 4,
     * the index is 1 and the spinner is set to position 1.
     */
    private fun countryListLoaded(countrylistersponse: DataLoadStatus<ArrayList<Country>>) {
        sv_main.visibility = View.VISIBLE
        pb_main.visibility = View.GONE
        btn_retry.visibility = View.GONE

        countrylistersponse.data?.let {

            // An empty or null list, or no selected country, falls through to the redirect at the
            // end.
            if (it.isNotEmpty()) {
                setCountryCodeAdapter(it)
                initcountryselected?.let { it1 -> forgotPasswordViewModel.setSelectedCountry(it1) }
                forgotPasswordViewModel.countryselected?.let {itcountry ->

                    var selectedcountryindex = -1

                    it.forEachIndexed { index, country ->
                        if (itcountry.country_id == country.country_id){
                            selectedcountryindex = index
                        }
                    }

                    // A selected country that is not in the loaded list closes the screen without
                    // the redirect.
                    if (selectedcountryindex >= 0) {
                        spnr_country_code.setSelection(selectedcountryindex)
                        setMobileLength(itcountry, true)
                    }else{
                        finish()
                    }

                    // Leaves the method so the redirect below runs only when no country could be
                    // selected.
                    return
                }
            }

        }
        finish()
        startActivity(Intent(this, CountryCitySelectionActivity::class.java))
    }


    /**
     * Limits the phone field to the country's mobile_length. The true flag comes only from
     * countryListLoaded and restores the preset number. The false flag comes from the spinner
     * listener, which clears the field when the country changes in forgot-password mode. In
     * change-password mode the preset number is always written back because the field is disabled.
     */
    private fun setMobileLength(
        country : Country,
        setinitalmobiledata: Boolean
    ) {
        edt_phone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(country.mobile_length))
        if (!ischangepassword) {
            if (setinitalmobiledata) {
                // Fill in the number a moment later, after the spinner selection has reset the field
                CoroutineScope(Dispatchers.Main).launch {
                    delay(500)
                    edt_phone.setText(if (initmobileadded.isNullOrBlank()) "" else initmobileadded)
                }
            }else{
                edt_phone.setText("")
            }
        }else{
            edt_phone.setText(if (initmobileadded.isNullOrBlank()) "" else initmobileadded)
        }

    }

    override fun moveSignInSignUpOption() {

    }

    /**
     * Requires an exact length match after trimming the ends. With mobile_length 10, " 9876543210
     * " passes but a 9-digit number fails. It assumes the country adapter is already set, because
     * it casts the selected item.
     */
    override fun validatePhoneNo(): Boolean {
        val selectedcountry = spnr_country_code.selectedItem as Country
        val phoneno = edt_phone.text.toString().trim()
        return phoneno.isNotEmpty() && phoneno.length == selectedcountry.mobile_length
    }

    override fun checkUserExisting(countrycode: String, phone: String) {
        forgotPasswordViewModel.checkUserIsExisting(countrycode, phone)
    }

    /**
     * Only checks that the four fields are non-empty; the password match and the OTP are checked
     * in validateForgotPassword.
     */
    override fun validateOtpAndNewPassword(): Boolean {
        val phone = edt_phone.text.toString().trim()
        val otp = edt_otp.text.toString().trim()
        val newpassword = edt_new_password.text.toString().trim()
        val confiirmpassword = edt_confirm_password.text.toString().trim()
        return phone.isNotEmpty() && otp.isNotEmpty() && newpassword.isNotEmpty() && confiirmpassword.isNotEmpty()
    }

    override fun forgotPassword(phone: String, newpassword: String) {
        forgotPasswordViewModel.forgotPassword(phone, newpassword)
    }

    /**
     * A null list leaves the spinner without an adapter or listener.
     */
    private fun setCountryCodeAdapter(usercountries: ArrayList<Country>?) {
        if (usercountries != null) {
            spnr_country_code.adapter = CountryCodeAdapter(
                this,
                R.layout.item_country_code,
                countries = usercountries
            )

            spnr_country_code.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The spinner fires this for programmatic selections too, including the
                    // setSelection in countryListLoaded. That is why setMobileLength is called
                    // with false here, and why the preset number is applied later.
                    forgotPasswordViewModel.setSelectedCountry(spnr_country_code.selectedItem as Country)
                    setMobileLength(spnr_country_code.selectedItem as Country, false)
                }

            }
        }
    }

    /**
     * The listeners are attached on every onStart, and each call replaces the previous listener.
     */
    override fun onStart() {
        super.onStart()
        btn_continue.setOnClickListener {
            this.hideKeyBoard()
            // Taps in any other state do nothing, such as while a check or a password change is in
            // progress.
            when(forgotpasswordstate){
                ForgotPasswordState.INITIAL_STATE -> validateAndCheckUser()
                ForgotPasswordState.USER_CHECKING_FAILED -> validateAndCheckUser()
                ForgotPasswordState.USER_ALREADY_HAVE_ACCOUNT -> validateForgotPassword()
                ForgotPasswordState.FORGOT_PASSWORD_FAILED -> validateForgotPassword()
                else -> {}
            }
        }

        // Retrying reloads the countries, and the country observer again switches between the
        // progress bar, the form and the retry button.
        btn_retry.setOnClickListener {
            forgotPasswordViewModel.loadAllCountriesFromServer()
        }

        // Reuses the same phone validation as the first step before asking the view model to
        // resend the code.
        txt_resend_otp.setOnClickListener {
            this.hideKeyBoard()
            if (validatePhoneNo()){
                val phone = edt_phone.text.toString().trim()
                val selectedcountry = spnr_country_code.selectedItem as Country
                forgotPasswordViewModel.resendOtp(selectedcountry.country_code, phone)
            }else{
                toast(this, getString(R.string.phone_validation_msg))
            }
        }
    }

    /**
     * Checks run in order: all fields filled, passwords equal, then the OTP compared locally
     * through otpSame, before any request is sent.
     */
    private fun validateForgotPassword() {
        if (validateOtpAndNewPassword()){
            if (!passwordsAreSame()){
                toast(this, getString(R.string.passwords_not_matching_msg))
            }else{
                val otp = edt_otp.text.toString().trim()
                if (forgotPasswordViewModel.otpSame(otp)){
                    forgotPassword(
                        edt_phone.text.toString().trim(),
                        edt_new_password.text.toString().trim()
                    )
                }else{
                    toast(this, getString(R.string.otp_invalid_msg))
                }
            }
        }else{
            toast(this, getString(R.string.data_validation_msg))
        }
    }

    /**
     * Sends the selected country's country_code with the trimmed phone number to the view model's
     * existence check.
     */
    private fun validateAndCheckUser() {
        if (validatePhoneNo()){
            val phone = edt_phone.text.toString().trim()
            val selectedcountry = spnr_country_code.selectedItem as Country
            checkUserExisting(selectedcountry.country_code, phone)
        }else{
            toast(this, getString(R.string.phone_validation_msg))
        }
    }

    /**
     * Both values are trimmed, so leading or trailing spaces do not cause a mismatch, and the
     * trimmed password is the one submitted.
     */
    private fun passwordsAreSame() = edt_new_password.text.toString().trim().equals(edt_confirm_password.text.toString().trim())

    /**
     * From any later step, back returns to the first step with an empty message, so no toast
     * appears; only INITIAL_STATE leaves the screen.
     */
    override fun onBackPressed() {
        when(forgotpasswordstate){
            ForgotPasswordState.INITIAL_STATE -> super.onBackPressed()
            else -> forgotPasswordViewModel.moveToInitialState("")
        }
    }

}
