/*
 * Status values for a sign-out action: idle, failed, succeeded.
 */
package callavan.com.callavan.utils

enum class MainAppActionStatusEnum {
    IDLE,
    SIGN_OUT_FAILED,
    SIGN_OUT_SUCCESS
}
