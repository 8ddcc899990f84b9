/*
 * Requests a one-time password for a mobile number. The country code and number are sent as
 * separate fields with basic auth and the stored session, and the server's OTP payload is
 * returned.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.model.CallavanOTP
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

suspend fun UserRepository.generateOtpRequest(
    context: Context,
    countrycode: String,
    mobile: String
): Response<RestResponse<CallavanOTP>> {
    return RetrofitClient.restApi(context)
        .generateOtp("Basic <BASIC_AUTH_CREDENTIALS>", UserSession.SESSION(context), countrycode, mobile)
}
