/*
 * Marks which sign-in step is showing: OTP, password, or neither.
 */
package callavan.com.callavan.data.model

enum class SignInPageStatusEnum{
    IN_OTP_PAGE, IN_PASSWORD_PAGE, NOTHING
}
