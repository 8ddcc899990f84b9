/*
 * Screen operations for the forgot-password flow: validating phone, OTP and new password,
 * switching forms, checking whether an account exists, and submitting the reset.
 */
package callavan.com.callavan.ui.forgot.view

interface ForgotPasswordView {

    fun initialPage()
    fun sendotp()
    fun userDontHaveAccount()
    fun userEnteredPhoneNo()
    fun userHaveAccount(second: String?)
    fun moveSignInSignUpOption()
    fun validatePhoneNo(): Boolean
    fun shownewpasswordform()
    fun validateOtpAndNewPassword(): Boolean
    fun forgotPassword(phone: String, newpassword: String)
    fun checkUserExisting(countrycode: String, phone: String)

}
