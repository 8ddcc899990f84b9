/*
 * Registers a user by passing the form fields, the fixed credential, the session value and a
 * platform code to the register endpoint.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.model.User
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

suspend fun registerUserRequest(context: Context, countrycode:String, mobile:String, name:String, email:String, password:String, city:String, otp:String, refercode:String): Response<RestResponse<User>> {
    return run {
        // The platform code is sent as a string between password and city, so from city onward the
        // call's argument order differs from this function's parameter order.
        RetrofitClient.restApi(context).register(
            "Basic <API_CREDENTIALS>",
            UserSession.SESSION(context),
            countrycode,
            mobile,
            name,
            email,
            password,
            Constants.PLATFORM_ANDROID_INT.toString(),
            city, otp, refercode
        )
    }
}
