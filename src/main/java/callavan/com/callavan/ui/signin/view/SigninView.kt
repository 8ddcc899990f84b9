/*
 * Defines what a sign-in screen must provide: one method per stage of phone sign-in (entering a
 * phone number, a password or OTP for existing accounts, and sign-up details for new ones),
 * Boolean validators, and actions for checking a user, logging in, signing up and sending an OTP.
 */
package callavan.com.callavan.ui.signin.view

interface SigninView {
    fun initialPage()
    fun userEnteredPhoneNo()
    fun userHaveAccountShowingPasswordOption()
    fun userHaveAccountShowingOtpOption()
    fun userDontHaveAccount()
    fun userEntersOtpEmailAndName()
    fun userEntersPassword()
    fun validatePhoneNo(): Boolean
    fun validatePhoneOtpEmailName(): Boolean
    fun checkUserExisting(countrycode: String,phone: String)
    fun login(phone: String,password: String)
    fun signUp(countrycode: String,phone: String,email: String,name: String,newpassword: String,otp:String,refercode: String)
    fun validateTermsAndConditionSelected():Boolean
    fun validatePhoneNoAndOtp():Boolean
    fun validatePhoneNoAndPassword():Boolean
    fun sendOtp()
    fun loginOrSignUpCompleted()
}
