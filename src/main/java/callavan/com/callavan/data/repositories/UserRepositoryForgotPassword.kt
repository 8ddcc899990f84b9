/*
 * Resets the password for the account tied to a mobile number, sending the new password with basic
 * auth and the stored session.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

suspend fun UserRepository.forgotPasswordRequest(
    context: Context,
    mobile: String,
    newpassword: String
): Response<RestResponse<Any>> {
    // The reply body is typed Any, so callers cannot rely on its shape.
    return RetrofitClient.restApi(context)
        .forgotPassword("Basic <BASIC_AUTH_CREDENTIALS>", UserSession.SESSION(context), mobile, newpassword)
}
