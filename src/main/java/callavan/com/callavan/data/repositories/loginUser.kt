/*
 * Sends a mobile number and password to the login endpoint, with the fixed credential and current
 * session value, and returns the raw Response carrying a User.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.model.User
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

suspend fun loginUserRequest(context: Context, mobile:String, password:String): Response<RestResponse<User>> {
    return run {
        RetrofitClient.restApi(context).login(
            "Basic <API_CREDENTIALS>",
            UserSession.SESSION(context),
            mobile,
            password
        )
    }
}
