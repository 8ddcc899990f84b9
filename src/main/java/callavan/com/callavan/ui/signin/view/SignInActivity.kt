/*
 * Drives a phone-number sign-in and sign-up screen: it renders whatever SignInState the
 * SignInViewModel publishes and sends user input back to that view model. onCreate subscribes to
 * two streams, one of state/message pairs that picks a rendering method and one of country-list
 * load results that fills the country-code spinner, and it sets up the terms link and the keyboard
 * listener. onStart wires the buttons, and the Continue button acts according to the last observed
 * signinstate, so the view model's state is the only thing that selects what a tap does. Every
 * rendering method sets visibility for the same group of form views, so the screen depends only on
 * the current state and never on the previous one. Login or sign-up success ends the activity with
 * RESULT_OK, and a missing country or city sends the user to CountryCitySelectionActivity instead.
 */
package callavan.com.callavan.ui.signin.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.Country
import callavan.com.callavan.ui.coutntrycityselection.view.CountryCitySelectionActivity
import callavan.com.callavan.ui.forgot.view.ForgotPasswordActivity
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.signin.adapter.CountryCodeAdapter
import callavan.com.callavan.ui.signin.viewmodel.SignInViewModel
import callavan.com.callavan.ui.signin.viewmodel.SignInViewModelFactory
import callavan.com.callavan.ui.termsandconditions.enums.TermsPolicyType
import callavan.com.callavan.ui.termsandconditions.view.TermsAndConditonsActivity
import callavan.com.callavan.utils.hideKeyBoard
import callavan.com.callavan.utils.isValidEmail
import callavan.com.callavan.utils.toast
import callavan.com.callavan.utils.customviews.MyTextWatcher
import callavan.com.callavan.utils.customviews.RelativeLayoutThatDetectKeyboard
import kotlinx.android.synthetic.main.activity_sign_in.*

class SignInActivity : BaseActivity(), SigninView {

    // Created in onCreate through SignInViewModelFactory; every network action and the selected
    // country live here, not in the activity.
    lateinit var signinViewModel: SignInViewModel
    // Last state received from the view model's state stream. The Continue button and back press
    // read it, so they rely on the observer having delivered at least one value first.
    lateinit var signinstate: SignInState
    // Kept in a field so onStart can remove the previous watcher before adding a new one.
    var mobiletextwatcher: MyTextWatcher? = null

    companion object
    {
        // Builds a plain intent for this screen; callers that want the RESULT_OK set on success
        // must start it for a result.
        fun newIntent(context: Context):Intent
        {
            return Intent(context,SignInActivity::class.java)
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)
        // The two strings are resolved from resources here and handed to the view model through
        // its factory.
        val factory= SignInViewModelFactory(application,getString(R.string.otp_send),getString(R.string.something_went_wrong_msg))
        signinViewModel= ViewModelProvider(this,factory).get(SignInViewModel::class.java)
        // Each emission is a pair of the new state and a message. A non-blank message is toasted
        // before the screen is redrawn; a blank one shows nothing.
        signinViewModel.getSignInState().observe(this, Observer {
            signinstate=it.first
            if(!it.second.isBlank())
            {
                toast(this,it.second)

            }
            // Several states share one handler: all three completed states go to
            // loginOrSignUpCompleted.
            when(signinstate)
            {
               SignInState.INITIAL_STATE->initialPage()
                SignInState.USER_CHECKING_IN_PROGRESS->userCheckingInProgress()
                SignInState.USER_CHECKING_FAILED-> userCheckingFailed()
                SignInState.NEW_USER->userDontHaveAccount()
                SignInState.USER_ALREADY_HAVE_ACCOUNT_SHOWING_PASSWORD->userHaveAccountShowingPasswordOption()
                SignInState.USER_ALREADY_HAVE_ACCOUNT_SHOWING_OTP->userHaveAccountShowingOtpOption()
                SignInState.LOGIN_CHECKING_IN_PROGRESS_PASSWORD->userLoginInProgressPassword()
                SignInState.LOGIN_CHECKING_IN_PROGRESS_OTP->userLoginInProgressOtp()
                SignInState.LOGIN_FAILED_PASSWORD->userLoginFailedPassword()
                SignInState.LOGIN_FAILED_OTP->userLoginFailedOtp()
                SignInState.LOGIN_COMPLETED_PASSWORD->loginOrSignUpCompleted()
                SignInState.LOGIN_COMPLETED_OTP->loginOrSignUpCompleted()
                SignInState.SIGNUP_COMPLETED->loginOrSignUpCompleted()
                SignInState.USER_NOT_SELECTED_CITY->userNotSelectedCity()
                SignInState.SIGNUP_IN_PROGRESS->signUpInProgress()
                SignInState.SIGNUP_FAILED->signUpFailed()



            }





        })


        // Handles loading of the country list, which the spinner and phone-length rules depend on:
        // IDLE shows the plain form, STARTED shows the progress bar, SUCCESS fills the spinner,
        // and FAILED shows Retry.
        signinViewModel.getCountryList().observe(this, Observer {
            when(it.dataLoadStatusEnum)
            {
                DataLoadStatusEnum.IDLE->initialPage()

                DataLoadStatusEnum.STARTED->
                {
                    startedLoadingCountryList()
                }

                DataLoadStatusEnum.SUCCESS->
                {
                    countryListLoaded(it)
                }

                DataLoadStatusEnum.FAILED->
                {
                    // If the error or its message is null, countryListLoadFailed is not called, so
                    // the retry UI does not appear for that emission.
                    it.error?.message?.let { countryListLoadFailed(it) }
                }

            }



        })


        // Prefills the refer-code field with whatever the view model holds, before the user
        // reaches the sign-up fields.
        edt_refer_code.setText(signinViewModel.getReferCode())

        // The policy text is the lead-in string followed by the terms string. Only the terms part
        // becomes the link.
        val spannableString = SpannableStringBuilder(getString(R.string.signup_policies_start)+getString(R.string.terms_and_conditions_small))

        // The span runs from the lead-in's length to the combined length. For example, a
        // 20-character lead-in and a 10-character terms string give the range 20 to 30, covering
        // just the terms words. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of
        // the link.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {

                showTermsAndConditions()

            }
        },getString(R.string.signup_policies_start).length,(getString(R.string.signup_policies_start)+getString(R.string.terms_and_conditions_small)).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // Colours the same range so the clickable words stand out from the lead-in.
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.text_dark_blue)),
            getString(R.string.signup_policies_start).length,(getString(R.string.signup_policies_start)+getString(R.string.terms_and_conditions_small)).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        txt_policy.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan. The
        // transparent highlight on the next line stops a tint from flashing over the link when it
        // is tapped.
        txt_policy.setMovementMethod(LinkMovementMethod.getInstance())
        txt_policy.setHighlightColor(Color.TRANSPARENT);

        // The custom root layout reports keyboard visibility. The background image is hidden while
        // the keyboard is up and restored when it closes.
        rlyt_main.listner = (object : RelativeLayoutThatDetectKeyboard.MyKeyboardListener
        {
            override fun softKeyboardStatus(isshowing: Boolean) {

                img_background.visibility=if(isshowing)View.GONE else View.VISIBLE


            }


        })






    }

    // Opens the terms screen, with TermsPolicyType.TERMS passed as the extra so that screen knows
    // which document to show.
    private fun showTermsAndConditions() {
        var intent= Intent(this,TermsAndConditonsActivity::class.java)
        intent.putExtra(TermsAndConditonsActivity.TERMS_TYPE,TermsPolicyType.TERMS)
        startActivity(intent)
    }

    // Reached when the view model reports no city chosen. It sends the user to country/city
    // selection and closes this screen, so back does not return here.
    private fun userNotSelectedCity() {

        toast(this,getString(R.string.please_select_city))
        startActivity(CountryCitySelectionActivity.newInstance(this))
        finish()
    }

    // Same layout as the initial page: phone entry is unlocked again so the number can be
    // corrected and rechecked.
    private fun userCheckingFailed() {
        spnr_country_code.isEnabled=true
        edt_phone.isEnabled=true
        edt_otp.visibility=View.GONE
        edt_password.visibility=View.GONE
        txt_sign_in_with_otp.visibility=View.GONE
        txt_forgot_password.visibility=View.GONE
        txt_resend_otp.visibility=View.GONE
        edt_email.visibility=View.GONE
        edt_name.visibility=View.GONE
        edt_new_password.visibility=View.GONE
        edt_refer_code.visibility=View.GONE
        txt_policy.visibility=View.GONE
        btn_continue.visibility=View.VISIBLE
        llyt_checking_user.visibility=View.INVISIBLE
    }

    // Keeps the password layout after a failed password login so the user can retry. Phone and
    // country stay locked to the number already checked.
    private fun userLoginFailedPassword() {

        spnr_country_code.isEnabled=false
        edt_phone.isEnabled=false
        edt_otp.visibility=View.GONE
        edt_password.visibility=View.VISIBLE
        txt_sign_in_with_otp.text=getString(R.string.sign_in_with_otp)
        txt_sign_in_with_otp.visibility=View.VISIBLE
        txt_forgot_password.visibility=View.VISIBLE
        txt_resend_otp.visibility=View.GONE
        edt_email.visibility=View.GONE
        edt_name.visibility=View.GONE
        edt_new_password.visibility=View.GONE
        edt_refer_code.visibility=View.GONE
        txt_policy.visibility=View.GONE
        btn_continue.visibility=View.VISIBLE
        llyt_checking_user.visibility=View.GONE
    }


    // Keeps the OTP layout after a failed OTP login, with resend still offered. The toggle label
    // offers switching back to password.
    private fun userLoginFailedOtp() {
        spnr_country_code.isEnabled=false
        edt_phone.isEnabled=false
        edt_otp.visibility=View.VISIBLE
        edt_password.visibility=View.GONE
        txt_sign_in_with_otp.text=getString(R.string.sign_in_with_password)
        txt_sign_in_with_otp.visibility=View.VISIBLE
        txt_forgot_password.visibility=View.VISIBLE
        txt_resend_otp.visibility=View.VISIBLE
        edt_email.visibility=View.GONE
        edt_name.visibility=View.GONE
        edt_new_password.visibility=View.GONE
        edt_refer_code.visibility=View.GONE
        txt_policy.visibility=View.GONE
        btn_continue.visibility=View.VISIBLE
        llyt_checking_user.visibility=View.GONE
    }


    // Password layout with Continue hidden and the progress row showing the sign-in message.
    // Hiding Continue prevents a second submit while the request runs.
    private fun userLoginInProgressPassword()
    {
        spnr_country_code.isEnabled=false
        edt_phone.isEnabled=false
        edt_otp.visibility=View.GONE
        edt_password.visibility=View.VISIBLE
        txt_sign_in_with_otp.text=getString(R.string.sign_in_with_otp)
        txt_sign_in_with_otp.visibility=View.VISIBLE
        txt_forgot_password.visibility=View.VISIBLE
        txt_resend_otp.visibility=View.GONE
        edt_email.visibility=View.GONE
        edt_name.visibility=View.GONE
        edt_new_password.visibility=View.GONE
        edt_refer_code.visibility=View.GONE
        txt_policy.visibility=View.GONE
        btn_continue.visibility=View.INVISIBLE
        txt_loading_msg.text=getString(R.string.sign_in_progress)
        llyt_checking_user.visibility=View.VISIBLE
    }

    // OTP counterpart of userLoginInProgressPassword: the same locking and progress row, with the
    // OTP field and resend link shown.
    private fun userLoginInProgressOtp()
    {
        spnr_country_code.isEnabled=false
        edt_phone.isEnabled=false
        edt_otp.visibility=View.VISIBLE
        edt_password.visibility=View.GONE
        txt_sign_in_with_otp.text=getString(R.string.sign_in_with_password)
        txt_sign_in_with_otp.visibility=View.VISIBLE
        txt_forgot_password.visibility=View.VISIBLE
        txt_resend_otp.visibility=View.VISIBLE
        edt_email.visibility=View.GONE
        edt_name.visibility=View.GONE
        edt_new_password.visibility=View.GONE
        edt_refer_code.visibility=View.GONE
        txt_policy.visibility=View.GONE
        btn_continue.visibility=View.INVISIBLE
        txt_loading_msg.text=getString(R.string.sign_in_progress)
        llyt_checking_user.visibility=View.VISIBLE
    }

    // Keeps all the sign-up fields visible, so the entered data stays on screen, while the
    // progress row replaces Continue.
    private fun signUpInProgress()
    {
        spnr_country_code.isEnabled=false
        edt_phone.isEnabled=false
        edt_otp.visibility=View.VISIBLE
        edt_password.visibility=View.GONE
        txt_forgot_password.visibility=View.GONE
        txt_sign_in_with_otp.visibility=View.GONE
        txt_resend_otp.visibility=View.VISIBLE
        edt_email.visibility=View.VISIBLE
        edt_name.visibility=View.VISIBLE
        edt_new_password.visibility=View.VISIBLE
        edt_refer_code.visibility=View.VISIBLE
        txt_policy.visibility=View.VISIBLE
        btn_continue.visibility=View.INVISIBLE
        txt_loading_msg.text=getString(R.string.sign_up_in_progress)
        llyt_checking_user.visibility=View.VISIBLE


    }

    // Restores Continue on the full sign-up form so the user can edit the fields and submit again.
    private fun signUpFailed()
    {
        spnr_country_code.isEnabled=false
        edt_phone.isEnabled=false
        edt_otp.visibility=View.VISIBLE
        edt_password.visibility=View.GONE
        txt_forgot_password.visibility=View.GONE
        txt_sign_in_with_otp.visibility=View.GONE
        txt_resend_otp.visibility=View.VISIBLE
        edt_email.visibility=View.VISIBLE
        edt_name.visibility=View.VISIBLE
        edt_new_password.visibility=View.VISIBLE
        edt_refer_code.visibility=View.VISIBLE
        txt_policy.visibility=View.VISIBLE
        btn_continue.visibility=View.VISIBLE
        llyt_checking_user.visibility=View.GONE
    }


    // Fills the spinner and selects the country the view model already holds. When the list is
    // null or empty, or no country is held, the screen closes and opens country/city selection
    // instead.
    private fun countryListLoaded(countrylistersponse: DataLoadStatus<ArrayList<Country>>)
    {
        sv_main.visibility=View.VISIBLE
        pb_main.visibility=View.GONE
        btn_retry.visibility=View.GONE
        val list=countrylistersponse.data
        if(list!=null&& list.isNotEmpty())
        {
            setCountryCodeAdapter(list)
            val countryselected=signinViewModel.countryselected

            if(countryselected!=null)
            {

                // Stays -1 if no entry matches. forEachIndexed keeps scanning, so with duplicate
                // country_id values the last match wins.
                var selectionindex:Int=-1
                list.forEachIndexed { index, country ->

                    if(countryselected.country_id==country.country_id)
                    {
                        selectionindex=index
                    }
                }


                if(selectionindex>=0)
                {
                    // setMobileLength runs after the selection. It also clears the phone field, so
                    // any earlier input is dropped.
                    spnr_country_code.setSelection(selectionindex)
                    setMobileLength(countryselected)

                }
            }
            else
            {
                // finish() only marks the activity to close; startActivity on the next line still
                // runs.
                finish()
                startActivity(Intent(this,CountryCitySelectionActivity::class.java))

            }

        }
        else
        {
            finish()
            startActivity(Intent(this,CountryCitySelectionActivity::class.java))
        }




    }


    // Hides the form and shows only the progress bar while countries load.
    private fun startedLoadingCountryList()
    {
        sv_main.visibility=View.GONE
        pb_main.visibility=View.VISIBLE
        btn_retry.visibility=View.GONE


    }


    // Hides both the form and the progress bar, leaving Retry, which reloads through
    // loadAllCountriesFromServer.
    fun countryListLoadFailed(message:String)
    {
        sv_main.visibility=View.GONE
        pb_main.visibility=View.GONE
        btn_retry.visibility=View.VISIBLE
        toast(this,message)

    }

    // Shown while the view model checks whether the number has an account. Inputs are locked and
    // Continue is hidden so the number cannot change mid-check.
    private fun userCheckingInProgress()
    {

        spnr_country_code.isEnabled=false
        edt_phone.isEnabled=false
        edt_otp.visibility=View.GONE
        edt_password.visibility=View.GONE
        txt_sign_in_with_otp.visibility=View.GONE
        txt_forgot_password.visibility=View.GONE
        txt_resend_otp.visibility=View.GONE
        edt_email.visibility=View.GONE
        edt_name.visibility=View.GONE
        edt_new_password.visibility=View.GONE
        edt_refer_code.visibility=View.GONE
        txt_policy.visibility=View.GONE
        btn_continue.visibility=View.INVISIBLE
        txt_loading_msg.text=getString(R.string.checking_user_msg)
        llyt_checking_user.visibility=View.VISIBLE



    }
    // Unlocked phone entry with only Continue. Unlike the other state methods, it also restores
    // the main form and hides the loader and Retry, because the country-list IDLE status uses it
    // too.
    override fun initialPage() {

        spnr_country_code.isEnabled=true
        edt_phone.isEnabled=true
        edt_otp.visibility=View.GONE
        edt_password.visibility=View.GONE
        txt_sign_in_with_otp.visibility=View.GONE
        txt_forgot_password.visibility=View.GONE
        txt_resend_otp.visibility=View.GONE
        edt_email.visibility=View.GONE
        edt_name.visibility=View.GONE
        edt_new_password.visibility=View.GONE
        edt_refer_code.visibility=View.GONE
        txt_policy.visibility=View.GONE
        btn_continue.visibility=View.VISIBLE
        llyt_checking_user.visibility=View.INVISIBLE
        sv_main.visibility=View.VISIBLE
        pb_main.visibility=View.GONE
        btn_retry.visibility=View.GONE

    }

    // Accepts the number only when its trimmed length equals the selected country's mobile_length.
    // For example, with mobile_length 10, "98765" fails and a 10-digit number passes. A
    // mobile_length of 0 never passes, because an empty number is rejected first. The spinner must
    // already hold a Country.
    override fun validatePhoneNo(): Boolean {

        val country=spnr_country_code.selectedItem as Country
        val phone=edt_phone.text.toString().trim()
        if(phone.isEmpty()||phone.length!=country.mobile_length)
        {
            return false
        }
        else
        {
            return true
        }

    }

    // Delegates to the view model, which answers by emitting a new state.
    override fun checkUserExisting(countrycode: String, phone: String) {

        signinViewModel.checkUserIsExisting(countrycode, phone)
    }

    // Existing account in password mode. The toggle link offers OTP, and forgot-password is
    // available.
    override fun userHaveAccountShowingPasswordOption() {
        spnr_country_code.isEnabled=false
        edt_phone.isEnabled=false
        edt_otp.visibility=View.GONE
        edt_password.visibility=View.VISIBLE
        txt_sign_in_with_otp.text=getString(R.string.sign_in_with_otp)
        txt_sign_in_with_otp.visibility=View.VISIBLE
        txt_forgot_password.visibility=View.VISIBLE
        txt_resend_otp.visibility=View.GONE
        edt_email.visibility=View.GONE
        edt_name.visibility=View.GONE
        edt_new_password.visibility=View.GONE
        edt_refer_code.visibility=View.GONE
        txt_policy.visibility=View.GONE
        btn_continue.visibility=View.VISIBLE
        llyt_checking_user.visibility=View.INVISIBLE
    }

    // Existing account in OTP mode. The toggle link offers password, and resend OTP is shown.
    override fun userHaveAccountShowingOtpOption() {
        spnr_country_code.isEnabled=false
        edt_phone.isEnabled=false
        edt_otp.visibility=View.VISIBLE
        edt_password.visibility=View.GONE
        txt_forgot_password.visibility=View.VISIBLE
        txt_sign_in_with_otp.text=getString(R.string.sign_in_with_password)
        txt_sign_in_with_otp.visibility=View.VISIBLE
        txt_resend_otp.visibility=View.VISIBLE
        edt_email.visibility=View.GONE
        edt_name.visibility=View.GONE
        edt_new_password.visibility=View.GONE
        edt_refer_code.visibility=View.GONE
        txt_policy.visibility=View.GONE
        btn_continue.visibility=View.VISIBLE
        llyt_checking_user.visibility=View.INVISIBLE
    }

    override fun userEnteredPhoneNo() {


    }
    override fun userEntersPassword() {

    }
    // Only checks that both fields are non-blank. The number's length is not rechecked here.
    override fun validatePhoneNoAndPassword(): Boolean {
        val phone=edt_phone.text.toString().trim()
        val password=edt_password.text.toString().trim()
        if(phone.isBlank()||password.isBlank())
        {
            return false
        }
        else
        {
            return true
        }
    }

    // Same non-blank check as the password variant, applied to the OTP field.
    override fun validatePhoneNoAndOtp(): Boolean {
        val phone=edt_phone.text.toString().trim()
        val otp=edt_otp.text.toString().trim()
        if(phone.isBlank()||otp.isBlank())
        {
            return false
        }
        else
        {
            return true
        }
    }
    // Passes only the phone and password; no country code is sent on this path.
    override fun login(phone: String, password: String) {

        signinViewModel.loginUser(phone,password)
    }

    override fun userEntersOtpEmailAndName() {

    }
    // New-user layout: OTP, email, name, new password, refer code and the policy text appear,
    // while the password-login options stay hidden.
    override fun userDontHaveAccount() {
        spnr_country_code.isEnabled=false
        edt_phone.isEnabled=false
        edt_otp.visibility=View.VISIBLE
        edt_password.visibility=View.GONE
        txt_sign_in_with_otp.visibility=View.GONE
        txt_forgot_password.visibility=View.GONE
        txt_resend_otp.visibility=View.VISIBLE
        edt_email.visibility=View.VISIBLE
        edt_name.visibility=View.VISIBLE
        edt_new_password.visibility=View.VISIBLE
        edt_refer_code.visibility=View.VISIBLE
        txt_policy.visibility=View.VISIBLE
        btn_continue.visibility=View.VISIBLE
        llyt_checking_user.visibility=View.INVISIBLE
    }

    // Checks five trimmed fields, including the new password, for emptiness. The refer code is
    // optional and is not checked. Email format is checked later in validateAndSignUp.
    override fun validatePhoneOtpEmailName(): Boolean {

        val phone=edt_phone.text.toString().trim()
        val otp=edt_otp.text.toString().trim()
        val email=edt_email.text.toString().trim()
        val name=edt_name.text.toString().trim()
        val newpass=edt_new_password.text.toString().trim()
        if(phone.isEmpty()||otp.isEmpty()||email.isEmpty()||name.isEmpty()||newpass.isEmpty())
        {
            return false
        }
        else
        {
            return true
        }
    }

    override fun signUp(
        countrycode: String,
        phone: String,
        email: String,
        name: String,
        newpassword: String,
        otp: String,
        refercode: String
    ) {
        // The view model receives name before email, unlike this method's parameter order.
        signinViewModel.signUpUser(countrycode,phone,name,email,newpassword,otp,refercode)
    }

    // Locks the phone inputs, then sets RESULT_OK before finish() so the result reaches the
    // caller.
    override fun loginOrSignUpCompleted() {
        edt_phone.isEnabled=false
        spnr_country_code.isEnabled=false
        setResult(Activity.RESULT_OK)
        finish()
    }


    // Does nothing for a null list. Otherwise it installs the adapter and a listener that keeps
    // the view model's selected country in step with the spinner.
    private fun setCountryCodeAdapter(usercountries:ArrayList<Country>?)
    {
        if(usercountries!=null)
        {

            spnr_country_code.adapter=CountryCodeAdapter(this,R.layout.item_country_code,countries = usercountries)
            spnr_country_code.onItemSelectedListener=object:AdapterView.OnItemSelectedListener
            {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {


                    // The view model is updated first, so later reads of countryselected, such as
                    // in showForgotPasswordPage, see the new country.
                    val selecteditem=spnr_country_code.selectedItem as Country
                   signinViewModel.setSelectedCountry(selecteditem)

                    val selectedCountry= spnr_country_code.selectedItem as Country
                    // Changing country resets the length limit and clears the typed number.
                    setMobileLength(selectedCountry)
                }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }



        }



    }


    // Caps input at the country's mobile_length with a LengthFilter, so the field can never go
    // past the length that validatePhoneNo requires.
    private fun setMobileLength(country: Country)
    {

        val length=country.mobile_length


        edt_phone.filters= arrayOf(InputFilter.LengthFilter(length))
        // Clearing the text also fires the phone watcher with an empty string. That fails
        // validatePhoneNo, so no user check starts.
        edt_phone.setText("")

    }



    // Listeners are set on every start rather than once in onCreate, which is why the phone
    // watcher is removed and re-added below.
    override fun onStart() {
        super.onStart()

        btn_continue.setOnClickListener {
            hideKeyBoard(this)
            // Chooses an action from the last observed state. Progress, completed, failed-check
            // and other states fall into the empty else branch, so a tap there does nothing.
            when(signinstate)
            {

                SignInState.INITIAL_STATE-> validateAndCheckUser()
                SignInState.USER_ALREADY_HAVE_ACCOUNT_SHOWING_PASSWORD->{
                    validateAndLoginUser()
                }
                SignInState.USER_ALREADY_HAVE_ACCOUNT_SHOWING_OTP->{
                    validateOtpAndLoginUser()
                }
                SignInState.NEW_USER->{
                    validateAndSignUp()

                }

                SignInState.LOGIN_FAILED_PASSWORD->{

                    validateAndLoginUser()

                }


                SignInState.LOGIN_FAILED_OTP->{
                    validateOtpAndLoginUser()

                }
                else->{}




            }

        }
        // Reloads the country list; the country-list observer then moves through STARTED and
        // SUCCESS or FAILED.
        btn_retry.setOnClickListener {
            signinViewModel.loadAllCountriesFromServer()
        }
        // Resend needs a valid number for the selected country and passes its country_code along
        // with the phone.
        txt_resend_otp.setOnClickListener {
            hideKeyBoard(this)
            if(validatePhoneNo())
            {
                val phone=edt_phone.text.toString().trim()
                val selectedCountry= spnr_country_code.selectedItem as Country
                val countrycode=selectedCountry.country_code
                signinViewModel.resendOtp(countrycode,phone)
                



            }
            else
            {
                toast(this,getString(R.string.phone_validation_msg))

            }
        }


        txt_forgot_password.setOnClickListener {
            hideKeyBoard(this)
            showForgotPasswordPage()         }

        // Switches between the password and OTP options through the view model. That needs a valid
        // number, because the view model is given the country code and phone.
        txt_sign_in_with_otp.setOnClickListener {

            if(validatePhoneNo())
            {
                val phone=edt_phone.text.toString().trim()
                val selectedCountry= spnr_country_code.selectedItem as Country
                val countrycode=selectedCountry.country_code
                signinViewModel.togglePasswordOtpOptionCurrentlyShowing(countrycode,phone)
            }
            else
            {
                toast(this,getString(R.string.phone_validation_msg))

            }

        }

        // Without this removal, each return to onStart would add another watcher, and one
        // keystroke would start the user check several times.
        if(mobiletextwatcher!=null) edt_phone.removeTextChangedListener(mobiletextwatcher!!)

        mobiletextwatcher=object:MyTextWatcher()
        {
            // Starts the user check as soon as the number reaches the exact length. For example,
            // with mobile_length 10, typing the tenth digit triggers it. Shorter input is ignored
            // silently, because validatePhoneNo is checked before validateAndCheckUser runs.
            override fun textChanged(data: String) {

                if(validatePhoneNo())
                {
                    validateAndCheckUser()
                }

            }

        }
        edt_phone.addTextChangedListener(mobiletextwatcher)

    }

    // Before any network call, the entered OTP is compared through otpSame. A mismatch only shows
    // a toast.
    private fun validateOtpAndLoginUser() {
        if(validatePhoneNoAndOtp()) {

            val phone = edt_phone.text.toString().trim()
            val otp = edt_otp.text.toString().trim()

            if(signinViewModel.otpSame(otp)) {

                loginWithOtp(phone,otp)
            }
            else
            {
                toast(this,getString(R.string.otp_invalid_msg))
            }



        }
        else
        {
            toast(this,getString(R.string.data_validation_msg))

        }
    }

    private fun loginWithOtp(phone: String, otp: String) {

        signinViewModel.loginWithOtp(phone,otp)

    }

    // Passes the view model's selected country and the current trimmed phone to the
    // forgot-password screen.
    private fun showForgotPasswordPage()
    {

        val country=signinViewModel.countryselected
        val phone =edt_phone.text.toString().trim()
        startActivity(ForgotPasswordActivity.newInstance(this, false,"",country,phone))

    }

    // Checks in this order: all required fields non-empty, email format, terms accepted, then OTP
    // match. Only the first failing check shows its toast, and signUp runs only after all of them
    // pass.
    private fun validateAndSignUp() {

        if(validatePhoneOtpEmailName())
        {

            // Computed before the email check but only used after the email passes.
            val isvalidaterms=validateTermsAndConditionSelected()
            val email=edt_email.text.toString().trim()
            val emailvalid:Boolean=isValidEmail(email)
            if(!emailvalid)
            {
                toast(this,getString(R.string.email_not_valid_msg))
            }
            else
            {

                if(isvalidaterms)
                {

                    val otp=edt_otp.text.toString().trim()

                    if(signinViewModel.otpSame(otp))
                    {

                        val selectedcountry= spnr_country_code.selectedItem as Country
                        val countrycode=selectedcountry.country_code
                        signUp(countrycode,
                            edt_phone.text.toString().trim(),
                            email,
                            edt_name.text.toString().trim(),
                            edt_new_password.text.toString().trim(),
                            otp,
                            edt_refer_code.text.toString().trim())

                    }
                    else
                    {
                        toast(this,getString(R.string.otp_invalid_msg))
                    }

                }
                else
                {
                    toast(this,getString(R.string.policy_validation_msg))
                }

            }
        }
        else
        {
            toast(this,getString(R.string.data_validation_msg))

        }
    }

    // Sends the trimmed phone and password once both are non-blank; otherwise it shows the generic
    // data-validation toast.
    private fun validateAndLoginUser() {

        if(validatePhoneNoAndPassword())
        {
            login(edt_phone.text.toString().trim(),edt_password.text.toString().trim())


        }
        else
        {
            toast(this,getString(R.string.data_validation_msg))

        }

    }

    // Shared by the Continue button in the initial state and by the phone watcher. It sends the
    // country_code with the trimmed number only when validatePhoneNo passes.
    private fun validateAndCheckUser()
    {

        if(validatePhoneNo())
        {

            val phone=edt_phone.text.toString().trim()
            val selectedcountry= spnr_country_code.selectedItem as Country
            val countrycode=selectedcountry.country_code
            checkUserExisting(countrycode,phone)
        }
        else
        {
            toast(this,getString(R.string.phone_validation_msg))

        }
    }

    // Returns true unconditionally; validateAndSignUp uses this for its policy check.
    override fun validateTermsAndConditionSelected(): Boolean {
        return true
    }

    override fun sendOtp() {

    }
    // Back steps the flow back to the initial state through the view model, which re-renders
    // through the observer. Only from the initial state does back close the activity.
    override fun onBackPressed() {

        if(signinstate!=SignInState.INITIAL_STATE)
        {

            signinViewModel.moveToInitialState()
        }
        else
        {
            super.onBackPressed()
        }
    }
}
