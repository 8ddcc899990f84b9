/*
 * Calls the loginWithOtp endpoint with only the mobile number and no password, plus the fixed
 * credential and session value; the caller reads any User from the Response.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.model.User
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

suspend fun loginUserWithOtpRequest(context: Context, mobile:String): Response<RestResponse<User>> {
    return run {
        RetrofitClient.restApi(context).loginWithOtp(
            "Basic <API_CREDENTIALS>",
            UserSession.SESSION(context),
            mobile
        )
    }
}
