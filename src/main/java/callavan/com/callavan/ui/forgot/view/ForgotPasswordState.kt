/*
 * Steps of the forgot-password flow: location selection, the account check, and the password
 * reset's progress and outcome.
 */
package callavan.com.callavan.ui.forgot.view

enum class ForgotPasswordState {
    INITIAL_STATE,
    USER_NOT_SELECTED_COUNTRY,
    USER_NOT_SELECTED_CITY,
    USER_CHECKING_IN_PROGRESS,
    USER_CHECKING_FAILED,
    NEW_USER,
    USER_ALREADY_HAVE_ACCOUNT,
    FORGOT_PASSWORD_IN_PROGRESS,
    FORGOT_PASSWORD_FAILED,
    FORGOT_PASSWORD_COMPLETED
}
